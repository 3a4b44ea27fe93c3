package com.cymerio.android.mock.event;

import com.cymerio.android.data.EventData;
import com.cymerio.android.data.LocationData;
import com.cymerio.android.fwk.format.EventFormatHelper;
import com.cymerio.android.fwk.json.JSONHelper;
import com.cymerio.android.mock.AbstractMockManager;
import com.cymerio.android.mock.location.LocationMockManager;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * Define the mock utilities for all the data that have to be tested.
 *
 */
public class EventMockManager extends AbstractMockManager implements EventMockConstants {

    //------------------------------------------------------------------
	// METHODS - Public
	//------------------------------------------------------------------
    /**
     * Check if the default values have actually been parsed.
     * @param events
     *      The list of events from which default values have to be chcked, ie. which values
     *      have been actually parsed.
     */
    public static void check(final List<EventData> events) throws Exception {
		// A null list fails here. An empty list passes with nothing compared.
		Assert.assertNotNull(events);

		List<LocationData> locations = new ArrayList<LocationData>();
		for (EventData anEvent : events) {
			// indexOf relies on equals, so two equal events would both be checked against the
			// first one's defaults. More events than array entries throws
			// ArrayIndexOutOfBoundsException.
			Assert.assertEquals(anEvent.getId(), DEFAULT_ID[events.indexOf(anEvent)]);
			Assert.assertEquals(anEvent.getName(), DEFAULT_NAME[events.indexOf(anEvent)]);
			Assert.assertEquals(anEvent.getDescription(), DEFAULT_DESCRIPTION[events.indexOf(anEvent)]);
            Assert.assertEquals(JSONHelper.JSON_DATE_FORMAT.format(anEvent.getCreationDate()), DEFAULT_CREATION_DATE[events.indexOf(anEvent)]);
            Assert.assertEquals(JSONHelper.JSON_DATE_FORMAT.format(anEvent.getBeginDate()), DEFAULT_BEGIN_DATE[events.indexOf(anEvent)]);
            Assert.assertEquals(JSONHelper.JSON_DATE_FORMAT.format(anEvent.getEndDate()), DEFAULT_END_DATE[events.indexOf(anEvent)]);
            // Levels and people are checked through their formatted short descriptions, not the
            // raw data.
            Assert.assertEquals(EventFormatHelper.formatShortLevelsDescription(anEvent), DEFAULT_LEVELS[events.indexOf(anEvent)]);
            Assert.assertEquals(EventFormatHelper.formatShortPeopleDescription(anEvent), DEFAULT_PEOPLE[events.indexOf(anEvent)]);
            Assert.assertEquals(anEvent.getType().getName(), DEFAULT_TYPE[events.indexOf(anEvent)]);

            // Locations are collected in event order, so LocationMockConstants entry i must
            // describe event i's location.
            locations.add(anEvent.getLocation());
		}

        LocationMockManager.check(locations);
	}
}
