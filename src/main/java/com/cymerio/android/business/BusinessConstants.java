/*
 * Constant strings for the business layer: the names of the preference stores, the keys for the
 * entries saved in them, the prefixes of profile parameter codes, and the fixed notification type
 * codes and switch values. Callers build and read stored data through these names, so the same
 * string must be used on both the write and the read side.
 */
package com.cymerio.android.business;

/**
 * Every field of an interface is implicitly public, static and final, so each of these is a
 * compile-time constant that any class can reference.
 */
public interface BusinessConstants {

    // Метка тега (для записи в лог)
    String LOG_TAG                                                  = "RolBusiness";

    // Профиль
    String PROFILE_PREFERENCES_NAME                                 = "Profile Preferences";
    /**
     * Renaming any key or store name here means data saved under the old string is no longer found
     * by a lookup that uses the new one.
     */
    String PROFILE_EMAIL_KEY                                        = "PROFILE_EMAIL_KEY";
    String PROFILE_PASSWORD_KEY                                     = "PROFILE_PASSWORD_KEY";
    String FAVORITES_DATA                                           = "FAVORITES_DATA";
    String FAVORITES_ELEMENTS_KEY                                   = "favorites";

    // Избранные ленты событий (набор типов событий)
    String FAVORITES_PREFERENCES_NAME                               = "Favorites Preferences";
    String FAVORITE_EVENT_TYPE_NAME_KEY                             = "FAVORITE_EVENT_TYPE_NAME_KEY";

    // Цвета
    String COLORS_PREFERENCES_NAME                                  = "Colors Preferences";
    String COLORS_DATA                                              = "COLORS_DATA";
    String COLORS_ELEMENTS_KEY                                      = "colors";
    String COLORS_EVENT_TYPE_NAME_KEY                               = "COLORS_EVENT_TYPE_NAME_KEY";
    String COLORS_COLOR_KEY                                         = "COLORS_COLOR_KEY";

    // Настройки уведомлений
    String NOTIFICATIONS_SUBSCRIPTIONS_PREFERENCES_NAME             = "Notifications Subscriptions Preferences";
    String NOTIFICATIONS_SUBSCRIPTIONS_DATA                         = "NOTIFICATIONS_SUBSCRIPTIONS_DATA";
    String NOTIFICATIONS_SUBSCRIPTIONS_ELEMENTS_KEY                 = "notifications_subscriptions";
    String NOTIFICATIONS_SUBSCRIPTIONS_TYPE_KEY                     = "NOTIFICATIONS_SUBSCRIPTIONS_TYPE_KEY";
    String NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TYPE_NAME_KEY          = "NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TYPE_NAME_KEY";
    String NOTIFICATIONS_SUBSCRIPTIONS_EVENT_ID_KEY                 = "NOTIFICATIONS_SUBSCRIPTIONS_EVENT_ID_KEY";
    String NOTIFICATIONS_SUBSCRIPTIONS_EVENT_BEGIN_DAY_OF_WEEK_KEY  = "NOTIFICATIONS_SUBSCRIPTIONS_EVENT_BEGIN_DAY_OF_WEEK_KEY";
    String NOTIFICATIONS_SUBSCRIPTIONS_EVENT_BEGIN_HOUR_OF_DAY_KEY  = "NOTIFICATIONS_SUBSCRIPTIONS_EVENT_BEGIN_HOUR_OF_DAY_KEY";
    String NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TIME_KEY               = "NOTIFICATIONS_SUBSCRIPTIONS_EVENT_TIME_KEY";
    String NOTIFICATIONS_SUBSCRIPTIONS_MINUTES_BEFORE_BEGINNING_KEY = "NOTIFICATIONS_SUBSCRIPTIONS_MINUTES_BEFORE_BEGINNING_KEY";

    // Данные о текущем профиле
    String PROFILE_PARAMETER_FAVORITES_CODE                         = "Favorites_";
    /**
     * Each prefix ends in an underscore, so a parameter code built from one can be matched by its
     * leading part.
     */
    String PROFILE_PARAMETER_COLORS_CODE                            = "Colors_";
    String PROFILE_PARAMETER_USER_NOTIFICATION_TYPE_CODE            = "UserNotificationTypeCode_";

    // Типовые коды уведомлений
    String NOTIFICATION_TYPE_CODE_BIRTHDAY                          = "BIRTHDAY";
    String NOTIFICATION_TYPE_CODE_NEWYEAR                           = "NEWYEAR";

    // Возможные значения для признаков-переключателей уведомлений
    String NOTIFICATION_ENABLED_VALUE                               = "ENABLED";
    String NOTIFICATION_DISABLED_VALUE                              = "DISABLED";
}
