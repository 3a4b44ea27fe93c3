/*
 * Shows a confirmation snackbar when a subscription row is tapped and runs the removal only if its
 * action button is pressed.
 */
package com.cymerio.android.ui.fragment.subscriptions;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cymerio.android.R;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;

class SubscriptionsRowClickListener implements View.OnClickListener {

    private SubscriptionsActionEvt actionEvt;

    public SubscriptionsRowClickListener(FwkUIActionEvtFactory<SubscriptionsActionEvt> actionEvtFactory, EventNotificationsSubscription subscription) {
        // The event is created once, when the row is bound, and tied to this subscription; later
        // taps reuse it.
        this.actionEvt = actionEvtFactory.createUiActionEvent();
        this.actionEvt.setSubscription(subscription);
    }

    @Override
    public void onClick(View view) {
        // LENGTH_LONG bounds the time to confirm; if the snackbar closes without the button being
        // pressed, nothing is removed.
        Snackbar confirmSnackBar = Snackbar.make(view, R.string.subscriptions_label_confirm_remove, Snackbar.LENGTH_LONG).setAction(R.string.subscriptions_button_confirm_remove, new SubscriptionsRemoveClickListener(actionEvt));
        confirmSnackBar.show();
    }
}
