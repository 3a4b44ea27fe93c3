package com.cymerio.android.data;

/**
 * The profile parameter (an additional field of the profile).
 *
 */
public class ProfileParameterData extends AbstractData {
    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
