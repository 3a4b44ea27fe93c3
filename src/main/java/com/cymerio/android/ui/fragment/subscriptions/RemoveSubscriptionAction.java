/*
 * Removes one notification subscription after the user confirms it, then shows the subscriptions
 * screen again. doExecute edits the shared subscription list in the business context, saves that
 * list through the preferences business and refreshes the subscribed topics. updateViewSuccess
 * then reopens the subscriptions fragment.
 */
package com.cymerio.android.ui.fragment.subscriptions;

import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

import java.util.ArrayList;
import java.util.List;

class RemoveSubscriptionAction extends FwkUIAction<SubscriptionsActionEvt, Object> {

    public RemoveSubscriptionAction(SubscriptionsActionEvt ev) {
        super(ev);
    }

    @Override
    protected void preExecute(SubscriptionsActionEvt event) {
        Log.d("RolUI", "calling preExecute");
    }

    @Override
    protected Object doExecute(SubscriptionsActionEvt event) {
        Log.d("RolUI", "calling doExecute");

        // removeAll with a one-item list drops every entry equal to the event's subscription, not
        // just the first one.
        List<EventNotificationsSubscription> removedItems = new ArrayList<>();
        removedItems.add(event.getSubscription());

        RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().removeAll(removedItems);
        // Saving comes after the removal and the topics are refreshed last, so both see the
        // shortened list.
        BusinessFactory.createPreferencesBusiness().saveNotificationsSubscriptions(RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions());
        RolApplicationContext.getBusinessContext().updateSubscribedTopics();

        return null;
    }

    @Override
    protected void updateViewSuccess(SubscriptionsActionEvt event, Object result) {
        Log.d("RolUI", "calling updateViewSuccess");

        // Reopening the fragment rebuilds the list and the empty label from the updated context,
        // and keeps the current title.
        final FragmentParameters fp = new FragmentParameters();
        fp.setFragmentId(FragmentId.SUBSCRIPTIONS_FRAGMENT);
        fp.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
        event.getActivity().showFragment(fp);
    }

    @Override
    protected void updateViewError(SubscriptionsActionEvt event, Exception error) {
        Log.d("RolUI", "calling updateViewError");
    }

    @Override
    protected void postExecute(SubscriptionsActionEvt event) {
        Log.d("RolUI", "calling postExecute");
    }
}
