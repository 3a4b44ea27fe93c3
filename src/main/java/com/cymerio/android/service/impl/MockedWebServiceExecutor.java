/*
 * Stands in for the web service executor with the same static method shapes, returning canned
 * strings instead of making network calls. Only a GET on the events path has a mock, read from a
 * raw resource of the app. Every other GET and every POST returns MOCK_UNKNOWN_SERVICE, whatever
 * parameters are passed.
 */
package com.cymerio.android.service.impl;

import android.util.Log;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.fwk.stream.StreamUtil;
import com.cymerio.android.service.ServiceConstants;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

/**
 * Mocked executor for Web Services
 */
class MockedWebServiceExecutor implements ServiceConstants {

    public static String executeGet(String serviceName, String params) {
        Log.d(LOG_TAG, "calling MOCKED executeGet with serviceName:" + serviceName);

        if (EVENTS_SERVICE_NAME.equals(serviceName)) {
            return getMockContentFile(R.raw.mock_event);
        } else {
            return MOCK_UNKNOWN_SERVICE;
        }
    }

    public static String executePost(String serviceName, Map<String, Object> params) {
        Log.d(LOG_TAG, "calling MOCKED executePost with serviceName:" + serviceName);

        // Mock not defined, return a default value
        return MOCK_UNKNOWN_SERVICE;
    }

    public static String executePost(String serviceName, String body) {
        Log.d(LOG_TAG, "calling MOCKED executePost with serviceName:" + serviceName);

        // Mock not defined, return a default value
        return MOCK_UNKNOWN_SERVICE;
    }

    /**
     * Opens the raw resource through the application's Resources, reached via the service context.
     * It returns the resource text with line breaks removed, or null if opening or reading fails.
     */
    private static String getMockContentFile(int fileId) {

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            inputStream = RolApplicationContext.getServiceContext().getSourceContext().getResources().openRawResource(fileId);
            // Decodes with the platform default charset.
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);

            StringBuilder sb = new StringBuilder();
            String line = bufferedReader.readLine();
            // readLine strips line endings and they are not added back, so the lines { and "a":1}
            // become {"a":1}.
            while (line != null) {
                sb.append(line);
                line = bufferedReader.readLine();
            }
            return sb.toString();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot get the content of the resource '" + fileId + "', reaseon was " + e.getMessage(), e);
        } finally {
            // Runs on success and failure alike; a stream may still be null here if opening failed
            // before it was created.
            StreamUtil.safeClose(inputStream);
            StreamUtil.safeClose(inputStreamReader);
            StreamUtil.safeClose(bufferedReader);
        }

        // Reached only after the catch has logged a failure.
        return null;
    }

}
