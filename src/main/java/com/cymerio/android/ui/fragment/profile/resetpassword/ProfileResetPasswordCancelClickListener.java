/*
 * Handles the cancel button of the reset-password form. It hides the keyboard, empties the fields
 * and shows the profile menu page with the current fragment's title.
 */
package com.cymerio.android.ui.fragment.profile.resetpassword;

import android.view.View;
import android.view.View.OnClickListener;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

public class ProfileResetPasswordCancelClickListener implements OnClickListener {

	private ProfileResetPasswordFragment fragment;
	
	public ProfileResetPasswordCancelClickListener(ProfileResetPasswordFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// createUiActionEvent is called only to reach the activity; the field values it reads are
		// not used.
		fragment.createUiActionEvent().getActivity().hideKeyboard();
		fragment.initData();
		// Go back to menu page
		FragmentParameters fragmentParams = new FragmentParameters();
		fragmentParams.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
		// The current fragment's title is carried over to the menu page.
		fragmentParams.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		fragment.createUiActionEvent().getActivity().showFragment(fragmentParams);
	}
	
}
