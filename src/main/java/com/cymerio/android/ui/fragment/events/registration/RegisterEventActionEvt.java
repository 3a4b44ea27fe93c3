/*
 * Carries one registration attempt from RegisterEventFragment to RegisterEventAction: the target
 * event, the registration built from the form, and the reminder offsets chosen. The getActivity
 * and getFragment overrides narrow the base types by casting, so it has to be built around a
 * RegisterEventFragment hosted in MainActivity. Otherwise those getters throw ClassCastException.
 */
package com.cymerio.android.ui.fragment.events.registration;

import com.cymerio.android.data.EventData;
import com.cymerio.android.data.RegistrationData;
import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsMinutesBeforeBeginning;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

import java.util.List;

class RegisterEventActionEvt extends FwkUIActionEvt {
	private EventData event;

	private RegistrationData registration;

	/**
	 * Filled by createUiActionEvent in checkbox order. An empty list means no new reminder
	 * subscriptions.
	 */
	private List<EventNotificationsMinutesBeforeBeginning> minutesBeforeBeginning;

	public RegisterEventActionEvt(FragmentTemplate fragment) {
		super(fragment);
	}

	@Override
	public MainActivity getActivity() {
		return (MainActivity) super.getActivity();
	}

	@Override
	public RegisterEventFragment getFragment() {
		return (RegisterEventFragment) super.getFragment();
	}

	public EventData getEvent() {
		return event;
	}

	public void setEvent(EventData event) {
		this.event = event;
	}

	public RegistrationData getRegistration() {
		return registration;
	}

	public void setRegistration(RegistrationData registration) {
		this.registration = registration;
	}

	public List<EventNotificationsMinutesBeforeBeginning> getMinutesBeforeBeginning() {
		return minutesBeforeBeginning;
	}

	public void setMinutesBeforeBeginning(List<EventNotificationsMinutesBeforeBeginning> minutesBeforeBeginning) {
		this.minutesBeforeBeginning = minutesBeforeBeginning;
	}
}
