package com.cymerio.android.ui.fragment.events;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymerio.android.ui.fragment.FragmentHelper;

/**
 * Pull-to-refresh of an events tab: reloads the events of the current events screen.
 */
class EventsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void onRefresh() {
        EventsFragment fragment = (EventsFragment) FragmentHelper.getCurrentFragment();
        new RefreshEventsAction(fragment.createUiActionEvent()).execute();
    }
}
