/*
 * Fetches the remote configuration with a GET on the config path and maps the JSON reply to
 * ConfigData. Any failure is logged and rethrown as FwkException with the cause kept.
 */
package com.cymerio.android.service.impl;

import android.util.Log;

import com.cymerio.android.data.ConfigData;
import com.cymerio.android.fwk.exception.FwkException;
import com.cymerio.android.fwk.json.JSONHelper;
import com.cymerio.android.service.ServiceConstants;
import com.cymerio.android.service.spec.ConfigService;

/**
 * Implementation of {@link ConfigService}
 */
class ConfigServiceImpl implements ConfigService, ServiceConstants {

    @Override
    public ConfigData requestConfig() {

        Log.d(LOG_TAG, "calling requestConfig");

        try {
            // Uses the String overload with an empty parameter string, since this request sends no
            // parameters.
            String webServiceResponse = WebServiceExecutor.executeGet(CONFIG_SERVICE_NAME, "");

            Log.i(LOG_TAG, "webservice response:" + webServiceResponse);

            return JSONHelper.convertJsonStringToObject(webServiceResponse, ConfigData.class);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Cannot request config, reason was " + e.getMessage(), e);
            throw new FwkException("Error during requesting config", e);
        }
    }
}
