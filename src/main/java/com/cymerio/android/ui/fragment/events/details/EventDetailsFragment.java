/*
 * Shows one event, looked up in the shared business context by the event id in the fragment
 * parameters, and decides which actions the user may take. onCreateView fills the text views,
 * hides empty sections, and sets the visibility of the cancel and register buttons and of the
 * full-registration messages. The three click listeners get this fragment and reach the event
 * through createUiActionEvent or the parameters, so the event field holds a value only after
 * onCreateView has run.
 */
package com.cymerio.android.ui.fragment.events.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.data.EventTypeData;
import com.cymerio.android.data.RegistrationData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.fwk.format.DateFormatHelper;
import com.cymerio.android.fwk.format.EventFormatHelper;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.fragment.events.UiEventHelper;

import java.util.Calendar;

public class EventDetailsFragment extends FragmentTemplate implements FwkUIActionEvtFactory<EventActionEvt>
{

	/**
	 * Set in onCreateView and copied into each action event; it stays null before the view is
	 * created or when the id matches no event.
	 */
	private EventData event;

	public static EventDetailsFragment newInstance()
	{
		return new EventDetailsFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, R.layout.fragment_event_details);

		Button cancelButton = rootView.findViewById(R.id.buttonCancelEvent);
		Button registerButton = rootView.findViewById(R.id.buttonRegisterEvent);
		TextView registrationsMessage1 = rootView.findViewById(R.id.textEventDetailsRegistrationsMessage1);
		TextView registrationsMessage2 = rootView.findViewById(R.id.textEventDetailsRegistrationsMessage2);

		// Listeners are attached before the lookup, so they exist even when no event is found.
		cancelButton.setOnClickListener(new CancelEventClickListener(this));
		registerButton.setOnClickListener(new RegisterEventClickListener(this));
		
		TextView locationTextView = rootView.findViewById(R.id.textEventDetailsLocation);
		locationTextView.setOnClickListener(new ShowLocationListener(this));

		// When no event matches, every branch below is skipped and the views keep their layout
		// defaults.
		event = RolApplicationContext.getBusinessContext().getEvent(getParameters().getEventId());

		if (event != null)
		{
			// A date stays null when the event has none, and is handed to the format helpers as it
			// is.
			Calendar beginDate = null;
			Calendar endDate = null;
			
			if (event.getBeginDate() != null)
			{
				beginDate = Calendar.getInstance();
				beginDate.setTime(event.getBeginDate());
			}
			
			if (event.getEndDate() != null)
			{
				endDate = Calendar.getInstance();
				endDate.setTime(event.getEndDate());
			}
			
			((TextView) rootView.findViewById(R.id.textEventDetailsName)).setText(event.getName());
			
			((TextView) rootView.findViewById(R.id.textEventDetailsDate)).setText(DateFormatHelper.formatDate(beginDate));
			((TextView) rootView.findViewById(R.id.textEventDetailsTime)).setText(DateFormatHelper.formatTimePeriod(beginDate, endDate));
			((TextView) rootView.findViewById(R.id.textEventDetailsLocation)).setText(EventFormatHelper.formatLocation(event));
			((TextView) rootView.findViewById(R.id.textEventDetailsLevel)).setText(EventFormatHelper.formatShortLevelsDescription(event));
			((TextView) rootView.findViewById(R.id.textEventDetailsPeople)).setText(EventFormatHelper.formatShortPeopleDescription(event));
			((TextView) rootView.findViewById(R.id.textEventDetailsLevelsData)).setText(EventFormatHelper.formatLevels(event));
			((TextView) rootView.findViewById(R.id.textEventDetailsExternalLinkData)).setText(event.getExternalLink());
			
			TextView registrationsTextView = rootView.findViewById(R.id.textEventDetailsRegistrationsData);
			// The text is cleared first and replaced below only when the event has registrations.
			String registrations = "";
			registrationsTextView.setText(registrations);

			if (event.getExternalLink().isEmpty())
			{
				rootView.findViewById(R.id.textEventDetailsExternalLinkTitle).setVisibility(View.GONE);
				rootView.findViewById(R.id.textEventDetailsExternalLinkData).setVisibility(View.GONE);
			}
			else
			{
				rootView.findViewById(R.id.textEventDetailsExternalLinkTitle).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.textEventDetailsExternalLinkData).setVisibility(View.VISIBLE);
			}

			if (event.getRegistrations().isEmpty())
			{
				rootView.findViewById(R.id.textEventDetailsRegistrationsTitle).setVisibility(View.GONE);
				rootView.findViewById(R.id.textEventDetailsRegistrationsData).setVisibility(View.GONE);
			}
			else
			{
				// Builds a comma-separated list of full names; for example, registrations F1 L1
				// and F2 L2 give "F1 L1, F2 L2".
				for (RegistrationData registration : event.getRegistrations())
				{
					if (!registrations.isEmpty())
					{
						registrations += ", ";
					}
					registrations += registration.getFirstName();
					registrations += " ";
					registrations += registration.getLastName();
				}

				rootView.findViewById(R.id.textEventDetailsRegistrationsTitle).setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.textEventDetailsRegistrationsData).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.textEventDetailsRegistrationsData)).setText(registrations);
			}

			((TextView) rootView.findViewById(R.id.textEventDetailsDescriptionData)).setText(event.getDescription());
			// The image resource is set only when the event has an image; otherwise the layout's
			// image remains.
			if (event.getImage() != null)
			{
				((ImageView) rootView.findViewById(R.id.imageEventDetails)).setImageResource(UiEventHelper.getEventImageId(rootView.getContext(), event));
			}
			UiEventHelper.updateEventStateComponent(rootView.findViewById(R.id.textEventDetailsState), rootView.getContext(), event);

			// The cancel button is shown only for created events whose type belongs to the profile's event types
			boolean profileEvent = true;
			// Missing profile event types or any state other than created hides the button without
			// checking the type.
			if ((RolApplicationContext.getBusinessContext().getProfileEventTypes() == null) ||
					(event.getState().getId() != CREATED_EVENT_STATE_ID))
			{
				profileEvent = false;
			}
			else
			{
				// Starts as false and switches to true on the first profile type whose id equals
				// the event's type id.
				profileEvent = false;
				for (EventTypeData eventType : RolApplicationContext.getBusinessContext().getProfileEventTypes())
				{
					if (eventType.getId().equals(event.getType().getId()))
					{
						profileEvent = true;
						break;
					}
				}
			}
			
			if (profileEvent)
				cancelButton.setVisibility(View.VISIBLE);
			else
				cancelButton.setVisibility(View.GONE);

			// A true value hides the register button. It stays true when the maximum is zero or
			// less, so events without a positive limit never show the button.
			boolean registrationned = true;
			boolean registrationFull = false;
			
			if (event.getMaxRegistrations() > 0)
			{
				registrationned = UiEventHelper.isEventRegistered(event);
	
				// The event counts as full when the count reaches the limit. With a maximum of 10
				// and 10 registrations the button hides and both messages show; with 3
				// registrations the button depends on isEventRegistered.
				if (event.getMaxRegistrations() <= event.getRegistrations().size())
				{
					registrationned = true;
					registrationFull = true;
				}
			}
			
			if (registrationFull)
			{
				registrationsMessage1.setVisibility(View.VISIBLE);
				registrationsMessage2.setVisibility(View.VISIBLE);
			}
			else
			{
				registrationsMessage1.setVisibility(View.GONE);
				registrationsMessage2.setVisibility(View.GONE);
			}

			if (registrationned)
				registerButton.setVisibility(View.GONE);
			else
				registerButton.setVisibility(View.VISIBLE);
		}

		return rootView;
	}

	@Override
	public EventActionEvt createUiActionEvent()
	{
		EventActionEvt actionEvt = new EventActionEvt(this);
		actionEvt.setEvent(event);

		return actionEvt;
	}

}
