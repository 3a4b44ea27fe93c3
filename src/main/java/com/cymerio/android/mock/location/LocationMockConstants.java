package com.cymerio.android.mock.location;

/**
 * Define the location constants to use when mocking data.
 * The values are tracked through constant arrays, entry i being the location of the i-th mocked event.
 */
public interface LocationMockConstants {

	//------------------------------------------------------------------
	// CONSTANTS
	//------------------------------------------------------------------

	// Location
	public static final Long[] DEFAULT_ID = {1L, 2L};
	public static final String[] DEFAULT_NAME = {"Gymnase", "Gare de Dixmude"};
	public static final String[] DEFAULT_STREET_ADDRESS = {"1 rue du Stade", "Stationsplein 1"};
	public static final String[] DEFAULT_POSTAL_CODE = {"59000", "8600"};
	public static final String[] DEFAULT_CITY = {"Lille", "Diksmuide"};
	public static final String[] DEFAULT_STATE_PROVINCE = {"Nord", "West-Vlaanderen"};
	public static final String[] DEFAULT_REGION = {"Hauts-de-France", "Vlaanderen"};
	public static final String[] DEFAULT_COUNTRY = {"France", "Belgique"};
	public static final Double[] DEFAULT_LATITUDE = {50.6292, 51.0325};
	public static final Double[] DEFAULT_LONGITUDE = {3.0573, 2.8636};
}
