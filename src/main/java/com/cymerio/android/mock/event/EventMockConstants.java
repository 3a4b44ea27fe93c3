package com.cymerio.android.mock.event;

/**
 * Define the event constants to use when mocking data.
 * The values are tracked through constant arrays.
 */
public interface EventMockConstants {

	//------------------------------------------------------------------
	// CONSTANTS
	//------------------------------------------------------------------

	// Event
	public static final Long[] DEFAULT_ID = {1L, 2L}; // supposed to be unique!
	/**
	 * Index i of every array describes the same event, the i-th one in the parsed list. Each array
	 * needs at least as many entries as there are events checked.
	 */
	public static final String[] DEFAULT_NAME = {"Cours adulte", "RAID 60"};
    public static final String[] DEFAULT_DESCRIPTION = {"Retournement", "Dixmuide - Veurnes"};
    /**
     * Compared as text against JSONHelper.JSON_DATE_FORMAT output, so dates must be written
     * exactly as that formatter prints them.
     */
    public static final String[] DEFAULT_CREATION_DATE = {"2017-07-12T10:00:00Z", "2017-07-12T10:00:00Z"};
    public static final String[] DEFAULT_BEGIN_DATE = {"2017-09-01T11:30:00Z", "2017-07-14T09:00:00Z"};
    public static final String[] DEFAULT_END_DATE = {"2017-09-01T13:00:00Z", "2017-07-14T18:50:00Z"};
    public static final String[] DEFAULT_LEVELS = {"Débutant", "Expert"};
    public static final String[] DEFAULT_PEOPLE = {"Tout public", "Tout public"};
    public static final String[] DEFAULT_TYPE = {"Cours", "Randoxygène"};

}
