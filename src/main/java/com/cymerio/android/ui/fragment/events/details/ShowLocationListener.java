/*
 * Opens the location screen for the displayed event when the location text is clicked. The event
 * is fetched again from the business context by the fragment's event id. The click does nothing
 * unless that event has a location with both latitude and longitude set, and the title comes from
 * FragmentHelper's current fragment.
 */
package com.cymerio.android.ui.fragment.events.details;

import android.view.View;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class ShowLocationListener implements View.OnClickListener
{
  /**
   * Typed as the factory interface; EventDetailsFragment passes itself, and getFragment() on the
   * result casts to EventDetailsFragment.
   */
  private FwkUIActionEvtFactory<EventActionEvt> actionEvtFactory;

	public ShowLocationListener(FwkUIActionEvtFactory<EventActionEvt> actionEvtFactory)
	{
		super();
		this.actionEvtFactory = actionEvtFactory;
	}

	@Override
	public void onClick(View v)
	{
		EventActionEvt actionEvt = actionEvtFactory.createUiActionEvent();

		EventData event = RolApplicationContext.getBusinessContext().getEvent(actionEvt.getFragment().getParameters().getEventId());
		if (event != null && event.getLocation() != null)
		{
			if (event.getLocation().getLatitude() != null && event.getLocation().getLongitude() != null)
			{
				FragmentParameters parameters = new FragmentParameters();
				parameters.setFragmentId(FragmentId.LOCATION_FRAGMENT);
				parameters.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
				parameters.setEventId(actionEvt.getFragment().getParameters().getEventId());
	
				actionEvt.getActivity().showFragment(parameters);
			}
		}
	}

}
