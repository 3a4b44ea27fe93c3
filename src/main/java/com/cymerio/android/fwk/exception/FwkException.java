package com.cymerio.android.fwk.exception;

/**
 * The unchecked exception thrown by every layer of the application.
 *
 */
public class FwkException extends RuntimeException {

    public FwkException(String message) {
        super(message);
    }

    public FwkException(Throwable cause) {
        super(cause);
    }

    public FwkException(String message, Throwable cause) {
        super(message, cause);
    }
}
