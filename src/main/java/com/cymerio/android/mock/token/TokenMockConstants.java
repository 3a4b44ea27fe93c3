/*
 * Holds the token value that TokenMockManager requires when services run mocked.
 */
package com.cymerio.android.mock.token;

public interface TokenMockConstants {
    String DEFAULT_TOKEN = "1234567890";
}
