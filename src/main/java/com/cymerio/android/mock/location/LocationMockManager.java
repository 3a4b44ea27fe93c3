package com.cymerio.android.mock.location;

import com.cymerio.android.data.LocationData;
import com.cymerio.android.mock.AbstractMockManager;

import java.util.List;

import junit.framework.Assert;

/**
 * Define the mock utilities for all the data that have to be tested.
 *
 */
public class LocationMockManager extends AbstractMockManager implements LocationMockConstants {

    //------------------------------------------------------------------
	// METHODS - Public
	//------------------------------------------------------------------
    /**
     * Check if the default values have actually been parsed.
     * @param locations
     *      The list of locations from which default values have to be chcked, ie. which values
     *      have been actually parsed.
     */
    public static void check(final List<LocationData> locations) throws Exception {
		// A null list fails here. An empty list passes with nothing compared.
		Assert.assertNotNull(locations);

		for (LocationData aLocation : locations) {
			// Expected values come from the entry at the location's position in the list. When
			// called from EventMockManager, that position is the owning event's. Equal locations
			// share the first index that indexOf finds.
			Assert.assertEquals(aLocation.getId(), DEFAULT_ID[locations.indexOf(aLocation)]);
			Assert.assertEquals(aLocation.getName(), DEFAULT_NAME[locations.indexOf(aLocation)]);
            Assert.assertEquals(aLocation.getStreetAddress(), DEFAULT_STREET_ADDRESS[locations.indexOf(aLocation)]);
            Assert.assertEquals(aLocation.getPostalCode(), DEFAULT_POSTAL_CODE[locations.indexOf(aLocation)]);
            Assert.assertEquals(aLocation.getCity(), DEFAULT_CITY[locations.indexOf(aLocation)]);
            Assert.assertEquals(aLocation.getStateProvince(), DEFAULT_STATE_PROVINCE[locations.indexOf(aLocation)]);
            Assert.assertEquals(aLocation.getRegion(), DEFAULT_REGION[locations.indexOf(aLocation)]);
            Assert.assertEquals(aLocation.getCountry(), DEFAULT_COUNTRY[locations.indexOf(aLocation)]);
            Assert.assertEquals(aLocation.getLatitude(), DEFAULT_LATITUDE[locations.indexOf(aLocation)]);
            Assert.assertEquals(aLocation.getLongitude(), DEFAULT_LONGITUDE[locations.indexOf(aLocation)]);
		}
	}
}
