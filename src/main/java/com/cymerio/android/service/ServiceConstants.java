/*
 * Shared string constants for the web service layer: a log tag, a base URL, HTTP header names and
 * methods, and for each endpoint its path plus the body keys its parameters are sent under.
 * Service implementations implement this interface so they can use the names unqualified. They
 * pass an endpoint path as serviceName to the executor and use the key constants in the body maps
 * they build.
 */
package com.cymerio.android.service;

public interface ServiceConstants {

    /**
     * Tag passed to every android.util.Log call in the service implementations, so their output
     * can be filtered together.
     */
    public static final String LOG_TAG = "RolService";

    public static final String WS_URL_BASE = "https://api.service.example";
    /**
     * Standard URL query delimiters; a query built with them reads like ?a=1&b=2.
     */
    public static final String URL_PARAMETERS_SEPARATOR = "?";
    public static final String URL_PARAM_SEPARATOR = "&";
    public static final String URL_VALUE_SEPARATOR = "=";
    /**
     * Standard charset name, usable wherever Java accepts a charset by name.
     */
    public static final String UTF8_CHARSET = "UTF-8";
    /**
     * Header name and value declaring a JSON body.
     */
    public static final String WS_CONTENT_TYPE_PARAM = "Content-Type";
    public static final String WS_CONTENT_TYPE_VALUE = "application/json";
    /**
     * Standard HTTP header names for body length and authorization.
     */
    public static final String WS_CONTENT_LENGTH_PARAM = "Content-Length";
    public static final String WS_AUTHORIZATION_PARAM = "Authorization";
    public static final String WS_GET_REQUEST = "GET";
    public static final String WS_POST_REQUEST = "POST";

    /**
     * Endpoint paths are given to WebServiceExecutor as serviceName. EventServiceImpl sends the id
     * and email of a cancel request under these two keys.
     */
    public static final String CANCEL_EVENT_SERVICE_NAME = "/event/cancel";
    public static final String CANCEL_EVENT_SERVICE_ID = "id";
    public static final String CANCEL_EVENT_SERVICE_EMAIL = "email";

    /**
     * Fetched with GET; MockedWebServiceExecutor answers only this path, from a raw resource.
     */
    public static final String EVENTS_SERVICE_NAME = "/event/list";

    /**
     * The login body carries the username and password under these keys; ProfileServiceImpl posts
     * them in the body, not the URL.
     */
    public static final String LOGIN_SERVICE_NAME = "/profile/login";
    public static final String LOGIN_SERVICE_USERNAME_PARAM = "username";
    public static final String LOGIN_SERVICE_PASSWORD_PARAM = "password";

    public static final String LOGOUT_SERVICE_NAME = "/profile/logout";

    public static final String RESET_PASSWORD_SERVICE_NAME = "/profile/reset-password";
    public static final String RESET_PASSWORD_SERVICE_EMAIL_PARAM = "email";
    public static final String RESET_PASSWORD_SERVICE_PASSWORD_PARAM = "password";

    /**
     * There are no key constants here because ProfileServiceImpl posts the new password as the
     * whole body string.
     */
    public static final String CHANGE_PASSWORD_SERVICE_NAME = "/profile/change-password";

    public static final String UPDATE_PROFILE_SERVICE_NAME = "/profile/update";
    public static final String UPDATE_PROFILE_SERVICE_EMAIL_PARAM = "email";
    public static final String UPDATE_PROFILE_SERVICE_FIRST_NAME_PARAM = "firstName";
    public static final String UPDATE_PROFILE_SERVICE_LAST_NAME_PARAM = "lastName";
    public static final String UPDATE_PROFILE_SERVICE_BIRTHDAY_DATE_PARAM = "birthdayDate";
    public static final String UPDATE_PROFILE_SERVICE_PHONE_NUMBER_PARAM = "phoneNumber";
    public static final String UPDATE_PROFILE_SERVICE_LEVEL_PARAM = "level";

    /**
     * The body is a list of objects, each holding a code key and a value key, one object per
     * parameter.
     */
    public static final String UPDATE_PROFILE_PARAMETERS_SERVICE_NAME = "/profile/change-parameters";
    public static final String UPDATE_PROFILE_PARAMETERS_VALUE_PARAM = "value";
    public static final String UPDATE_PROFILE_PARAMETERS_CODE_PARAM = "code";

    /**
     * These key values repeat the update keys, with password added.
     */
    public static final String CREATE_PROFILE_SERVICE_NAME = "/profile/create";
    public static final String CREATE_PROFILE_SERVICE_EMAIL_PARAM = "email";
    public static final String CREATE_PROFILE_SERVICE_PASSWORD_PARAM = "password";
    public static final String CREATE_PROFILE_SERVICE_FIRST_NAME_PARAM = "firstName";
    public static final String CREATE_PROFILE_SERVICE_LAST_NAME_PARAM = "lastName";
    public static final String CREATE_PROFILE_SERVICE_BIRTHDAY_DATE_PARAM = "birthdayDate";
    public static final String CREATE_PROFILE_SERVICE_PHONE_NUMBER_PARAM = "phoneNumber";
    public static final String CREATE_PROFILE_SERVICE_LEVEL_PARAM = "level";

    /**
     * Requested by ServiceContext.init through ConfigServiceImpl.
     */
    public static final String CONFIG_SERVICE_NAME = "/get-config";

    public static final String GET_CURRENT_PROFILE_INFO_SERVICE_NAME = "/profile/info";

    public static final String REGISTER_EVENT_SERVICE_NAME = "/event/register";
    public static final String REGISTER_EVENT_SERVICE_ID = "id";
    public static final String REGISTER_EVENT_SERVICE_EMAIL_PARAM = "email";
    public static final String REGISTER_EVENT_SERVICE_FIRST_NAME_PARAM = "firstName";
    public static final String REGISTER_EVENT_SERVICE_LAST_NAME_PARAM = "lastName";
    public static final String REGISTER_EVENT_SERVICE_PHONE_NUMBER_PARAM = "phoneNumber";
    public static final String REGISTER_EVENT_SERVICE_LEVEL_PARAM = "level";

    /**
     * Body keys of the device update. The topics key carries the subscribed topic collection
     * itself, not a string.
     */
    public static final String UPDATE_DEVICE_SERVICE_NAME = "/update-device";
    public static final String UPDATE_DEVICE_SERVICE_ID = "deviceId";
    public static final String UPDATE_DEVICE_SERVICE_OPERATING_SYSTEM = "operatingSystem";
    public static final String UPDATE_DEVICE_SERVICE_APPLICATION_VERSION = "applicationVersion";
    public static final String UPDATE_DEVICE_SERVICE_PROFILE_EMAIL = "profileEmail";
    public static final String UPDATE_DEVICE_SERVICE_TOPICS = "topics";

    /**
     * Returned by MockedWebServiceExecutor for every request it has no mock file for.
     */
    public static final String MOCK_UNKNOWN_SERVICE = "???";

    public static final String CHANNEL_ID = "my_channel_01";
    public static final String CHANNEL_NAME = "Simplified Coding Notification";
    public static final String CHANNEL_DESCRIPTION = "www.simplifiedcoding.net";
}
