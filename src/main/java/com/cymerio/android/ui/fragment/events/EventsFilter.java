package com.cymerio.android.ui.fragment.events;

/**
 * Which events an events tab keeps. FragmentParameters stores it by ordinal.
 */
public enum EventsFilter {
    NO_FILTER,
    SUBSCRIBED_FILTER
}
