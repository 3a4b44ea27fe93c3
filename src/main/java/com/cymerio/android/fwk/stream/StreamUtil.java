/*
 * Closes a stream or disconnects an HTTP connection, catching and discarding any exception the
 * call throws (a null argument's NullPointerException included), so callers never see a failure.
 */
package com.cymerio.android.fwk.stream;

import java.io.Closeable;
import java.net.HttpURLConnection;

/**
 * Define utilities to manage streams.
 *
 */
public class StreamUtil {

    public static void safeClose(Closeable stream) {
        try {
            stream.close();
        }
        catch (Exception e) {
        }
    }

    public static void safeDisconnect(HttpURLConnection urlConnection) {
        try {
            urlConnection.disconnect();
        }
        catch (Exception e) {
        }
    }
}
