package com.cymerio.android.ui.dialog.notifications;

/**
 * Says which subscription fields an event is matched against.
 */
public enum EventNotificationsSubscriptionType {
    EVENT_ID, // Все уведомления о событии (конкретном).
    EVENT_TYPE, // Все уведомления о событиях заданного типа.
    EVENT_TIME_SLOT, // Все уведомления о событиях заданного типа с указанием дня недели и времени начала.
}
