/*
 * Carries two emails and two new passwords from the reset screen to the action that handles them,
 * with the fragment handed to the framework base class. getActivity and getFragment cast the base
 * results to MainActivity and ProfileResetPasswordFragment, so an event built from another
 * fragment fails with ClassCastException when they are called.
 */
package com.cymerio.android.ui.fragment.profile.resetpassword;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

/**
 * The emails and new passwords typed on the reset screen.
 */
class ProfileResetPasswordActionEvt extends FwkUIActionEvt {

	/**
	 * Each value and its repeat are stored as typed; this class neither compares nor trims them.
	 */
	private String email1;
	private String email2;
	private String newPassword1;
	private String newPassword2;

	public ProfileResetPasswordActionEvt(FragmentTemplate fragment) {
		super(fragment);
	}

	@Override
	public MainActivity getActivity() {
		return (MainActivity) super.getActivity();
	}

	@Override
	public ProfileResetPasswordFragment getFragment() {
		return (ProfileResetPasswordFragment) super.getFragment();
	}

	public String getEmail1() {
		return email1;
	}

	public void setEmail1(String email1) {
		this.email1 = email1;
	}

	public String getEmail2() {
		return email2;
	}

	public void setEmail2(String email2) {
		this.email2 = email2;
	}

	public String getNewPassword1() {
		return newPassword1;
	}

	public void setNewPassword1(String newPassword1) {
		this.newPassword1 = newPassword1;
	}

	public String getNewPassword2() {
		return newPassword2;
	}

	public void setNewPassword2(String newPassword2) {
		this.newPassword2 = newPassword2;
	}
}
