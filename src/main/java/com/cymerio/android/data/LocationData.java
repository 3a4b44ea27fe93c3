/*
 * Holds the place of an event, filled by JSONHelper key by key from the field names.
 * formatLocation joins the name, street address, postal code and city into one line and drops the
 * parts that are null or empty.
 */
package com.cymerio.android.data;

/**
 * The location of an event.
 *
 */
public class LocationData extends AbstractData {
    private Long id;
    private String name;
    private String streetAddress;
    /**
     * JSONHelper turns any JSON value into a String through toString, so a postal code sent as the
     * number 59000 still arrives as 59000 in text.
     */
    private String postalCode;
    private String city;
    private String stateProvince;
    private String region;
    private String country;
    /**
     * These are boxed so that a missing coordinate stays null. JSONHelper converts any JSON number
     * with doubleValue, so an integer 3 becomes 3.0.
     */
    private Double latitude;
    private Double longitude;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public void setStateProvince(String stateProvince) {
        this.stateProvince = stateProvince;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
