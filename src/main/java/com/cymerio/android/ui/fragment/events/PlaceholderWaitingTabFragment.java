/*
 * Shows an empty list inside a SwipeRefreshLayout whose spinner is already on, standing in for an
 * events tab. No refresh listener is set, so this tab only displays the spinner.
 */
package com.cymerio.android.ui.fragment.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cymerio.android.R;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class PlaceholderWaitingTabFragment extends FragmentTemplate {

    public static PlaceholderWaitingTabFragment newInstance() {
        PlaceholderWaitingTabFragment fragment = new PlaceholderWaitingTabFragment();
        return fragment;
    }

    public PlaceholderWaitingTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ListView waitingTabView = new ListView(getContext());
        waitingTabView.setDivider(getResources().getDrawable(R.drawable.transperent_color));
        // Same divider settings as the events tab, so the two layouts match.
        waitingTabView.setDividerHeight(10);

        SwipeRefreshLayout layout = new SwipeRefreshLayout(getContext());
        layout.addView(waitingTabView);

        // Placeholder shown while events are loading
        layout.setRefreshing(true);

        return (layout);

    }

}
