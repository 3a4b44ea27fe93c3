/*
 * Checks that the two email fields match before starting the sign-in action, and shows an error
 * dialog instead when they differ.
 */
package com.cymerio.android.ui.fragment.profile.signin;

import android.view.View;
import android.view.View.OnClickListener;

import com.cymerio.android.R;
import com.cymerio.android.fwk.dialog.DialogHelper;

class ProfileSigninClickListener implements OnClickListener {

	private ProfileSigninFragment fragment;
	
	public ProfileSigninClickListener(ProfileSigninFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// One event is built and used for both the check and the action, so both see the same
		// snapshot of the fields.
		ProfileSigninActionEvt evt = fragment.createUiActionEvent();
		// Do not launch action if email mismatch
		if (!evt.getNewEmail1().equals(evt.getNewEmail2())) {
			// equals is exact and case-sensitive, so "Ann" and "ann" count as a mismatch. The two
			// passwords are not compared here.
			DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_message);
		}
		else {
			// Launch signin action
			new ProfileSigninAction(evt).execute();
		}
	}
}
