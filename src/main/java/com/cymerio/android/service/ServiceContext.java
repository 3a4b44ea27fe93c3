/*
 * Holds the session state the service clients share: stored credentials, the remote configuration,
 * a token, a connectivity flag and the time of the last error. Every accessor is synchronized on
 * the instance, so threads see each other's writes. Until init runs, getConfig returns null. init
 * loads the email and then the password from preferences, and then fetches the configuration over
 * the network.
 */
package com.cymerio.android.service;

import com.cymerio.android.BuildConfig;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.ConfigData;
import com.cymerio.android.service.impl.ServiceFactory;

/**
 * Context used for service clients
 */
public class ServiceContext {

    private ConfigData config;
    private String profileEmail;
    private String profilePassword;
    private String token;
    private RolApplicationContext sourceContext;
    /**
     * Starts false until a caller sets it.
     */
    private boolean online = false;
    /**
     * Zero until a caller records an error time.
     */
    private long lastErrorTimestamp = 0L;

    public ServiceContext(RolApplicationContext sourceContext) {
        this.sourceContext = sourceContext;
    }

    /**
     * The lock is held during the config request, so every other accessor blocks until it ends. If
     * the request fails, ConfigServiceImpl throws FwkException: the credentials are already set
     * and config stays unchanged.
     */
    public synchronized void init() {
        setProfileEmail(BusinessFactory.createPreferencesBusiness().loadProfileEmail());
        setProfilePassword(BusinessFactory.createPreferencesBusiness().loadProfilePassword());

        setConfig(ServiceFactory.createConfigService().requestConfig());
    }

    public synchronized RolApplicationContext getSourceContext() {
        return sourceContext;
    }

    /**
     * Reads a build-time flag, so the answer never changes at run time and does not depend on this
     * instance.
     */
    public synchronized boolean isMockedService() {
        return BuildConfig.MOCKED;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void setProfileEmail(String profileEmail) {
        this.profileEmail = profileEmail;
    }

    public synchronized String getProfileEmail() {
        return profileEmail;
    }

    public synchronized void setProfilePassword(String profilePassword) {
        this.profilePassword = profilePassword;
    }

    public synchronized String getProfilePassword() {
        return profilePassword;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized ConfigData getConfig() {
        return config;
    }

    public synchronized void setConfig(ConfigData config) {
        this.config = config;
    }

    public synchronized boolean isOnline() {
        return online;
    }

    public synchronized void setOnline(boolean online) {
        this.online = online;
    }

    public synchronized long getLastErrorTimestamp() {
        return lastErrorTimestamp;
    }

    public synchronized void setLastErrorTimestamp(long lastErrorTimestamp) {
        this.lastErrorTimestamp = lastErrorTimestamp;
    }
}
