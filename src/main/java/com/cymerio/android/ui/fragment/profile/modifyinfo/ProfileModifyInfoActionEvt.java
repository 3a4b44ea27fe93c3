/*
 * Event for the modify-info action. It casts the activity and fragment to MainActivity and
 * ProfileModifyInfoFragment, and it carries the ProfileData to save.
 */
package com.cymerio.android.ui.fragment.profile.modifyinfo;

import com.cymerio.android.data.ProfileData;
import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

//------------- Evenement passer aux actions -----------

class ProfileModifyInfoActionEvt extends FwkUIActionEvt {

	/**
	 * Stays null until setProfile is called. The fragment's createUiActionEvent fills it from the
	 * form; an event built directly with the constructor has none.
	 */
	private ProfileData profile;

	public ProfileModifyInfoActionEvt(FragmentTemplate fragment) {
		super(fragment);
	}

	@Override
	public MainActivity getActivity() {
		return (MainActivity) super.getActivity();
	}

	@Override
	public ProfileModifyInfoFragment getFragment() {
		return (ProfileModifyInfoFragment) super.getFragment();
	}

	public ProfileData getProfile() {
		return profile;
	}

	public void setProfile(ProfileData profile) {
		this.profile = profile;
	}

}
