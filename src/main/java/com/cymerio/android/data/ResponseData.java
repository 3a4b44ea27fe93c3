package com.cymerio.android.data;

/**
 * The response (holder of the result code of a request).
 *
 */
public class ResponseData extends AbstractData {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
