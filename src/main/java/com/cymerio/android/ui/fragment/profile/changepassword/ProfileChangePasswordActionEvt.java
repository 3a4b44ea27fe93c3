/*
 * Carries the new password and its repeat from the change-password screen to the action that
 * handles them, together with the fragment given to the framework base class. The getActivity and
 * getFragment overrides cast the base results to the concrete types. A mismatched fragment fails
 * with ClassCastException at the call.
 */
package com.cymerio.android.ui.fragment.profile.changepassword;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

/**
 * The new password and its confirmation typed on the change-password screen.
 */
class ProfileChangePasswordActionEvt extends FwkUIActionEvt {

	/**
	 * Both entries are kept exactly as typed, and nothing here compares them.
	 */
	private String newPassword1;
	private String newPassword2;

	public ProfileChangePasswordActionEvt(FragmentTemplate fragment) {
		super(fragment);
	}

	@Override
	public MainActivity getActivity() {
		return (MainActivity) super.getActivity();
	}

	@Override
	public ProfileChangePasswordFragment getFragment() {
		return (ProfileChangePasswordFragment) super.getFragment();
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
