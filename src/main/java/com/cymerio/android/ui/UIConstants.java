/*
 * Holds the UI log tag and ids for four event states, 0 to 3.
 */
package com.cymerio.android.ui;

public interface UIConstants {

    String LOG_TAG = "RolUI";

    long CREATED_EVENT_STATE_ID = 0;
    long STARTED_EVENT_STATE_ID = 1;
    long FINISHED_EVENT_STATE_ID = 2;
    long CANCELED_EVENT_STATE_ID = 3;
}
