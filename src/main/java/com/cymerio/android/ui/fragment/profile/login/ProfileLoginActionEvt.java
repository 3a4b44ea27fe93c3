/*
 * Carries the email and password from the login screen to the login action, with the fragment
 * handed to the framework base class. getActivity and getFragment cast the base results to
 * MainActivity and ProfileLoginFragment, and throw ClassCastException if the event was built from
 * another fragment or activity.
 */
package com.cymerio.android.ui.fragment.profile.login;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

/**
 * The email and password typed on the login screen.
 */
class ProfileLoginActionEvt extends FwkUIActionEvt {

	private String email;
	private String password;

	public ProfileLoginActionEvt(FragmentTemplate fragment) {
		super(fragment);
	}

	@Override
	public MainActivity getActivity() {
		return (MainActivity) super.getActivity();
	}

	@Override
	public ProfileLoginFragment getFragment() {
		return (ProfileLoginFragment) super.getFragment();
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
