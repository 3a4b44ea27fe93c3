package com.cymerio.android.mock.eventType;

import com.cymerio.android.data.EventTypeData;
import com.cymerio.android.mock.AbstractMockManager;

import java.util.List;

import junit.framework.Assert;

/**
 * Define the mock utilities for all the data that have to be tested.
 *
 */
public class EventTypeMockManager extends AbstractMockManager implements EventTypeMockConstants {

    //------------------------------------------------------------------
	// METHODS - Public
	//------------------------------------------------------------------
    /**
     * Check if the default values have actually been parsed.
     * @param eventTypes
     *      The list of event types from which default values have to be chcked, ie. which values
     *      have been actually parsed.
     */
    public static void check(final List<EventTypeData> eventTypes) throws Exception {
		Assert.assertNotNull(eventTypes);

		for (EventTypeData anEventType : eventTypes) {
			// Position in the list selects the expected values, so the parsed order must match the
			// constants. A list longer than nine entries throws ArrayIndexOutOfBoundsException.
			Assert.assertEquals(anEventType.getId(), DEFAULT_ID[eventTypes.indexOf(anEventType)]);
			Assert.assertEquals(anEventType.getName(), DEFAULT_NAME[eventTypes.indexOf(anEventType)]);
		}
	}
}
