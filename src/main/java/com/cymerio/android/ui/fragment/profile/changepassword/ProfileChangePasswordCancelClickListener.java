/*
 * Cancel button handler for the change-password screen: it hides the keyboard, clears both
 * password fields and returns to the profile menu, keeping the current fragment's title.
 */
package com.cymerio.android.ui.fragment.profile.changepassword;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

public class ProfileChangePasswordCancelClickListener implements View.OnClickListener {
	
	private ProfileChangePasswordFragment fragment;
	
	public ProfileChangePasswordCancelClickListener(ProfileChangePasswordFragment f) {
		this.fragment = f;
	}
	
	@Override
	public void onClick(View v) {
		// An action event is built only to reach the activity; the field texts it also captures
		// are discarded.
		fragment.createUiActionEvent().getActivity().hideKeyboard();
		fragment.initData();

		FragmentParameters params = new FragmentParameters();
		params.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());

		fragment.createUiActionEvent().getActivity().showFragment(params);
	}

}
