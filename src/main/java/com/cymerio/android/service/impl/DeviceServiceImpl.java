/*
 * Registers this device with the backend. It posts the push deviceId, the platform, the app
 * version, the profile email and the subscribed topics, all read from the business and UI contexts
 * at call time. Nothing is sent while the deviceId is unknown, or when there is neither a profile
 * nor a topic to report. Any exception, including one from the context lookups, is logged and
 * rethrown as FwkException.
 */
package com.cymerio.android.service.impl;

import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.BusinessContext;
import com.cymerio.android.fwk.exception.FwkException;
import com.cymerio.android.service.ServiceConstants;
import com.cymerio.android.service.spec.DeviceService;
import com.cymerio.android.ui.UIContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implementation of {@link DeviceService}
 */
class DeviceServiceImpl implements DeviceService, ServiceConstants {

    @Override
    public void requestUpdateDevice() {

        Log.d(LOG_TAG, "calling requestUpdateDevice");

        try {

            BusinessContext businessContext = RolApplicationContext.getBusinessContext();
            UIContext uiContext = RolApplicationContext.getUiContext();

            // no need to update device with unknown FCM deviceId
            if (businessContext.getDeviceId() == null) {
                return;
            }

            // no need to update device with no profile and without subscribed topics
            if (businessContext.getProfile() == null && businessContext.getSubscribedTopics().isEmpty()) {
                return;
            }

            Map<String, Object> bodyParameters = new LinkedHashMap<>();
            bodyParameters.put(UPDATE_DEVICE_SERVICE_ID, businessContext.getDeviceId());
            // Fixed platform value for this Android client.
            bodyParameters.put(UPDATE_DEVICE_SERVICE_OPERATING_SYSTEM, "ANDROID");
            bodyParameters.put(UPDATE_DEVICE_SERVICE_APPLICATION_VERSION, uiContext.getApplicationVersion());
            // Empty string, not null, when no profile is loaded; for example, a device with topics
            // but no login sends profileEmail "".
            bodyParameters.put(UPDATE_DEVICE_SERVICE_PROFILE_EMAIL, businessContext.getProfile() != null ? businessContext.getProfile().getEmail() : "");
            bodyParameters.put(UPDATE_DEVICE_SERVICE_TOPICS, businessContext.getSubscribedTopics());

            // The response is discarded; only an exception signals failure.
            WebServiceExecutor.executePost(UPDATE_DEVICE_SERVICE_NAME, bodyParameters);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request update device, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting update device", e);
        }
    }
}
