/*
 * Starts a registration by snapshotting the fragment's form into a new action event and executing
 * a new RegisterEventAction with it.
 */
package com.cymerio.android.ui.fragment.events.registration;

import android.view.View;

class RegisterEventClickListener implements View.OnClickListener {
	private RegisterEventFragment fragment;

	public RegisterEventClickListener(RegisterEventFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		RegisterEventActionEvt actionEvt = fragment.createUiActionEvent();
		new RegisterEventAction(actionEvt).execute();
	}
}
