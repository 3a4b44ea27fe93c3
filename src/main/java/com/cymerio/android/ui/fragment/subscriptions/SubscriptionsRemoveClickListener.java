/*
 * Starts the remove action when the snackbar's confirm button is tapped, reusing the event
 * prepared for that row.
 */
package com.cymerio.android.ui.fragment.subscriptions;

import android.view.View;

class SubscriptionsRemoveClickListener implements View.OnClickListener {

    private SubscriptionsActionEvt actionEvt;

    public SubscriptionsRemoveClickListener(SubscriptionsActionEvt actionEvt) {
        this.actionEvt = actionEvt;
    }

    @Override
    public void onClick(View view) {
        new RemoveSubscriptionAction(actionEvt).execute();
    }
}
