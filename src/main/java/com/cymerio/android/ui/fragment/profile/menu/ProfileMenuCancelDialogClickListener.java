/*
 * Handles the cancel choice of the logout confirmation. onClick is empty, so cancelling changes no
 * state and no screen.
 */
package com.cymerio.android.ui.fragment.profile.menu;

import android.content.DialogInterface;

public class ProfileMenuCancelDialogClickListener implements DialogInterface.OnClickListener {

	private ProfileMenuFragment fragment;

	public ProfileMenuCancelDialogClickListener(ProfileMenuFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
