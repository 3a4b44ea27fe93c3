/*
 * Opens the screen for editing profile information when its menu button is clicked. The new
 * fragment gets the title of the one currently shown, and navigation goes through the activity
 * taken from the menu fragment's event.
 */
package com.cymerio.android.ui.fragment.profile.menu;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class ProfileModifyInfoClickListener implements View.OnClickListener {

	private ProfileMenuFragment fragment;

	public ProfileModifyInfoClickListener(ProfileMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Paramètres du nouveau fragment
		FragmentParameters params = new FragmentParameters();
		params.setFragmentId(FragmentId.PROFILE_MODIFY_INFO_FRAGMENT);
		// Titre
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		fragment.createUiActionEvent().getActivity().showFragment(params);

	}
}
