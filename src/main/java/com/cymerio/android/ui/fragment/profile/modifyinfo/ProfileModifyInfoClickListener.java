/*
 * Submits the edited profile. Each click builds an event holding a snapshot of the form and
 * executes ProfileModifyInfoAction with it.
 */
package com.cymerio.android.ui.fragment.profile.modifyinfo;

import android.view.View;

class ProfileModifyInfoClickListener implements View.OnClickListener {

	/** Fragment */
	private ProfileModifyInfoFragment fragment;

	/**
	 * Constructeur
	 * 
	 * @param fragment
	 *            Fragment
	 */
	public ProfileModifyInfoClickListener(ProfileModifyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		new ProfileModifyInfoAction(fragment.createUiActionEvent()).execute();
	}

}
