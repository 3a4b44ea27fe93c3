/*
 * Location-screen action event whose accessors cast the base event's activity and fragment to
 * MainActivity and LocationFragment.
 */
package com.cymerio.android.ui.fragment.location;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

class LocationActionEvt extends FwkUIActionEvt  {

	public LocationActionEvt(FragmentTemplate f) {
		super(f);
	}
	
	@Override
	public MainActivity getActivity() {
		// The cast throws ClassCastException if the fragment is hosted by an activity of another
		// type.
		return (MainActivity) super.getActivity();
	}
	
	@Override
	public LocationFragment getFragment() {
		return (LocationFragment) super.getFragment();
	}

	
}
