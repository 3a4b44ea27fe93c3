/*
 * Starts the logout when the user confirms in the dialog. It executes ProfileLogoutAction on a
 * fresh menu event and ignores the dialog and the button index.
 */
package com.cymerio.android.ui.fragment.profile.menu;

import android.content.DialogInterface;

public class ProfileLogoutDialogClickListener implements DialogInterface.OnClickListener {

	private ProfileMenuFragment fragment;

	public ProfileLogoutDialogClickListener(ProfileMenuFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Lancement de l'action de déconnexion
		new ProfileLogoutAction(fragment.createUiActionEvent()).execute();

	}

}
