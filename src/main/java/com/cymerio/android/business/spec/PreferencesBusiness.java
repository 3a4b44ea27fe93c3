package com.cymerio.android.business.spec;

import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The preferences business use cases interface.
 *
 */
public interface PreferencesBusiness {

    /**
     * Load the list of names of the last user selected favorite event types.
     */
    public Set<String> loadFavoritesEventTypesNames();

    /**
     * Save the list of names of the last user selected favorite event types.
     * @param favorites The list of names of the last user selected favorite event types.
     */
    public void saveFavoritesEventTypesNames(Set<String> favorites);

    /**
     * Load the list of notifications subscriptions.
     */
    public List<EventNotificationsSubscription> loadNotificationsSubscriptions();

    /**
     * Save the list of notifications subscriptions.
     * @param notificationsSubscriptions The list of notifications subscriptions.
     */
    public void saveNotificationsSubscriptions(List<EventNotificationsSubscription> notificationsSubscriptions);

    /**
     * Load the map of colors for each easy friendly name of event type.
     * NOTE: the key of the Map is the easyFriendlyName of the event type.
     */
    public Map<String, Integer> loadEventTypesColors();

    /**
     * Save the map of colors for each easy friendly name of event type.
     * NOTE: the key of the Map is the easyFriendlyName of the event type.
     * @param eventTypesColors The map of colors for each easy friendly name of event type.
     */
    public void saveEventTypesColors(Map<String, Integer> eventTypesColors);

    /**
     * Get the email of the logged profile.
     */
    public String loadProfileEmail();

    /**
     * Get the password of the logged profile.
     */
    public String loadProfilePassword();

    /**
     * Save email and password of the logged profile.
     */
    public void saveProfileEmailPassword(String email, String password);
}
