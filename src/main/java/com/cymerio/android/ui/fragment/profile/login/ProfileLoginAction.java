/*
 * Background login action that sends the typed email and password to the profile business layer.
 * Its hooks hide the keyboard and perform the login. On success they clear the form, reload
 * favourites and move to the profile menu under the current title; on failure they show an alert
 * dialog. Each hook logs under the RolUI tag.
 */
package com.cymerio.android.ui.fragment.profile.login;

import android.util.Log;

import com.cymerio.android.R;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.fwk.dialog.DialogHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class ProfileLoginAction extends FwkUIAction<ProfileLoginActionEvt,Object> {

	public ProfileLoginAction(ProfileLoginActionEvt actionEvt) {
		super(actionEvt);
	}

	@Override
	protected void preExecute(ProfileLoginActionEvt actionEvt) {
		Log.d("RolUI", "calling preExecute");
		actionEvt.getActivity().hideKeyboard();
	}

	@Override
	protected Object doExecute(ProfileLoginActionEvt actionEvt) {
		Log.d("RolUI", "calling doExecute");
		
		BusinessFactory.createProfileBusiness().login(actionEvt.getEmail(), actionEvt.getPassword());
		
		// The success hook needs no result, so null is returned.
		return null;
	}

	@Override
	protected void updateViewSuccess(ProfileLoginActionEvt actionEvt, Object resultat) {
		Log.d("RolUI", "calling updateViewSuccess");
		actionEvt.getFragment().initData();
		// Favourites are reinitialised before the menu is shown, so the activity reloads them for
		// the profile that just logged in.
		actionEvt.getActivity().initializeFavorites();
		
		FragmentParameters params = new FragmentParameters();
		params.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		actionEvt.getActivity().showFragment(params);
	}

	@Override
	protected void updateViewError(ProfileLoginActionEvt actionEvt, Exception e) {
		Log.d("RolUI", "calling updateViewError");
		DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.login_error_title, R.string.login_error_message);
	}
	
	@Override
	protected void postExecute(ProfileLoginActionEvt actionEvt) {
		Log.d("RolUI", "calling postExecute");
	}

}
