/*
 * Asks for confirmation before logging out. The click opens a confirm dialog with two listeners
 * bound to the same menu fragment: the first starts the logout action and the second does nothing.
 */
package com.cymerio.android.ui.fragment.profile.menu;

import android.view.View;

import com.cymerio.android.R;
import com.cymerio.android.fwk.dialog.DialogHelper;

class ProfileLogoutClickListener implements View.OnClickListener {

	private ProfileMenuFragment fragment;

	public ProfileLogoutClickListener(ProfileMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Ouverture de la fenetre d'alerte
		DialogHelper.showConfirmDialog(fragment.getContext(), R.string.logout_question_title,
				R.string.logout_question_message, new ProfileLogoutDialogClickListener(fragment),
				new ProfileMenuCancelDialogClickListener(fragment));
	}

}
