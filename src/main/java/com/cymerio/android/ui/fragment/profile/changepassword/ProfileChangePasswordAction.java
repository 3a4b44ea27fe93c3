/*
 * Background action that submits the new password and its confirmation to the profile business
 * layer. Its hooks hide the keyboard, run the change, then on success clear both fields and return
 * to the profile menu under the current title, or on failure show an alert dialog. Each hook logs
 * its call under the RolUI tag.
 */
package com.cymerio.android.ui.fragment.profile.changepassword;

import android.util.Log;

import com.cymerio.android.R;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.fwk.dialog.DialogHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class ProfileChangePasswordAction extends FwkUIAction<ProfileChangePasswordActionEvt, Object> {

	public ProfileChangePasswordAction(ProfileChangePasswordActionEvt actionEvt) {
		super(actionEvt);
	}

	@Override
	protected void preExecute(ProfileChangePasswordActionEvt actionEvt) {
		Log.d("RolUI", "calling preExecute");
		actionEvt.getActivity().hideKeyboard();
	}

	
	/**
	 * Both entries are passed even though the click listener has already checked that they are
	 * equal; no result is needed, so null is returned.
	 */
	protected Object doExecute(ProfileChangePasswordActionEvt actionEvt) {
		Log.d("RolUI", "calling doExecute");
		
		BusinessFactory.createProfileBusiness().changePassword(actionEvt.getNewPassword1(), actionEvt.getNewPassword2());
		
		return null;
	}

	@Override
	protected void updateViewSuccess(ProfileChangePasswordActionEvt actionEvt, Object result) {
		Log.d("RolUI", "calling updateViewSuccess");
		actionEvt.getFragment().initData();

		FragmentParameters params = new FragmentParameters();
		params.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
		// The title is copied from whichever fragment is current, so the profile menu keeps the
		// same heading.
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());

		actionEvt.getActivity().showFragment(params);
	}

	@Override
	protected void updateViewError(ProfileChangePasswordActionEvt actionEvt, Exception e) {
		Log.d("RolUI", "calling updateViewError");
		
		// Uses change_password_error_message2, whereas the mismatch check in the click listener
		// uses message1 before any action is created.
		DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(),
				R.string.change_password_error_title, R.string.change_password_error_message2);
	}

	@Override
	protected void postExecute(ProfileChangePasswordActionEvt actionEvt) {
		Log.d("RolUI", "calling postExecute");
	}
	
}
