/*
 * Runs the logout as a framework UI action on the profile menu's event. doExecute asks the profile
 * business to log out. On success, the favorites are reset and the login screen is shown with the
 * current title. Each hook logs its name under the RolUI tag, and updateViewError only logs,
 * changing nothing on screen.
 */
package com.cymerio.android.ui.fragment.profile.menu;

import android.util.Log;

import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

//----------------- Déconnexion ----------------------

class ProfileLogoutAction extends FwkUIAction<ProfileMenuActionEvt, Object> {

	public ProfileLogoutAction(ProfileMenuActionEvt evt) {
		super(evt);
	}

	@Override
	protected void preExecute(ProfileMenuActionEvt evt) {
		Log.d("RolUI", "calling preExecute");
	}

	@Override
	protected Object doExecute(ProfileMenuActionEvt evt) {
		Log.d("RolUI", "calling doExecute");
		BusinessFactory.createProfileBusiness().logout();
		// The action needs no result, so its result type is Object and null is returned.
		return null;
	}

	@Override
	protected void updateViewSuccess(ProfileMenuActionEvt evt, Object result) {
		Log.d("RolUI", "calling updateViewSuccess");
		// Réinitialisation des favoris
		evt.getActivity().initializeFavorites();
		// Paramètres du nouveau fragment
		FragmentParameters params = new FragmentParameters();
		params.setFragmentId(FragmentId.PROFILE_LOGIN_FRAGMENT);
		// Titre
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		evt.getActivity().showFragment(params);
	}

	@Override
	protected void updateViewError(ProfileMenuActionEvt evt, Exception e) {
		Log.d("RolUI", "calling updateViewError");
	}

	@Override
	protected void postExecute(ProfileMenuActionEvt evt) {
		Log.d("RolUI", "calling postExecute");
	}

}
