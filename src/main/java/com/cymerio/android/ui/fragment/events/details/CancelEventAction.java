/*
 * Cancels the displayed event for the email typed in the dialog, as a FwkUIAction started by
 * CancelEventDialogPasswordPositiveListener. doExecute makes the business call and refreshes the
 * cached events list. The success hook leaves the details screen, and the error hook turns the
 * exception into an alert dialog.
 */
package com.cymerio.android.ui.fragment.events.details;

import android.util.Log;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.errors.BusinessErrorException;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.fwk.dialog.DialogHelper;

class CancelEventAction extends FwkUIAction<EventActionEvt, Object>
{

	public CancelEventAction(EventActionEvt actionEvt)
	{
		super(actionEvt);
	}

	@Override
	protected void preExecute(EventActionEvt actionEvt)
	{
		Log.d("RolUI", "calling preExecute");

	}

	@Override
	protected Object doExecute(EventActionEvt actionEvt)
	{
		Log.d("RolUI", "calling doExecute");
		
		// The event and the email both come from the action event; the dialog listener sets the
		// email just before execute().
		BusinessFactory.createEventBusiness().requestCancelEvent(actionEvt.getEvent(), actionEvt.getEmail());
		// Reloads the events list into the shared business context after the cancel, so screens
		// built from that context see the new state.
		RolApplicationContext.getBusinessContext().setEventsList(BusinessFactory.createEventBusiness().getEvents());

		return null;
	}

	@Override
	protected void updateViewSuccess(EventActionEvt actionEvt, Object result)
	{
		Log.d("RolUI", "calling updateViewSuccess");

		// Returns to the previous screen once the cancel has gone through.
		actionEvt.getActivity().showPrevious();
	}

	@Override
	protected void updateViewError(EventActionEvt actionEvt, Exception exception)
	{
		Log.d("RolUI", "calling updateViewError");

		// Only ERR_PROFILE_BAD_EMAIL gets its own message. Other business codes map to the
		// unknown-error text, and any other exception maps to the general cancel error text.
		if (exception instanceof BusinessErrorException)
		{
			BusinessErrorException businessErrorException = (BusinessErrorException)exception;
			switch (businessErrorException.getErrorCode())
			{
				case ERR_PROFILE_BAD_EMAIL:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(),
																			 R.string.cancel_event_error_title,
																			 R.string.cancel_event_error_bad_email);
					break;

				default:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(),
																			 R.string.cancel_event_error_title,
																			 R.string.cancel_event_error_unknown);
					break;
			}
		}
		else
		{
			DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(),
																	 R.string.cancel_event_error_title,
																	 R.string.cancel_event_error_message);
		}
	}

	@Override
	protected void postExecute(EventActionEvt actionEvt)
	{
		Log.d("RolUI", "calling postExecute");
	}

}
