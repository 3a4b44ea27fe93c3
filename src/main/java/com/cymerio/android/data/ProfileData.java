/*
 * Holds a profile's contact details, birthday and level; JSONHelper fills it from the JSON keys of
 * the same names.
 */
package com.cymerio.android.data;

import java.util.Date;

/**
 * The profile.
 *
 */
public class ProfileData extends AbstractData {
    private String email;
    private String firstName;
    private String lastName;
    /**
     * JSONHelper parses this from the yyyy-MM-dd'T'HH:mm:ss'Z' form as UTC, and convertMap writes
     * a Date back in that same form. The time of day is therefore that of UTC, not of the device.
     */
    private Date birthdayDate;
    private String phoneNumber;
    /**
     * A plain name here, while EventData keeps LevelData objects.
     */
    private String level;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Date getBirthdayDate() {
        return birthdayDate;
    }

    public void setBirthdayDate(Date birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
