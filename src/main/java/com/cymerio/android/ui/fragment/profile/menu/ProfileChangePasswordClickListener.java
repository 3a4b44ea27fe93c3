/*
 * Opens the password change screen when its button is clicked. It copies the title of the fragment
 * now on screen into the new parameters, so the title stays the same. It reaches the main activity
 * through the menu fragment's action event.
 */
package com.cymerio.android.ui.fragment.profile.menu;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class ProfileChangePasswordClickListener implements View.OnClickListener {

	private ProfileMenuFragment fragment;

	public ProfileChangePasswordClickListener(ProfileMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Paramètres du nouveau fragment
		FragmentParameters params = new FragmentParameters();
		params.setFragmentId(FragmentId.PROFILE_CHANGE_PASSWORD_FRAGMENT);
		// Titre
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		// A new event is built here only to reach MainActivity and its showFragment.
		fragment.createUiActionEvent().getActivity().showFragment(params);
	}

}
