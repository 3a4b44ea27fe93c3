/*
 * Receives the email typed in the cancel dialog, stores it on the action event built at click
 * time, and starts a new CancelEventAction with it.
 */
package com.cymerio.android.ui.fragment.events.details;

import com.cymerio.android.fwk.dialog.DialogPasswordPositiveListener;

public class CancelEventDialogPasswordPositiveListener implements DialogPasswordPositiveListener
{

	private EventActionEvt actionEvt;
	
	public CancelEventDialogPasswordPositiveListener(EventActionEvt actionEvt)
	{
		super();
		
		this.actionEvt = actionEvt;
	}
	
	@Override
	public void onPositive(String email)
	{
		actionEvt.setEmail(email);
		
		new CancelEventAction(actionEvt).execute();
	}

}
