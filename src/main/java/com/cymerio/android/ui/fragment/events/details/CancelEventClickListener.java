/*
 * Opens the password dialog when the cancel button is clicked. Its positive button goes to a
 * listener holding an action event built at click time, which carries the fragment's current
 * event.
 */
package com.cymerio.android.ui.fragment.events.details;

import android.view.View;

import com.cymerio.android.R;
import com.cymerio.android.fwk.dialog.DialogHelper;

class CancelEventClickListener implements View.OnClickListener
{

	private EventDetailsFragment fragment;
	
	public CancelEventClickListener(EventDetailsFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		CancelEventDialogPasswordPositiveListener dialogPasswordPositiveListener = new CancelEventDialogPasswordPositiveListener(fragment.createUiActionEvent());
		DialogHelper.showPasswordDialog(fragment.getContext(),
																		R.string.cancel_event_title,
																		R.string.cancel_event_message,
																		R.string.cancel_event_email,
																		dialogPasswordPositiveListener);

	}

}
