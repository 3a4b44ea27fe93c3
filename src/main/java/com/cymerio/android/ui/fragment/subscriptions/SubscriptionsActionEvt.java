/*
 * Carries what a subscription action needs: the list view from the fragment and the subscription
 * picked by a row click. It also gives typed access to the owning activity and fragment.
 */
package com.cymerio.android.ui.fragment.subscriptions;

import android.widget.ListView;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

class SubscriptionsActionEvt extends FwkUIActionEvt {

    private ListView listViewSubscriptions;
    /**
     * Null until a row click listener sets it; the remove action reads it to know which entry to
     * drop.
     */
    private EventNotificationsSubscription subscription;

    public SubscriptionsActionEvt(FragmentTemplate fragment) {
        super(fragment);
    }

    @Override
    public MainActivity getActivity() {
        // A host that is not a MainActivity raises ClassCastException at this cast.
        return (MainActivity) super.getActivity();
    }

    @Override
    public SubscriptionsFragment getFragment() {
        return (SubscriptionsFragment) super.getFragment();
    }

    public ListView getListViewSubscriptions() {
        return listViewSubscriptions;
    }

    public void setListViewSubscriptions(ListView listViewSubscriptions) {
        this.listViewSubscriptions = listViewSubscriptions;
    }

    public EventNotificationsSubscription getSubscription() {
        return subscription;
    }

    public void setSubscription(EventNotificationsSubscription subscription) {
        this.subscription = subscription;
    }
}
