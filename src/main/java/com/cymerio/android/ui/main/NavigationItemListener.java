package com.cymerio.android.ui.main;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.UIConstants;

/**
 * Listener for the Left menu items.
 *
 */
class NavigationItemListener implements UIConstants, NavigationView.OnNavigationItemSelectedListener {
    // Reference to activity (or peer fragment) that is able to create UI action events.
    private FwkUIActionEvtFactory<MainActionEvt> actionEvtFactory;

    /**
     * Built with MainActivity. createUiActionEvent is used only to reach that activity and call
     * invertFavorite.
     */
    public NavigationItemListener(FwkUIActionEvtFactory<MainActionEvt> actionEvtFactory) {
        this.actionEvtFactory = actionEvtFactory;
    }

    /**
     * Called when a left menu item is selected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Check if the item is already selected, if this is the case, remove from favorites, otherwise add it.
        int id = item.getItemId();

        // TODO Check if connected and do the action (use callback to go to login menu and resubscribe after connection).

        actionEvtFactory.createUiActionEvent().getActivity().invertFavorite(id);

        // Returning true marks the item as handled and shows it as selected. The favorite state
        // itself is shown by the icon that invertFavorite sets.
        return true;
    }
}
