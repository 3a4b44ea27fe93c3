/*
 * Carries the sign-in entries to the action that handles them: two emails, two passwords and the
 * profile record, with the fragment handed to the framework base class. getActivity and
 * getFragment cast the base results to MainActivity and ProfileSigninFragment, so an event built
 * from another fragment fails with ClassCastException when they are called.
 */
package com.cymerio.android.ui.fragment.profile.signin;

import com.cymerio.android.data.ProfileData;
import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

/**
 * The emails, passwords and profile typed on the sign-in screen.
 */
class ProfileSigninActionEvt extends FwkUIActionEvt {

	/**
	 * Each entry and its repeat are held as typed, and this class does no matching between them.
	 */
	private String newEmail1;
	private String newEmail2;
	private String newPassword1;
	private String newPassword2;
	/**
	 * Any field left unset stays null until its setter is called.
	 */
	private ProfileData profile;

	public ProfileSigninActionEvt(FragmentTemplate fragment) {
		super(fragment);
	}

	@Override
	public MainActivity getActivity() {
		return (MainActivity) super.getActivity();
	}

	@Override
	public ProfileSigninFragment getFragment() {
		return (ProfileSigninFragment) super.getFragment();
	}

	public String getNewEmail1() {
		return newEmail1;
	}

	public void setNewEmail1(String newEmail1) {
		this.newEmail1 = newEmail1;
	}

	public String getNewEmail2() {
		return newEmail2;
	}

	public void setNewEmail2(String newEmail2) {
		this.newEmail2 = newEmail2;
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

	public ProfileData getProfile() {
		return profile;
	}

	public void setProfile(ProfileData profile) {
		this.profile = profile;
	}
}
