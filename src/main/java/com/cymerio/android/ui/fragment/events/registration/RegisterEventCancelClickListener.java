/*
 * Leaves the registration form without registering. It hides the keyboard, resets the form to its
 * profile defaults and shows the event details screen for the same event, using the title and
 * event id of the current fragment's parameters.
 */
package com.cymerio.android.ui.fragment.events.registration;

import android.view.View;

import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

public class RegisterEventCancelClickListener implements View.OnClickListener {
	private RegisterEventFragment fragment;

	public RegisterEventCancelClickListener(RegisterEventFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// createUiActionEvent is called only to reach the MainActivity. The registration snapshot
		// it also builds is discarded.
		fragment.createUiActionEvent().getActivity().hideKeyboard();
		fragment.initData();

		FragmentParameters fragmentParameters = new FragmentParameters();
		fragmentParameters.setFragmentId(FragmentId.EVENT_DETAILS_FRAGMENT);
		fragmentParameters.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		fragmentParameters.setEventId(FragmentHelper.getCurrentFragment().getParameters().getEventId());
		fragment.createUiActionEvent().getActivity().showFragment(fragmentParameters);
	}
}
