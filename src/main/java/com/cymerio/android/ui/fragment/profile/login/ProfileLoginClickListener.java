/*
 * Validate button handler that copies the login fields into a new event and runs the login action
 * with it, without checking the input first.
 */
package com.cymerio.android.ui.fragment.profile.login;

import android.view.View;

class ProfileLoginClickListener implements View.OnClickListener {

	private ProfileLoginFragment fragment;
	
	public ProfileLoginClickListener(ProfileLoginFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		ProfileLoginAction action = new ProfileLoginAction(fragment.createUiActionEvent());
		action.execute();
	}

}
