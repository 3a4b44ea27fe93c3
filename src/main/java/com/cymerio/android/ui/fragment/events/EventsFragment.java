/*
 * Builds the events screen's tabs from the search, the favourite event types and the notification
 * subscriptions, and shows one child fragment for the selected tab. tabsParameters and the
 * TabLayout are rebuilt in the same order, and the selected tab's parameters go to a new child
 * fragment. The selected title and list position are kept in the screen's own parameters, so a
 * rebuild or a return lands on the same tab and place.
 */
package com.cymerio.android.ui.fragment.events;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.dialog.notifications.NotificationsHelper;
import com.cymerio.android.ui.fragment.FragmentParameters;
import com.cymerio.android.ui.fragment.FragmentTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The events screen: a search field and one tab of all events, one per favourite event type and
 * one of the subscribed events. Until the context is initialized it shows a single waiting tab.
 */
public class EventsFragment extends FragmentTemplate implements FwkUIActionEvtFactory<EventsActionEvt>, TabLayout.OnTabSelectedListener {

    private TabLayout tabLayout;

    /**
     * This list runs parallel to the TabLayout's tabs: entry i holds the title, type filter and
     * events filter of tab i, and onTabSelected looks it up by tab position.
     */
    private final List<FragmentParameters> tabsParameters = new ArrayList<>();

    /**
     * The child fragment last placed in the container; null until the first tab is selected.
     */
    private FragmentTemplate shownTab;

    public static EventsFragment newInstance() {
        return new EventsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, R.layout.fragment_events);

        tabLayout = rootView.findViewById(R.id.tabsEvents);

        EditText editTextSearch = rootView.findViewById(R.id.editTextEventsSearch);
        editTextSearch.setText(RolApplicationContext.getUiContext().getEventsSearchText());
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // This runs on every edit, so each keystroke rebuilds all the tabs and reselects
                // the current one.
                RolApplicationContext.getUiContext().setEventsSearchText(text.toString());
                refreshEventsTabs();
            }
        });

        refreshEventsTabs();

        return rootView;
    }

    @Override
    public EventsActionEvt createUiActionEvent() {
        return new EventsActionEvt(this);
    }

    /**
     * Rebuilds the tabs, and selects the one whose title was selected before, or the first one.
     */
    public void refreshEventsTabs() {
        tabsParameters.clear();
        if (!RolApplicationContext.isInitialized()) {
            // There is only one tab before initialization, and selecting it shows the waiting
            // fragment.
            addTab(getString(R.string.title_events), new ArrayList<String>(), EventsFilter.NO_FILTER);
        } else {
            addTab(getString(R.string.events_tab_all), new ArrayList<String>(), EventsFilter.NO_FILTER);
            for (String eventTypeName : RolApplicationContext.getBusinessContext().getFavoritesEventTypesNames()) {
                // While a search is on, a type's tab shows only if it has searched events.
                if (!EventsSearchHelper.isEventsSearchEnabled() || EventsSearchHelper.containsSearchedEvents(eventTypeName)) {
                    addTab(eventTypeName, new ArrayList<>(Collections.singletonList(eventTypeName)), EventsFilter.NO_FILTER);
                }
            }
            if (NotificationsHelper.containsEventsWithNotificationsSubscriptions()) {
                addTab(getString(R.string.events_tab_subscribed), new ArrayList<String>(), EventsFilter.SUBSCRIBED_FILTER);
            }
        }

        // The listener is removed while the tabs are rebuilt, so removing and adding tabs fires no
        // onTabSelected against half-built parameters.
        tabLayout.removeOnTabSelectedListener(this);
        tabLayout.removeAllTabs();
        int selectedTab = 0;
        for (FragmentParameters tabParameters : tabsParameters) {
            // getTabCount before the add is this tab's index. With tabs All, Yoga and Subscribed
            // and a saved title Yoga, the count is 1 there. With no match, including a null saved
            // title, the first tab is selected.
            if (tabParameters.getTitle().equals(getParameters().getSelectedTabTitle())) {
                selectedTab = tabLayout.getTabCount();
            }
            // Tabs are added unselected, so the select below always counts as a new selection and
            // fires onTabSelected.
            tabLayout.addTab(tabLayout.newTab().setText(tabParameters.getTitle()), false);
        }
        tabLayout.addOnTabSelectedListener(this);
        // Never null, because both branches above add at least one tab.
        tabLayout.getTabAt(selectedTab).select();
    }

    private void addTab(String title, ArrayList<String> eventTypesNames, EventsFilter eventsFilter) {
        FragmentParameters tabParameters = new FragmentParameters();
        tabParameters.setTitle(title);
        tabParameters.setEventTypesNames(eventTypesNames);
        tabParameters.setEventsFilter(eventsFilter);
        tabsParameters.add(tabParameters);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentParameters tabParameters = tabsParameters.get(tab.getPosition());
        // The list position is kept only for the tab that was selected before.
        if (!tabParameters.getTitle().equals(getParameters().getSelectedTabTitle())) {
            getParameters().setSelectedTabTitle(tabParameters.getTitle());
            // A different tab gets no saved position.
            getParameters().setListViewPosition(null);
        }
        // Copies the saved position into this tab's parameters, so it goes to the new child
        // fragment.
        tabParameters.setListViewPosition(getParameters().getListViewPosition());

        // A fresh child fragment is made on every selection, even of the same tab after a rebuild;
        // before initialization it is the waiting one.
        shownTab = RolApplicationContext.isInitialized() ? PlaceholderEventsTabFragment.newInstance() : PlaceholderWaitingTabFragment.newInstance();
        shownTab.setParameters(tabParameters);
        // commit is asynchronous, so shownTab may have no view for a moment after this.
        getChildFragmentManager().beginTransaction().replace(R.id.eventsTabContainer, shownTab).commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void setTabsRefreshing(boolean refreshing) {
        // Does nothing when no tab is shown yet or when its root view is not a SwipeRefreshLayout.
        if (shownTab != null && shownTab.getView() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) shownTab.getView()).setRefreshing(refreshing);
        }
    }

    /**
     * Keeps the position of the shown list, so that the same tab and place come back.
     */
    @Override
    public void updateParameters() {
        if (shownTab != null && shownTab.getView() instanceof ViewGroup) {
            ViewGroup layout = (ViewGroup) shownTab.getView();
            // Only direct children are checked, and if several are ListViews the last one's
            // position wins.
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ListView) {
                    getParameters().setListViewPosition(((ListView) layout.getChildAt(i)).getFirstVisiblePosition());
                }
            }
        }
    }
}
