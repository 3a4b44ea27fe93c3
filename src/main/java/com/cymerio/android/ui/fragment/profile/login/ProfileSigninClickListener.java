/*
 * Sign-in button handler on the login screen that clears the email and password fields and moves
 * to the sign-in fragment, keeping the current title.
 */
package com.cymerio.android.ui.fragment.profile.login;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class ProfileSigninClickListener implements View.OnClickListener {

	private ProfileLoginFragment fragment;
	
	public ProfileSigninClickListener(ProfileLoginFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		// The fields are cleared before the event is built, so the event captures empty strings
		// and only its activity is used.
		fragment.initData();

		FragmentParameters params = new FragmentParameters();
		params.setFragmentId(FragmentId.PROFILE_SIGNIN_FRAGMENT);
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());

		fragment.createUiActionEvent().getActivity().showFragment(params);
	}

}
