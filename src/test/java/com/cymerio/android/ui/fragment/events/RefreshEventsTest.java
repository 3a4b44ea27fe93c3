package com.cymerio.android.ui.fragment.events;

import static org.junit.Assert.assertEquals;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymerio.android.R;
import com.cymerio.android.ScreenTestSupport;

import org.junit.Test;

import java.lang.reflect.Field;

public class RefreshEventsTest extends ScreenTestSupport {

    @Test
    public void job4_menuRefreshAndPullToRefreshReloadTheEvents() throws Exception {
        start();
        // Counting from the start-up total keeps the check valid however many list requests
        // start() made.
        int before = requests("GET /event/list 200");

        menu(R.id.action_refresh);
        waitForRequest("GET /event/list 200", before + 1);

        // A pull on the list calls the listener of its swipe layout.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) eventsList().getParent();
        // SwipeRefreshLayout keeps its listener in the private field mListener, which is read by
        // reflection because the layout has no getter for it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitForRequest("GET /event/list 200", before + 2);
        // Waits for the spinner to stop, so the count below is read after the reload has reached
        // the list.
        waitUntil(() -> !((SwipeRefreshLayout) eventsList().getParent()).isRefreshing());
        assertEquals(7, eventsList().getAdapter().getCount());
    }
}
