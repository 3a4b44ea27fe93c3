/*
 * Validate button handler that compares the two new-password entries and starts the
 * change-password action only when they are equal.
 */
package com.cymerio.android.ui.fragment.profile.changepassword;

import android.view.View;

import com.cymerio.android.R;
import com.cymerio.android.fwk.dialog.DialogHelper;

class ProfileChangePasswordClickListener implements View.OnClickListener {
	
	private ProfileChangePasswordFragment fragment;
	
	public ProfileChangePasswordClickListener(ProfileChangePasswordFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		
		ProfileChangePasswordActionEvt actionEvt = fragment.createUiActionEvent();
		
		// The comparison is exact and case-sensitive, so "abc" against "abc " shows the mismatch
		// dialog, while two empty fields count as equal and go on to the action.
		if (!actionEvt.getNewPassword1().equals(actionEvt.getNewPassword2())) {
			DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(),
					R.string.change_password_error_title, R.string.change_password_error_message1);
		} else {
			ProfileChangePasswordAction action = new ProfileChangePasswordAction(actionEvt);
			action.execute();
		}
		
	}

}
