/*
 * Saves the favorite event type names held in the business context through the preferences
 * business, then refreshes the events tabs if the events fragment is current. doExecute does the
 * saving and updateViewSuccess the refresh, while the other hooks only log.
 */
package com.cymerio.android.ui.main;

import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.fragment.events.EventsFragment;

/**
 * Business action to save the favorite event types names and refresh the events tabs
 * 
 */
class SaveFavoritesAction extends FwkUIAction<MainActionEvt, Object>
{

	public SaveFavoritesAction(MainActionEvt actionEvt)
	{
		super(actionEvt);
	}

	@Override
	protected void preExecute(MainActionEvt actionEvt)
	{
		Log.d("RolUI", "calling preExecute");
	}

	@Override
	protected Object doExecute(MainActionEvt actionEvt)
	{
		Log.d("RolUI", "calling doExecute");

		// The names come from the business context, not the action event, so that list must
		// already be updated before this action runs.
		BusinessFactory.createPreferencesBusiness()
				.saveFavoritesEventTypesNames(RolApplicationContext.getBusinessContext().getFavoritesEventTypesNames());

		// updateViewSuccess ignores the result, so null is returned.
		return null;
	}

	@Override
	protected void updateViewSuccess(MainActionEvt actionEvt, Object result)
	{
		Log.d("RolUI", "calling updateViewSuccess");

		FragmentTemplate currentFragment = FragmentHelper.getCurrentFragment();
		// The id check guards the cast below; if there is no current fragment or a different one,
		// nothing is refreshed.
		if (currentFragment != null && currentFragment.getParameters().getFragmentId() == FragmentId.EVENTS_FRAGMENT)
		{
			// The stored tab title is cleared before the rebuild, so the refreshed tabs are not
			// tied to the tab chosen earlier.
			currentFragment.getParameters().setSelectedTabTitle(null);
			((EventsFragment) currentFragment).refreshEventsTabs();
		}

	}

	@Override
	protected void updateViewError(MainActionEvt actionEvt, Exception exception)
	{
		// A failed save is only logged, and the view is left unchanged.
		Log.d("RolUI", "calling updateViewError");

	}

	@Override
	protected void postExecute(MainActionEvt actionEvt)
	{
		Log.d("RolUI", "calling postExecute");

	}

}
