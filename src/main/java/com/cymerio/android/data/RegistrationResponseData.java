package com.cymerio.android.data;

/**
 * The registration response.
 *
 */
public class RegistrationResponseData extends ResponseData {
}
