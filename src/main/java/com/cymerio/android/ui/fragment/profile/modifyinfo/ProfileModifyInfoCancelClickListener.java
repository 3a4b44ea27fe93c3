/*
 * Abandons the edit: it hides the keyboard, clears the fields and the level, and shows the profile
 * menu with the current title. Nothing is sent to the profile business.
 */
package com.cymerio.android.ui.fragment.profile.modifyinfo;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

public class ProfileModifyInfoCancelClickListener implements View.OnClickListener {

	private ProfileModifyInfoFragment fragment;

	public ProfileModifyInfoCancelClickListener(ProfileModifyInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Masquage du clavier
		fragment.createUiActionEvent().getActivity().hideKeyboard();
		// Réinitialisation des données
		fragment.initData();
		// Paramètres du nouveau fragment
		FragmentParameters params = new FragmentParameters();
		params.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
		// Titre
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		// Each createUiActionEvent call reads the form and copies the stored profile's email, so a
		// profile must be present in the business context. Only the activity is used here.
		fragment.createUiActionEvent().getActivity().showFragment(params);
	}

}
