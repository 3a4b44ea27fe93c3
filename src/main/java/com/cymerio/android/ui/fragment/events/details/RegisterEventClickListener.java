/*
 * Opens the event registration screen for the same event when the register button is clicked. The
 * title and event id are copied from FragmentHelper's current fragment, not from the stored
 * fragment. The activity is reached through a new action event.
 */
package com.cymerio.android.ui.fragment.events.details;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class RegisterEventClickListener implements View.OnClickListener
{

	private EventDetailsFragment fragment;

	public RegisterEventClickListener(EventDetailsFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		FragmentParameters parameters = new FragmentParameters();
		parameters.setFragmentId(FragmentId.EVENT_REGISTRATION_FRAGMENT);
		parameters.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		parameters.setEventId(FragmentHelper.getCurrentFragment().getParameters().getEventId());
		fragment.createUiActionEvent().getActivity().showFragment(parameters);

	}

}
