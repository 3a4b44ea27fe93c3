/*
 * Registers the user for an event through the event business layer and then reacts to the outcome.
 * The form values reach it in a RegisterEventActionEvt. On success it stores any chosen reminder
 * subscriptions, resets the form, records the registration on the in-memory event and shows that
 * event's details. On failure it maps a BusinessErrorException code to a matching alert, and shows
 * a generic alert for any other exception.
 */
package com.cymerio.android.ui.fragment.events.registration;

import android.util.Log;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.errors.BusinessErrorException;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.fwk.dialog.DialogHelper;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsMinutesBeforeBeginning;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscriptionType;
import com.cymerio.android.ui.dialog.notifications.NotificationsHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

import java.util.ArrayList;
import java.util.List;

class RegisterEventAction extends FwkUIAction<RegisterEventActionEvt, Object> {
	public RegisterEventAction(RegisterEventActionEvt actionEvt) {
		super(actionEvt);
	}

	@Override
	protected void preExecute(RegisterEventActionEvt actionEvt) {
		Log.d("RolUI", "calling preExecute");

		actionEvt.getActivity().hideKeyboard();
	}

	@Override
	protected Object doExecute(RegisterEventActionEvt actionEvt) {
		Log.d("RolUI", "calling doExecute");

		// No return value is needed: the result type is Object, null is returned, and
		// updateViewSuccess never reads its result argument.
		BusinessFactory.createEventBusiness().requestRegisterEvent(actionEvt.getEvent(), actionEvt.getRegistration());

		return null;
	}

	@Override
	protected void updateViewSuccess(RegisterEventActionEvt actionEvt, Object result) {
		Log.d("RolUI", "calling updateViewSuccess");

		// The list is never null, since createUiActionEvent always sets a fresh one. It is empty
		// when the event already had subscriptions (the checkboxes were hidden) or when no box was
		// ticked. In that case nothing is added and the preferences are not rewritten.
		if (!actionEvt.getMinutesBeforeBeginning().isEmpty()) {
			List<EventNotificationsSubscription> subscriptions = new ArrayList<>();

			for (EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning : actionEvt.getMinutesBeforeBeginning()) {
				// Each ticked offset becomes one subscription keyed by event id, so ticking the 60
				// and 1440 minute boxes yields two subscriptions.
				subscriptions.add(NotificationsHelper.createEventNotificationsSubscription(actionEvt.getEvent(), EventNotificationsSubscriptionType.EVENT_ID, minutesBeforeBeginning));
			}

			// The new entries are appended to the shared list in the business context before the
			// whole list is saved and the topics are refreshed. With this order, both the saved
			// list and the topic update include them.
			RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().addAll(subscriptions);
			BusinessFactory.createPreferencesBusiness().saveNotificationsSubscriptions(RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions());

			RolApplicationContext.getBusinessContext().updateSubscribedTopics();
		}

		// Clears the form and refills it from the profile, so the next visit does not show this
		// attempt's input.
		actionEvt.getFragment().initData();

		// Adds the registration to the cached event so the details screen shown next already lists
		// it.
		actionEvt.getEvent().getRegistrations().add(actionEvt.getRegistration());

		FragmentParameters fragmentParameters = new FragmentParameters();
		fragmentParameters.setFragmentId(FragmentId.EVENT_DETAILS_FRAGMENT);
		// The title and event id are taken from the current fragment's parameters, which are those
		// of the registration screen opened for this event.
		fragmentParameters.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		fragmentParameters.setEventId(FragmentHelper.getCurrentFragment().getParameters().getEventId());
		actionEvt.getActivity().showFragment(fragmentParameters);
	}

	@Override
	protected void updateViewError(RegisterEventActionEvt actionEvt, Exception ex) {
		Log.d("RolUI", "calling updateViewError");

		// Only a BusinessErrorException carries an error code. Every other exception falls through
		// to the generic unknown-error message.
		if (ex instanceof BusinessErrorException) {
			BusinessErrorException businessErrorException = (BusinessErrorException) ex;
			switch (businessErrorException.getErrorCode()) {
				case ERR_REGISTER_WITHOUT_EMAIL:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_without_email);
					break;

				case ERR_REGISTER_WITHOUT_FIRST_NAME:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_without_first_name);
					break;

				case ERR_REGISTER_WITHOUT_LAST_NAME:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_without_last_name);
					break;

				case ERR_REGISTER_WITHOUT_LEVEL:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_without_level);
					break;

				case ERR_REGISTER_WITHOUT_PHONE_NUMBER:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_without_phone_number);
					break;

				case ERR_REGISTER_BAD_EMAIL:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_bad_email);
					break;

				case ERR_REGISTER_ALREADY_EXISTS:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_already_exists);
					break;

				// Any code not listed above, including other business errors, gets the generic
				// message.
				default:
					DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_unknown);
					break;
			}
		} else {
			DialogHelper.showAlertDialog(actionEvt.getFragment().getContext(), R.string.register_error_title, R.string.register_error_unknown);
		}
	}

	@Override
	protected void postExecute(RegisterEventActionEvt actionEvt) {
		Log.d("RolUI", "calling postExecute");
	}
}
