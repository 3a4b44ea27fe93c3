/*
 * Contract for fetching the configuration data in one request.
 */
package com.cymerio.android.service.spec;

import com.cymerio.android.data.ConfigData;

public interface ConfigService {

    ConfigData requestConfig();
    
}
