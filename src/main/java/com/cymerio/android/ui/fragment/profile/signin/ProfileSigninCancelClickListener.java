/*
 * Handles the cancel button of the sign-in form. It hides the keyboard, empties every field,
 * resets the level, and shows the profile menu page with the current fragment's title.
 */
package com.cymerio.android.ui.fragment.profile.signin;

import android.view.View;
import android.view.View.OnClickListener;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

public class ProfileSigninCancelClickListener implements OnClickListener {

	private ProfileSigninFragment fragment;
	
	public ProfileSigninCancelClickListener(ProfileSigninFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The event is built only to reach the activity, and its field values and profile are not
		// used.
		fragment.createUiActionEvent().getActivity().hideKeyboard();
		fragment.initData();
		// Go back to menu page
		FragmentParameters fragmentParams = new FragmentParameters();
		fragmentParams.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
		// The title is carried over from the fragment FragmentHelper reports as current.
		fragmentParams.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		fragment.createUiActionEvent().getActivity().showFragment(fragmentParams);
	}
	
}
