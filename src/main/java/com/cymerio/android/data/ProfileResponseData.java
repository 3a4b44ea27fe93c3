/*
 * Carries the result code inherited from ResponseData together with the profile, its event types
 * and its parameter values. The plain accessors do no checking, so any of these may be null when a
 * response leaves them out.
 */
package com.cymerio.android.data;

import java.util.List;

/**
 * The profile response (container of information about logged profile, supported event types and current profile parameter values).
 *
 */
public class ProfileResponseData extends ResponseData {
    private ProfileData profile;
    private List<EventTypeData> eventTypes;
    /**
     * updateProfileParameters stores this list directly as the business context's profile
     * parameters.
     */
    private List<ProfileParameterData> parameters;

    public ProfileData getProfile() {
        return profile;
    }

    public void setProfile(ProfileData profile) {
        this.profile = profile;
    }

    public List<EventTypeData> getEventTypes() {
        return eventTypes;
    }

    public void setEventTypes(List<EventTypeData> eventTypes) {
        this.eventTypes = eventTypes;
    }

    public List<ProfileParameterData> getParameters() {
        return parameters;
    }

    public void setParameters(List<ProfileParameterData> parameters) {
        this.parameters = parameters;
    }
}
