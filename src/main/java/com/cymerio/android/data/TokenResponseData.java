package com.cymerio.android.data;

/**
 * The token response (holder of the token given at login).
 *
 */
public class TokenResponseData extends AbstractData {
    private String id_token;

    public String getId_token() {
        return id_token;
    }

    public void setId_token(String id_token) {
        this.id_token = id_token;
    }
}
