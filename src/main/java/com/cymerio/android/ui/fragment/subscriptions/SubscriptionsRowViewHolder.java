/*
 * Holds references to the ten TextViews that make up one row of the subscriptions table, so code
 * that fills the row can reach each view without looking it up again. The class has no logic of
 * its own: every field stays null until its setter runs, and each getter returns whatever was last
 * stored. The two subscription fields have only value views. The four event fields (name, begin
 * time, type and time slot) each pair a label view with a value view.
 */
package com.cymerio.android.ui.fragment.subscriptions;

import android.widget.TextView;

/**
 * Holder for the table rows.
 *
 */
class SubscriptionsRowViewHolder {
    /**
     * Unlike the event fields below, the subscription type has no label view here, only its value.
     */
    private TextView textSubscriptionTypeValue;
    private TextView textSubscriptionMinutesBeforeValue;
    /**
     * From here on the fields come in label/value pairs, one pair per event attribute.
     */
    private TextView textEventNameLabel;
    private TextView textEventNameValue;
    private TextView textEventBeginTimeLabel;
    private TextView textEventBeginTimeValue;
    private TextView textEventTypeLabel;
    private TextView textEventTypeValue;
    private TextView textEventTimeSlotLabel;
    private TextView textEventTimeSlotValue;

    public TextView getTextSubscriptionTypeValue() {
        return textSubscriptionTypeValue;
    }

    public void setTextSubscriptionTypeValue(TextView textSubscriptionTypeValue) {
        // Stores the reference as given with no null check, so passing null makes the matching
        // getter return null afterwards; the other setters behave the same way.
        this.textSubscriptionTypeValue = textSubscriptionTypeValue;
    }

    public TextView getTextSubscriptionMinutesBeforeValue() {
        return textSubscriptionMinutesBeforeValue;
    }

    public void setTextSubscriptionMinutesBeforeValue(TextView textSubscriptionMinutesBeforeValue) {
        this.textSubscriptionMinutesBeforeValue = textSubscriptionMinutesBeforeValue;
    }

    public TextView getTextEventNameLabel() {
        return textEventNameLabel;
    }

    public void setTextEventNameLabel(TextView textEventNameLabel) {
        this.textEventNameLabel = textEventNameLabel;
    }

    public TextView getTextEventNameValue() {
        return textEventNameValue;
    }

    public void setTextEventNameValue(TextView textEventNameValue) {
        this.textEventNameValue = textEventNameValue;
    }

    public TextView getTextEventBeginTimeLabel() {
        return textEventBeginTimeLabel;
    }

    public void setTextEventBeginTimeLabel(TextView textEventBeginTimeLabel) {
        this.textEventBeginTimeLabel = textEventBeginTimeLabel;
    }

    public TextView getTextEventBeginTimeValue() {
        return textEventBeginTimeValue;
    }

    public void setTextEventBeginTimeValue(TextView textEventBeginTimeValue) {
        this.textEventBeginTimeValue = textEventBeginTimeValue;
    }

    public TextView getTextEventTypeLabel() {
        return textEventTypeLabel;
    }

    public void setTextEventTypeLabel(TextView textEventTypeLabel) {
        this.textEventTypeLabel = textEventTypeLabel;
    }

    public TextView getTextEventTypeValue() {
        return textEventTypeValue;
    }

    public void setTextEventTypeValue(TextView textEventTypeValue) {
        this.textEventTypeValue = textEventTypeValue;
    }

    public TextView getTextEventTimeSlotLabel() {
        return textEventTimeSlotLabel;
    }

    public void setTextEventTimeSlotLabel(TextView textEventTimeSlotLabel) {
        this.textEventTimeSlotLabel = textEventTimeSlotLabel;
    }

    public TextView getTextEventTimeSlotValue() {
        return textEventTimeSlotValue;
    }

    public void setTextEventTimeSlotValue(TextView textEventTimeSlotValue) {
        this.textEventTimeSlotValue = textEventTimeSlotValue;
    }
}
