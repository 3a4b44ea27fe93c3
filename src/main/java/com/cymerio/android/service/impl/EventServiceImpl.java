/*
 * Client for the event endpoints: listing events, cancelling a registration and registering for an
 * event. Each method builds an insertion-ordered body map keyed by ServiceConstants names and
 * hands it to WebServiceExecutor. Where a result is expected, it maps the JSON reply with
 * JSONHelper. Any exception is logged and rethrown as FwkException with the cause, including a
 * null argument dereferenced while building the body.
 */
package com.cymerio.android.service.impl;

import android.util.Log;

import com.cymerio.android.data.EventData;
import com.cymerio.android.data.RegistrationData;
import com.cymerio.android.data.RegistrationResponseData;
import com.cymerio.android.fwk.exception.FwkException;
import com.cymerio.android.fwk.json.JSONHelper;
import com.cymerio.android.service.ServiceConstants;
import com.cymerio.android.service.spec.EventService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link EventService}
 */
class EventServiceImpl implements EventService, ServiceConstants {

    @Override
    public List<EventData> requestEvents() {

        Log.d(LOG_TAG, "calling requestEvents");

        try {

            // Empty map: the list takes no parameters but still uses the Map overload of
            // executeGet.
            Map<String, Object> bodyParameters = new LinkedHashMap<>();
            String webServiceResponse = WebServiceExecutor.executeGet(EVENTS_SERVICE_NAME, bodyParameters);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return JSONHelper.convertJsonStringToObject(webServiceResponse, EventData.class);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request events, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting events", e);
        }

    }

    @Override
    public void requestCancelEvent(Long id, String email) {

        Log.d(LOG_TAG, "calling requestCancelEvent");

        try {
            Map<String, Object> bodyParameters = new LinkedHashMap<>();
            // A null id or email is put as is, since LinkedHashMap accepts null values.
            bodyParameters.put(CANCEL_EVENT_SERVICE_ID, id);
            bodyParameters.put(CANCEL_EVENT_SERVICE_EMAIL, email);

            // The response is discarded, so success is the absence of an exception.
            WebServiceExecutor.executePost(CANCEL_EVENT_SERVICE_NAME, bodyParameters);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request cancel event, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting cancel event", e);
        }

    }

    @Override
    public RegistrationResponseData requestRegisterEvent(Long id, RegistrationData registration) {

        Log.d(LOG_TAG, "calling requestRegisterEvent");

        try {
            // LinkedHashMap keeps insertion order, so the body lists id first, then the
            // registrant's fields in this order.
            Map<String, Object> bodyParameters = new LinkedHashMap<>();
            bodyParameters.put(REGISTER_EVENT_SERVICE_ID, id);
            // registration must not be null. A null one fails here with NullPointerException,
            // which the catch wraps into FwkException.
            bodyParameters.put(REGISTER_EVENT_SERVICE_EMAIL_PARAM, registration.getEmail());
            bodyParameters.put(REGISTER_EVENT_SERVICE_FIRST_NAME_PARAM, registration.getFirstName());
            bodyParameters.put(REGISTER_EVENT_SERVICE_LAST_NAME_PARAM, registration.getLastName());
            bodyParameters.put(REGISTER_EVENT_SERVICE_PHONE_NUMBER_PARAM, registration.getPhoneNumber());
            bodyParameters.put(REGISTER_EVENT_SERVICE_LEVEL_PARAM, registration.getLevel());

            String webServiceResponse = WebServiceExecutor.executePost(REGISTER_EVENT_SERVICE_NAME, bodyParameters);

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return JSONHelper.convertJsonStringToObject(webServiceResponse, RegistrationResponseData.class);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request register event, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting register event", e);
        }

    }
}
