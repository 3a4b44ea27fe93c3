/*
 * Creates the service clients, returning a new implementation instance on each call with no
 * caching. The implementations are package-private, so code outside this package can obtain them
 * only through these methods, typed by their interfaces.
 */
package com.cymerio.android.service.impl;

import com.cymerio.android.service.spec.ConfigService;
import com.cymerio.android.service.spec.DeviceService;
import com.cymerio.android.service.spec.EventService;
import com.cymerio.android.service.spec.ProfileService;

/**
 * Factory of services instances
 */
public class ServiceFactory {

    public static EventService createEventService() {
        return new EventServiceImpl();
    }

    public static ProfileService createProfileService() {
        return new ProfileServiceImpl();
    }

    public static ConfigService createConfigService() {
        return new ConfigServiceImpl();
    }

    public static DeviceService createDeviceService() {
        return new DeviceServiceImpl();
    }

}
