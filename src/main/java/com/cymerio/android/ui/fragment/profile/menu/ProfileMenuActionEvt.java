/*
 * Event handed to the profile menu actions. Its getters cast the base event's activity and
 * fragment to MainActivity and ProfileMenuFragment, so a host of another type makes them throw
 * ClassCastException.
 */
package com.cymerio.android.ui.fragment.profile.menu;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

//-------------- Evenement passer aux actions

class ProfileMenuActionEvt extends FwkUIActionEvt {

	public ProfileMenuActionEvt(FragmentTemplate fragment) {
		super(fragment);
	}

	@Override
	public MainActivity getActivity() {
		return (MainActivity) super.getActivity();
	}

	@Override
	public ProfileMenuFragment getFragment() {
		return (ProfileMenuFragment) super.getFragment();
	}

}
