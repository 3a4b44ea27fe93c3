/*
 * Starts the reset-password action on each click of the validate button, using an event filled
 * with the field values as they are at click time.
 */
package com.cymerio.android.ui.fragment.profile.resetpassword;

import android.view.View;
import android.view.View.OnClickListener;

class ProfileResetPasswordClickListener implements OnClickListener {

	private ProfileResetPasswordFragment fragment;
	
	public ProfileResetPasswordClickListener(ProfileResetPasswordFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Launch reset password action
		new ProfileResetPasswordAction(fragment.createUiActionEvent()).execute();
	}
}
