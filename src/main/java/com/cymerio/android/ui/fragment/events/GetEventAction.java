/*
 * Loads one event by the id carried in EventsActionEvt and opens the event details fragment for
 * it. The FwkUIAction base calls the hooks. Only doExecute and updateViewSuccess do real work; the
 * others just log.
 */
package com.cymerio.android.ui.fragment.events;

import android.util.Log;

import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.EventData;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class GetEventAction extends FwkUIAction<EventsActionEvt, EventData> {

    public GetEventAction(EventsActionEvt eventsActionEvt) {
        super(eventsActionEvt);
    }

    @Override
    protected void preExecute(EventsActionEvt evt) {
        Log.d("RolUI", "calling preExecute");
    }

    @Override
    protected EventData doExecute(EventsActionEvt evt) {
        Log.d("RolUI", "calling doExecute");
        // A new event business object is created for each fetch.
        return BusinessFactory.createEventBusiness().getEvent(evt.getEventId());
    }

    @Override
    protected void updateViewSuccess(EventsActionEvt evt, EventData result) {

        Log.d("RolUI", "calling updateViewSuccess");

        FragmentParameters parameters = new FragmentParameters();
        parameters.setFragmentId(FragmentId.EVENT_DETAILS_FRAGMENT);
        // The title is copied from the fragment shown at this moment, so the details screen keeps
        // the caller's title. The id comes from the loaded result, not from the event.
        parameters.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
        parameters.setEventId(result.getId());
        evt.getActivity().showFragment(parameters);

    }

    /**
     * Errors are only logged, so the current screen stays as it is and nothing is opened.
     */
    @Override
    protected void updateViewError(EventsActionEvt evt, Exception error) {
        Log.d("RolUI", "calling updateViewError");
    }

    @Override
    protected void postExecute(EventsActionEvt evt) {
        Log.d("RolUI", "calling postExecute");
    }

}
