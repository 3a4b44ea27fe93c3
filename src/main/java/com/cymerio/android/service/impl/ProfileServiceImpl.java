/*
 * Client for the profile endpoints: reading the current profile, login, logout, password reset and
 * change, profile creation and update, and updating profile parameters. Each method builds its
 * request body from its arguments, sends it through WebServiceExecutor and logs the reply. It then
 * either maps the reply with JSONHelper or returns the raw string. Any exception is logged and
 * rethrown as FwkException with the cause kept, so callers see one exception type.
 */
package com.cymerio.android.service.impl;

import android.util.Log;

import com.cymerio.android.data.ProfileData;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.data.ProfileResponseData;
import com.cymerio.android.data.TokenResponseData;
import com.cymerio.android.fwk.exception.FwkException;
import com.cymerio.android.fwk.json.JSONHelper;
import com.cymerio.android.service.ServiceConstants;
import com.cymerio.android.service.spec.ProfileService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link ProfileService}
 */
class ProfileServiceImpl implements ProfileService, ServiceConstants {

    @Override
    public ProfileResponseData requestGetCurrentProfileInfo() {

        Log.d(LOG_TAG, "calling requestGetCurrentProfileInfo");

        try {
            // Empty map: this request sends no parameters.
            Map<String, Object> bodyParameters = new LinkedHashMap<>();

            String webServiceResponse = WebServiceExecutor.executeGet(GET_CURRENT_PROFILE_INFO_SERVICE_NAME, bodyParameters);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return JSONHelper.convertJsonStringToObject(webServiceResponse, ProfileResponseData.class);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request get current info profile, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting get current info profile", e);
        }

    }

    @Override
    public TokenResponseData requestLogin(String username, String password) {

        Log.d(LOG_TAG, "calling requestLogin");

        try {
            Map<String, Object> bodyParameters = new LinkedHashMap<>();
            // The credentials go in the POST body, not the URL.
            bodyParameters.put(LOGIN_SERVICE_USERNAME_PARAM, username);
            bodyParameters.put(LOGIN_SERVICE_PASSWORD_PARAM, password);

            String webServiceResponse = WebServiceExecutor.executePost(LOGIN_SERVICE_NAME, bodyParameters);

            // the response holds the token, so its content is not logged
            Log.i(LOG_TAG, "webservice response received");

            // The token response is returned to the caller; this class does not store it in
            // ServiceContext.
            return JSONHelper.convertJsonStringToObject(webServiceResponse, TokenResponseData.class);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request login, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting login", e);
        }

    }

    @Override
    public String requestLogout() {

        Log.d(LOG_TAG, "calling requestLogout");

        try {
            // Logout posts an empty body.
            Map<String, Object> bodyParameters = new LinkedHashMap<>();

            String webServiceResponse = WebServiceExecutor.executePost(LOGOUT_SERVICE_NAME, bodyParameters);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            // Returned unparsed, exactly as the executor gave it.
            return webServiceResponse;

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request logout, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting logout", e);
        }
    }

    @Override
    public String requestResetPassword(String email, String newPassword) {

        Log.d(LOG_TAG, "calling requestResetPassword");

        try {
            Map<String, Object> bodyParameters = new LinkedHashMap<>();
            // The body holds the email and the new password; no current password is sent.
            bodyParameters.put(RESET_PASSWORD_SERVICE_EMAIL_PARAM, email);
            bodyParameters.put(RESET_PASSWORD_SERVICE_PASSWORD_PARAM, newPassword);

            String webServiceResponse = WebServiceExecutor.executePost(RESET_PASSWORD_SERVICE_NAME, bodyParameters);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return webServiceResponse;

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request reset password, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting reset password", e);
        }

    }

    @Override
    public String requestChangePassword(String newPassword) {

        Log.d(LOG_TAG, "calling requestChangePassword");

        try {
            // Uses the String overload: the new password itself is the whole body with no key
            // around it, unlike every other call here.
            String webServiceResponse = WebServiceExecutor.executePost(CHANGE_PASSWORD_SERVICE_NAME, newPassword);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return webServiceResponse;

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request change password, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting change password", e);
        }

    }

    @Override
    public ProfileResponseData requestCreateProfile(ProfileData profile, String password) {

        Log.d(LOG_TAG, "calling requestCreateProfile");

        try {
            Map<String, Object> bodyParameters = new LinkedHashMap<>();
            // A null profile fails here with NullPointerException, which the catch wraps into
            // FwkException.
            bodyParameters.put(CREATE_PROFILE_SERVICE_EMAIL_PARAM, profile.getEmail());
            // The password is sent alongside the profile fields, not taken from ProfileData.
            bodyParameters.put(CREATE_PROFILE_SERVICE_PASSWORD_PARAM, password);
            bodyParameters.put(CREATE_PROFILE_SERVICE_FIRST_NAME_PARAM, profile.getFirstName());
            bodyParameters.put(CREATE_PROFILE_SERVICE_LAST_NAME_PARAM, profile.getLastName());
            // JSONHelper formats the birthday date as a string before it goes into the map.
            bodyParameters.put(CREATE_PROFILE_SERVICE_BIRTHDAY_DATE_PARAM, JSONHelper.formatJSONDate(profile.getBirthdayDate()));
            bodyParameters.put(CREATE_PROFILE_SERVICE_PHONE_NUMBER_PARAM, profile.getPhoneNumber());
            bodyParameters.put(CREATE_PROFILE_SERVICE_LEVEL_PARAM, profile.getLevel());

            String webServiceResponse = WebServiceExecutor.executePost(CREATE_PROFILE_SERVICE_NAME, bodyParameters);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return JSONHelper.convertJsonStringToObject(webServiceResponse, ProfileResponseData.class);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request create profile, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting create profile", e);
        }
    }

    @Override
    public ProfileResponseData requestUpdateProfile(ProfileData profile) {

        Log.d(LOG_TAG, "calling requestUpdateProfile");

        try {
            // The keys are the same as creation minus password, so this call sends no password;
            // the email is sent as a field like the others.
            Map<String, Object> bodyParameters = new LinkedHashMap<>();
            bodyParameters.put(UPDATE_PROFILE_SERVICE_EMAIL_PARAM, profile.getEmail());
            bodyParameters.put(UPDATE_PROFILE_SERVICE_FIRST_NAME_PARAM, profile.getFirstName());
            bodyParameters.put(UPDATE_PROFILE_SERVICE_LAST_NAME_PARAM, profile.getLastName());
            bodyParameters.put(UPDATE_PROFILE_SERVICE_BIRTHDAY_DATE_PARAM, JSONHelper.formatJSONDate(profile.getBirthdayDate()));
            bodyParameters.put(UPDATE_PROFILE_SERVICE_PHONE_NUMBER_PARAM, profile.getPhoneNumber());
            bodyParameters.put(UPDATE_PROFILE_SERVICE_LEVEL_PARAM, profile.getLevel());

            String webServiceResponse = WebServiceExecutor.executePost(UPDATE_PROFILE_SERVICE_NAME, bodyParameters);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return JSONHelper.convertJsonStringToObject(webServiceResponse, ProfileResponseData.class);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request update profile, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting update profile", e);
        }
    }

    @Override
    public ProfileResponseData requestUpdateProfileParameters(List<ProfileParameterData> parameters) {

        Log.d(LOG_TAG, "calling requestUpdateProfileParameters");

        try {
            // A list, not a map: the body is an array with one code/value object per parameter, in
            // input order. For example, parameters (A,1) and (B,2) give
            // [{code:A,value:1},{code:B,value:2}]. An empty list sends an empty array, and a null
            // list fails in the loop and is wrapped.
            List<Map<String, Object>> bodyParameters = new ArrayList<>();
            for (ProfileParameterData currentParameter : parameters) {
                Map<String, Object> currentBodyParameter = new LinkedHashMap<>();
                currentBodyParameter.put(UPDATE_PROFILE_PARAMETERS_CODE_PARAM, currentParameter.getCode());
                currentBodyParameter.put(UPDATE_PROFILE_PARAMETERS_VALUE_PARAM, currentParameter.getValue());
                bodyParameters.add(currentBodyParameter);
            }

            String webServiceResponse = WebServiceExecutor.executePost(UPDATE_PROFILE_PARAMETERS_SERVICE_NAME, bodyParameters);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return JSONHelper.convertJsonStringToObject(webServiceResponse, ProfileResponseData.class);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request update profile parameters, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting update profile parameters", e);
        }

    }
}
