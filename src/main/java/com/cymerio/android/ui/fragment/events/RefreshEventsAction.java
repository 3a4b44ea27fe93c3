/*
 * Reloads every event through the event business, stores the list in the business context, updates
 * the subscribed topics, and then rebuilds the events tabs. The events fragment's tab refreshing
 * indicator is turned on in preExecute and turned off in postExecute. The tabs are rebuilt only in
 * updateViewSuccess, and an error is only logged.
 */
package com.cymerio.android.ui.fragment.events;

import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;

public class RefreshEventsAction extends FwkUIAction<EventsActionEvt, Object> {

    public RefreshEventsAction(EventsActionEvt eventsActionEvt) {
        super(eventsActionEvt);
    }

    @Override
    protected void preExecute(EventsActionEvt eventsActionEvt) {
        Log.d("RolUI", "calling preExecute");
        eventsActionEvt.getFragment().setTabsRefreshing(true);
    }

    @Override
    protected Object doExecute(EventsActionEvt eventsActionEvt) {
        Log.d("RolUI", "calling doExecute");
        // The events list is replaced first, so updateSubscribedTopics runs against the newly
        // loaded list.
        RolApplicationContext.getBusinessContext().setEventsList(BusinessFactory.createEventBusiness().getEvents());
        RolApplicationContext.getBusinessContext().updateSubscribedTopics();
        // No result is needed, because the success hook reads the refreshed list from the business
        // context.
        return null;
    }

    @Override
    protected void updateViewSuccess(EventsActionEvt eventsActionEvt, Object obj) {
        Log.d("RolUI", "calling updateViewSuccess");
        eventsActionEvt.getFragment().refreshEventsTabs();
    }

    @Override
    protected void updateViewError(EventsActionEvt eventsActionEvt, Exception error) {
        Log.d("RolUI", "calling updateViewError");
    }

    @Override
    protected void postExecute(EventsActionEvt eventsActionEvt) {
        Log.d("RolUI", "calling postExecute");
        // Turns off the indicator that preExecute turned on.
        eventsActionEvt.getFragment().setTabsRefreshing(false);
    }

}
