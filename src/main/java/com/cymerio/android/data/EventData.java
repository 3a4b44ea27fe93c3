/*
 * Holds one event as JSONHelper builds it from a JSON object. Each field is filled from the key of
 * the same name, and nested objects and arrays become the data types and lists declared here. The
 * formatting helpers read the location, levels and people to build the texts shown on the screens.
 */
package com.cymerio.android.data;

import java.util.Date;
import java.util.List;

/**
 * The event.
 *
 */
public class EventData extends AbstractData {
    private Long id;
    private String name;
    private String description;
    /**
     * JSONHelper parses each of these three dates from the yyyy-MM-dd'T'HH:mm:ss'Z' form, read as
     * UTC; a JSON null gives null.
     */
    private Date creationDate;
    private Date beginDate;
    private Date endDate;
    private EventTypeData type;
    /**
     * formatLocation gives an empty text when this is null.
     */
    private LocationData location;
    private EventStateData state;
    private ImageData image;
    /**
     * The list keeps the received order, and formatShortLevelsDescription takes its first and last
     * entries as a range, so reordering changes that text.
     */
    private List<LevelData> levels;
    /**
     * formatShortPeopleDescription joins these names and drops the null or empty ones.
     */
    private List<String> people;
    private List<RegistrationData> registrations;
    /**
     * This is a primitive, so JSONHelper leaves it at 0 when the key is absent or its value is
     * JSON null, since a null cannot be set on an int field.
     */
    private int maxRegistrations;
    private String externalLink;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public EventTypeData getType() {
        return type;
    }

    public void setType(EventTypeData type) {
        this.type = type;
    }

    public LocationData getLocation() {
        return location;
    }

    public void setLocation(LocationData location) {
        this.location = location;
    }

    public EventStateData getState() {
        return state;
    }

    public void setState(EventStateData state) {
        this.state = state;
    }

    public ImageData getImage() {
        return image;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    public List<LevelData> getLevels() {
        return levels;
    }

    public void setLevels(List<LevelData> levels) {
        this.levels = levels;
    }

    public List<String> getPeople() {
        return people;
    }

    public void setPeople(List<String> people) {
        this.people = people;
    }

    public List<RegistrationData> getRegistrations() {
        return registrations;
    }

    public void setRegistrations(List<RegistrationData> registrations) {
        this.registrations = registrations;
    }

    public int getMaxRegistrations() {
        return maxRegistrations;
    }

    public void setMaxRegistrations(int maxRegistrations) {
        this.maxRegistrations = maxRegistrations;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }
}
