/*
 * Sends HTTP GET and POST requests to the web service and keeps the last response of a few
 * services in SharedPreferences as an offline fallback. Each public call first defers to
 * MockedWebServiceExecutor when the service context is mocked. It then checks connectivity with a
 * ping, using the active network as a backup, and checks for a five-minute quiet period after the
 * last failure; if either check fails, it returns the stored response without calling the service.
 * A successful call stores the body for loadable services, marks the context online and clears the
 * error timestamp. A failed call on a loadable service marks the context offline, records the
 * failure time and returns the stored copy; other services get an FwkException. The online flag
 * and error timestamp live in the shared service context, so one failure holds back network calls
 * for every service until the window passes.
 */
package com.cymerio.android.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.fwk.exception.FwkException;
import com.cymerio.android.fwk.json.JSONHelper;
import com.cymerio.android.fwk.stream.StreamUtil;
import com.cymerio.android.service.ServiceConstants;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods and no instance state; everything it shares lives in the service
 * context and the preferences file.
 */
class WebServiceExecutor implements ServiceConstants {

    /**
     * Applied separately to connecting and to each wait for response data, so one call can take
     * longer than 5000 ms in total.
     */
    private static final int WS_TIMEOUT = 5000; // in MS
    /**
     * 5 * 60 * 1000 = 300000 ms, the five-minute window after a failure during which calls go
     * straight to stored results.
     */
    private static final int WS_OFFLINE_MS_AFTER_ERROR = 5 * 60 * 1000; // in MS

    /**
     * SharedPreferences file whose keys are service names and whose values are the raw response
     * bodies.
     */
    private static final String PREFERENCES_NAME = "WebServiceExecutor";

    /**
     * @param serviceName serviceName to call
     * @param parameters  parameters to add to get request
     * @return serialized response
     */
    public static String executeGet(final String serviceName, final Map<String, Object> parameters) {

        // Builds "?a=1&b=2" in the map's keySet order, each value URL-encoded in UTF-8. An empty
        // map gives "", leaving the bare service URL. A null value is appended as "null".
        final StringBuilder parametersSB = new StringBuilder();
        for (final String paramName : parameters.keySet()) {
            if (parametersSB.length() > 0) {
                parametersSB.append(URL_PARAM_SEPARATOR);
            } else {
                parametersSB.append(URL_PARAMETERS_SEPARATOR);
            }
            // Only the value is URL-encoded; the parameter name is appended as given.
            parametersSB.append(paramName);
            parametersSB.append(URL_VALUE_SEPARATOR);
            parametersSB.append(Uri.encode(String.valueOf(parameters.get(paramName))));
        }

        return executeGet(serviceName, parametersSB.toString());

    }

    /**
     * @param serviceName   serviceName to call
     * @param urlParameters parameters to add to get request
     * @return serialized response
     */
    public static String executeGet(final String serviceName, final String urlParameters) {

        // The mock check comes before the offline check, so mocked runs never ping and never read
        // or write stored results.
        if (RolApplicationContext.getServiceContext().isMockedService()) {
            return MockedWebServiceExecutor.executeGet(serviceName, urlParameters);
        }

        Log.d(LOG_TAG, "calling executeGet with serviceName:" + serviceName);

        // The ping runs first and blocks; even when it succeeds, a failure within the last five
        // minutes still forces the stored result. For a service that is not loadable, this path
        // returns "" instead of throwing.
        if (!isOnline() || isOfflineAfterError()) {

            RolApplicationContext.getServiceContext().setOnline(false);

            return loadWebServiceResult(serviceName);

        }

        final StringBuilder sb = new StringBuilder();

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {

            // urlParameters is appended verbatim, so it must be empty or already start with the
            // parameter separator.
            final String apiUrl = getApiUrl(serviceName) + urlParameters;
            Log.i(LOG_TAG, "calling executeGet with url:" + apiUrl);
            final URL url = new URL(apiUrl);

            connection = (HttpURLConnection) url.openConnection();
            // Connecting and each wait for response data are limited to 5000 ms.
            connection.setConnectTimeout(WS_TIMEOUT);
            connection.setReadTimeout(WS_TIMEOUT);
            connection.setRequestMethod(WS_GET_REQUEST);

            // The token is sent unchanged as the header value; without a token the request carries
            // no authorization header.
            final String token = RolApplicationContext.getServiceContext().getToken();
            if (token != null) {
                Log.d(LOG_TAG, "using token");
                connection.setRequestProperty(WS_AUTHORIZATION_PARAM, token);
            }

            connection.connect();

            // Any status other than 200, including other 2xx codes, is thrown here and handled by
            // the catch below like a network error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP response code: " + connection.getResponseCode());
            }

            inputStream = connection.getInputStream();

            inputStreamReader = new InputStreamReader(inputStream, UTF8_CHARSET);

            bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            // readLine drops line terminators, so a multi-line body comes back joined without
            // newlines.
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            final String result = sb.toString();
            // If saving throws, the catch below treats it like a failed call, so the body just
            // read is not returned.
            saveWebServiceResult(serviceName, result);

            RolApplicationContext.getServiceContext().setOnline(true);
            // Zero means "no recent error"; isOfflineAfterError returns false as soon as it sees
            // it.
            RolApplicationContext.getServiceContext().setLastErrorTimestamp(0);

        } catch (final Exception e) {

            Log.e(LOG_TAG, "Cannot execute GET on web service, reason was " + e.getMessage(), e);

            // A service that is not loadable fails outright and leaves the online flag and the
            // error timestamp unchanged.
            if (!isLoadableService(serviceName)) {
                throw new FwkException(e);
            }

            RolApplicationContext.getServiceContext().setOnline(false);
            // Starts the five-minute window that makes later calls skip the network.
            RolApplicationContext.getServiceContext().setLastErrorTimestamp(new Date().getTime());

            // Returns null when this service has never been stored. The finally block still runs
            // before the value is returned.
            return loadWebServiceResult(serviceName);

        } finally {

            // Runs on every exit path, including the return from the catch block, so the
            // connection is released even on failure.
            StreamUtil.safeClose(bufferedReader);
            StreamUtil.safeClose(inputStreamReader);
            StreamUtil.safeClose(inputStream);
            StreamUtil.safeDisconnect(connection);

        }

        return sb.toString();

    }

    /**
     * Execute a Post method on the given serviceName.
     *
     * @param serviceName    serviceName to call
     * @param bodyParameters parameters to put as body of the request
     * @return serialized response
     */
    public static String executePost(final String serviceName, final List<Map<String, Object>> bodyParameters) {

        // This overload has no mock check of its own; the String overload makes that decision. An
        // FwkException from the inner call is wrapped again here.
        try {

            final String bodyJSON = JSONHelper.convertListObjectMapsToJsonString(bodyParameters);
            return executePost(serviceName, bodyJSON);

        } catch (final Exception e) {

            Log.e(LOG_TAG, "Cannot execute POST on web service, reason was " + e.getMessage(), e);

            throw new FwkException("Error during web service POST execution", e);

        }

    }

    /**
     * Execute a Post method on the given serviceName.
     *
     * @param serviceName    serviceName to call
     * @param bodyParameters parameters to put as body of the request
     * @return serialized response
     */
    public static String executePost(final String serviceName, final Map<String, Object> bodyParameters) {

        // The mocked executor receives the map itself, before any JSON conversion is done.
        if (RolApplicationContext.getServiceContext().isMockedService()) {
            return MockedWebServiceExecutor.executePost(serviceName, bodyParameters);
        }

        try {

            final String bodyJSON = JSONHelper.convertObjectMapToJsonString(bodyParameters);
            return executePost(serviceName, bodyJSON);

        } catch (final Exception e) {

            Log.e(LOG_TAG, "Cannot execute POST on web service, reason was " + e.getMessage(), e);

            throw new FwkException("Error during web service POST execution", e);

        }

    }

    /**
     * Execute a Post method on the given serviceName.
     *
     * @param serviceName serviceName to call
     * @param bodyJson    parameters to put as body of the request
     * @return serialized response
     */
    public static String executePost(final String serviceName, final String bodyJson) {

        if (RolApplicationContext.getServiceContext().isMockedService()) {
            return MockedWebServiceExecutor.executePost(serviceName, bodyJson);
        }

        Log.d(LOG_TAG, "calling executePost with serviceName:" + serviceName);

        if (!isOnline() || isOfflineAfterError()) {

            RolApplicationContext.getServiceContext().setOnline(false);

            return loadWebServiceResult(serviceName);

        }

        final StringBuilder sb = new StringBuilder();

        HttpURLConnection connection = null;
        BufferedOutputStream bufferedOutputStream = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {

            final String apiUrl = getApiUrl(serviceName);
            Log.i(LOG_TAG, "calling executePost with url:" + apiUrl);

            // getBytes() uses the platform default charset, and Content-Length is set from this
            // byte count, not from the string length.
            final byte[] bodyBytes = bodyJson.getBytes();

            final URL url = new URL(apiUrl);

            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(WS_TIMEOUT);
            connection.setReadTimeout(WS_TIMEOUT);
            connection.setRequestMethod(WS_POST_REQUEST);
            connection.setRequestProperty(WS_CONTENT_TYPE_PARAM, WS_CONTENT_TYPE_VALUE);
            connection.setRequestProperty(WS_CONTENT_LENGTH_PARAM, String.valueOf(bodyBytes.length));
            // Output must be enabled for getOutputStream to work, and caching is turned off so
            // every POST reaches the server.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);

            final String token = RolApplicationContext.getServiceContext().getToken();
            if (token != null) {
                Log.d(LOG_TAG, "using token");
                connection.setRequestProperty(WS_AUTHORIZATION_PARAM, token);
            }

            // getOutputStream opens the connection implicitly, so every header above must already
            // be set at this point.
            bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());

            bufferedOutputStream.write(bodyBytes);

            bufferedOutputStream.flush();
            // Closing ends the request body before the response is read; the finally block closes
            // it again for paths that fail earlier.
            bufferedOutputStream.close();

            // No explicit status check is made here; HttpURLConnection throws from getInputStream
            // for statuses 400 and above, which sends control to the catch block.
            inputStream = connection.getInputStream();

            inputStreamReader = new InputStreamReader(inputStream, UTF8_CHARSET);

            bufferedReader = new BufferedReader(inputStreamReader);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            final String result = sb.toString();
            saveWebServiceResult(serviceName, result);

            RolApplicationContext.getServiceContext().setOnline(true);
            RolApplicationContext.getServiceContext().setLastErrorTimestamp(0);

        } catch (final Exception e) {

            Log.e(LOG_TAG, "Cannot execute POST on web service, reason was " + e.getMessage(), e);

            if (!isLoadableService(serviceName)) {
                throw new FwkException(e);
            }

            RolApplicationContext.getServiceContext().setOnline(false);
            RolApplicationContext.getServiceContext().setLastErrorTimestamp(new Date().getTime());

            return loadWebServiceResult(serviceName);

        } finally {

            // Closes the same resources as the GET path, plus the output stream.
            StreamUtil.safeClose(bufferedOutputStream);
            StreamUtil.safeClose(bufferedReader);
            StreamUtil.safeClose(inputStreamReader);
            StreamUtil.safeClose(inputStream);
            StreamUtil.safeDisconnect(connection);

        }

        return sb.toString();

    }

    /**
     * The system property rol.api.url, when set, replaces WS_URL_BASE. The service name is
     * concatenated directly, so the base must end with whatever separator the path needs.
     */
    private static String getApiUrl(final String serviceName) {
        return System.getProperty("rol.api.url", WS_URL_BASE) + serviceName;
    }

    /**
     * Sends one ping; exit status 0 counts as online, and so does a connected active network when
     * the ping gets no answer (some networks drop ICMP). If exec fails for the system path, the
     * command is retried using the process PATH. waitFor blocks the calling thread until ping
     * exits. Any IOException or interrupt counts as offline.
     */
    private static boolean isOnline() {
        final Runtime runtime = Runtime.getRuntime();
        // The system property rol.ping.host, when set, overrides the default ping target.
        final String host = System.getProperty("rol.ping.host", "8.8.8.8");
        try {

            Process ipProcess;
            try {
                // Try in the system path
                ipProcess = runtime.exec("/system/bin/ping -c 1 " + host);
            } catch (final Exception exc) {
                // Not found, try in the process path
                ipProcess = runtime.exec("ping -c 1 " + host);
            }
            // Blocks the calling thread until ping exits, so every service call pays the ping's
            // latency first.
            final int exitValue = ipProcess.waitFor();
            // destroy runs only on the success path; if exec or waitFor throws, the process is not
            // destroyed here.
            ipProcess.destroy();
            return exitValue == 0 || isNetworkConnected();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag so callers can still see that the thread was
            // interrupted.
            Thread.currentThread().interrupt();
        }
        return false;
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo returns null in
     * that case.
     */
    private static boolean isNetworkConnected() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) RolApplicationContext.getBusinessContext().getSourceContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Example: an error at time t and a call at t + 120000 gives a delta of 120000, which is under
     * 300000, so the result is true; at t + 300000 the delta is no longer under the limit and the
     * result is false.
     */
    private static boolean isOfflineAfterError() {

        final long lastErrorTimestamp = RolApplicationContext.getServiceContext().getLastErrorTimestamp();
        if (lastErrorTimestamp == 0) {
            return false;
        }
        // The timestamp is read again from the context instead of reusing lastErrorTimestamp; both
        // reads give the same value unless another thread changes it in between.
        final long delta = new Date().getTime() - RolApplicationContext.getServiceContext().getLastErrorTimestamp();

        Log.d(LOG_TAG, "isOfflineAfterError(): " + delta + " ms after last error");

        return delta < WS_OFFLINE_MS_AFTER_ERROR;

    }

    /**
     * Returns "" for services that are not loadable, and otherwise the stored body, or null if
     * nothing has been saved for that name yet.
     */
    private static String loadWebServiceResult(final String serviceName) {

        Log.d(LOG_TAG, "loading web service result");

        try {

            if (!isLoadableService(serviceName)) {
                return "";
            }

            final SharedPreferences wsPrefs = RolApplicationContext.getBusinessContext().getSourceContext()
                    .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

            // Keyed by the bare service name, so GET and POST calls and different parameter sets
            // for one service share a single stored entry.
            return wsPrefs.getString(serviceName, null);

        } catch (final Exception e) {

            Log.e(LOG_TAG, "Cannot load web service result, reason was " + e.getMessage(), e);

            throw new FwkException("Error during loading web service result", e);

        }

    }

    /**
     * Overwrites any earlier body stored for this service; services that are not loadable are
     * skipped silently.
     */
    private static void saveWebServiceResult(final String serviceName, final String result) {

        Log.d(LOG_TAG, "saving web service result");

        try {

            if (!isLoadableService(serviceName)) {
                return;
            }

            final SharedPreferences wsPrefs = RolApplicationContext.getBusinessContext().getSourceContext()
                    .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);

            final SharedPreferences.Editor editor = wsPrefs.edit();
            editor.putString(serviceName, result);

            // commit writes to disk synchronously on the calling thread; its boolean result is
            // ignored.
            editor.commit();

        } catch (final Exception e) {

            Log.e(LOG_TAG, "Cannot save web service result, reason was " + e.getMessage(), e);

            throw new FwkException("Error during saving web service result", e);

        }

    }

    /**
     * Exactly three service names qualify. This list decides both which responses are stored and
     * whether a failure falls back to the stored copy or throws.
     */
    private static boolean isLoadableService(final String serviceName) {
        if (EVENTS_SERVICE_NAME.equals(serviceName)) {
            return true;
        }
        if (CONFIG_SERVICE_NAME.equals(serviceName)) {
            return true;
        }
        if (GET_CURRENT_PROFILE_INFO_SERVICE_NAME.equals(serviceName)) {
            return true;
        }
        return false;
    }

}
