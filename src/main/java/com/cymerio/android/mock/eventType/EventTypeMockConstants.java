package com.cymerio.android.mock.eventType;

/**
 * Define the event type constants to use when mocking data.
 * The values are tracked through constant arrays.
 */
public interface EventTypeMockConstants {

	//------------------------------------------------------------------
	// CONSTANTS
	//------------------------------------------------------------------

	// Event Types
	public static final Long[] DEFAULT_ID = {1l, 2l, 3l, 4l, 5l, 6l, 7l, 8l, 9l}; // supposed to be unique!
	/**
	 * Entry i pairs with DEFAULT_ID entry i and describes the i-th parsed event type. Both arrays
	 * must keep the same length.
	 */
	public static final String[] DEFAULT_NAME = {"RFN", "Randoxygène", "Rando villeneuve", "Rando découverte",
												 "Sport co", "Cours", "Stage", "Séjour", "Libre"};
}
