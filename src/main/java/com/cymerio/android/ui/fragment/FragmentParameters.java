/*
 * Holds the navigation arguments of one fragment and converts them to and from an Android Bundle
 * under fixed string keys. save writes only the non-null fields and stores enums by ordinal. load
 * reads each key back and uses null for absent keys, except the events filter, which defaults to
 * NO_FILTER. FragmentTemplate keeps an instance in its arguments bundle through these two methods.
 */
package com.cymerio.android.ui.fragment;

import android.os.Bundle;

import com.cymerio.android.ui.fragment.events.EventsFilter;

import java.util.ArrayList;

public class FragmentParameters {

    /**
     * These are the bundle keys; renaming one makes previously saved bundles load that field as
     * absent.
     */
    private static final String ARG_FRAGMENT_ID = "fragmentId";
    private static final String ARG_TITLE = "title";
    private static final String ARG_EVENT_ID = "eventId";
    private static final String ARG_EVENTS_FILTER = "eventsFilter";
    private static final String ARG_SELECTED_TAB_TITLE = "selectedTabTitle";
    private static final String ARG_LIST_VIEW_POSITION = "listViewPosition";
    private static final String ARG_EVENT_TYPES_NAMES = "eventTypesNames";

    /**
     * Every field may be null; save skips null ones and load restores them as null.
     */
    private FragmentId fragmentId;
    private String title;
    private Long eventId;
    /**
     * NO_FILTER is the value both on construction and when load finds no key.
     */
    private EventsFilter eventsFilter = EventsFilter.NO_FILTER;
    private String selectedTabTitle;
    private Integer listViewPosition;
    /**
     * Starts as an empty list, but load sets it to null when the key is missing.
     */
    private ArrayList<String> eventTypesNames = new ArrayList<>();

    /**
     * Enums are stored as ordinals, so reordering the FragmentId or EventsFilter constants would
     * make older bundles load a different constant. For example, an event id of 42 is stored as a
     * long and comes back as Long 42.
     */
    public static void save(Bundle args, FragmentParameters parameters) {

        if (parameters.getFragmentId() != null) {
            args.putInt(ARG_FRAGMENT_ID, parameters.getFragmentId().ordinal());
        }

        if (parameters.getTitle() != null) {
            args.putString(ARG_TITLE, parameters.getTitle());
        }

        if (parameters.getEventId() != null) {
            args.putLong(ARG_EVENT_ID, parameters.getEventId());
        }

        if (parameters.getEventsFilter() != null) {
            args.putInt(ARG_EVENTS_FILTER, parameters.getEventsFilter().ordinal());
        }

        if (parameters.getSelectedTabTitle() != null) {
            args.putString(ARG_SELECTED_TAB_TITLE, parameters.getSelectedTabTitle());
        }

        if (parameters.getListViewPosition() != null) {
            args.putInt(ARG_LIST_VIEW_POSITION, parameters.getListViewPosition());
        }

        if (parameters.getEventTypesNames() != null) {
            args.putStringArrayList(ARG_EVENT_TYPES_NAMES, parameters.getEventTypesNames());
        }
    }

    /**
     * Checks containsKey instead of relying on default values, so an absent int or long becomes
     * null rather than 0.
     */
    public static FragmentParameters load(Bundle args) {

        FragmentParameters parameters = new FragmentParameters();

        // An ordinal outside FragmentId's range throws ArrayIndexOutOfBoundsException.
        parameters.setFragmentId(args.containsKey(ARG_FRAGMENT_ID) ? FragmentId.values()[args.getInt(ARG_FRAGMENT_ID)] : null);

        parameters.setTitle(args.containsKey(ARG_TITLE) ? args.getString(ARG_TITLE) : null);

        parameters.setEventId(args.containsKey(ARG_EVENT_ID) ? args.getLong(ARG_EVENT_ID) : null);

        parameters.setEventsFilter(args.containsKey(ARG_EVENTS_FILTER) ? EventsFilter.values()[args.getInt(ARG_EVENTS_FILTER)] : EventsFilter.NO_FILTER);

        parameters.setSelectedTabTitle(args.containsKey(ARG_SELECTED_TAB_TITLE) ? args.getString(ARG_SELECTED_TAB_TITLE) : null);

        parameters.setListViewPosition(args.containsKey(ARG_LIST_VIEW_POSITION) ? args.getInt(ARG_LIST_VIEW_POSITION) : null);

        parameters.setEventTypesNames(args.containsKey(ARG_EVENT_TYPES_NAMES) ? args.getStringArrayList(ARG_EVENT_TYPES_NAMES) : null);

        return parameters;
    }

    public FragmentId getFragmentId() {
        return fragmentId;
    }

    public void setFragmentId(FragmentId fragmentId) {
        this.fragmentId = fragmentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public EventsFilter getEventsFilter() {
        return eventsFilter;
    }

    public void setEventsFilter(EventsFilter eventsFilter) {
        this.eventsFilter = eventsFilter;
    }

    public String getSelectedTabTitle() {
        return selectedTabTitle;
    }

    public void setSelectedTabTitle(String selectedTabTitle) {
        this.selectedTabTitle = selectedTabTitle;
    }

    public Integer getListViewPosition() {
        return listViewPosition;
    }

    public void setListViewPosition(Integer listViewPosition) {
        this.listViewPosition = listViewPosition;
    }

    /**
     * Returns the list itself, so changes made by the caller affect these parameters.
     */
    public ArrayList<String> getEventTypesNames() {
        return eventTypesNames;
    }

    public void setEventTypesNames(ArrayList<String> eventTypesNames) {
        this.eventTypesNames = eventTypesNames;
    }
}
