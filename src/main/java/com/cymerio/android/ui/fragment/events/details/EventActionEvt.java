/*
 * Carries the event and the user's email from the details fragment to CancelEventAction, narrowing
 * the base getters to this screen's types.
 */
package com.cymerio.android.ui.fragment.events.details;

import com.cymerio.android.data.EventData;
import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

class EventActionEvt extends FwkUIActionEvt
{
	private EventData event;
	private String email;
	
	public EventActionEvt(FragmentTemplate fragment)
	{
		super(fragment);
	}
	
	/**
	 * The cast throws ClassCastException if the event was built for another activity or fragment
	 * type.
	 */
	@Override
	public MainActivity getActivity()
	{
		return (MainActivity)super.getActivity();
	}
	
	@Override
	public EventDetailsFragment getFragment()
	{
		return (EventDetailsFragment)super.getFragment();
	}

	public EventData getEvent()
	{
		return event;
	}

	public void setEvent(EventData event)
	{
		this.event = event;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

}
