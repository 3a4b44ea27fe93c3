/*
 * Loads the global RolApplicationContext once and then refreshes the main screen, as a FwkUIAction
 * driven by a MainActionEvt. doExecute initializes the context and updates the subscribed topics
 * only when the context is not yet initialized, and it always returns null. updateViewSuccess then
 * rebuilds the favorites in the left menu and refreshes the events tabs if the events fragment is
 * current. The other hooks only log.
 */
package com.cymerio.android.ui.main;

import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.fragment.events.EventsFragment;

/**
 * Action to initialize the context.
 *
 */
class InitializeContextAction extends FwkUIAction<MainActionEvt, Object> {
    public InitializeContextAction(MainActionEvt uiActionEvt) {
        super(uiActionEvt);
    }

    @Override
    protected void preExecute(MainActionEvt uiActionEvt) {
        Log.d("RolUI", "calling preExecute");
    }

    @Override
    protected Object doExecute(MainActionEvt uiActionEvt) {
        Log.d("RolUI", "calling doExecute");
        // MainActivity also runs this action when the context is already initialized but no
        // fragment is current, so this check stops init and the topic update from running a second
        // time.
        if (RolApplicationContext.isInitialized()) {
            // Context already loaded
            return null;
        }

        // Initialize context
        RolApplicationContext.init();

        // Placed after init because the business context it works on is only set up by that call.
        RolApplicationContext.getBusinessContext().updateSubscribedTopics();

        return null;
    }

    @Override
    protected void updateViewSuccess(MainActionEvt uiActionEvt, Object result) {
        Log.d("RolUI", "calling updateViewSuccess");
        // Runs whether doExecute initialized the context or returned early, so the left menu is
        // always rebuilt from the current context.
        uiActionEvt.getActivity().initializeFavorites();

        // In case events fragment is shown, refresh it.
        FragmentTemplate fragment = FragmentHelper.getCurrentFragment();
        // The fragment id check is what makes the cast to EventsFragment valid; with no current
        // fragment, nothing is refreshed.
        if (fragment != null && fragment.getParameters().getFragmentId() == FragmentId.EVENTS_FRAGMENT) {
            ((EventsFragment) fragment).refreshEventsTabs();
        }
    }

    @Override
    protected void updateViewError(MainActionEvt uiActionEvt, Exception exception) {
        Log.d("RolUI", "calling updateViewError");
    }

    @Override
    protected void postExecute(MainActionEvt uiActionEvt) {
        Log.d("RolUI", "calling postExecute");
    }
}
