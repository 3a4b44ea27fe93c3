/*
 * Builds one list row per notification subscription and fills the row layout according to the
 * subscription's type. getView inflates a row when none is recycled and attaches a click listener
 * that carries a fresh event for this subscription. It then takes the text views from a holder and
 * shows and fills only the fields the type needs. Event id rows show the event's name and begin
 * time, time slot rows show the event type and a day-and-hour slot, and event type rows show only
 * the event type. The reminder offset text comes from the minutes before beginning.
 */
package com.cymerio.android.ui.fragment.subscriptions;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.fwk.format.DateFormatHelper;
import com.cymerio.android.ui.UIConstants;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsMinutesBeforeBeginning;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;

import java.util.Calendar;
import java.util.List;

class SubscriptionsRowAdapter extends ArrayAdapter<EventNotificationsSubscription> implements UIConstants {

    /**
     * The fragment, which each row listener uses to create its own action event.
     */
    private FwkUIActionEvtFactory<SubscriptionsActionEvt> actionEvtFactory;

    public SubscriptionsRowAdapter(Context context, FwkUIActionEvtFactory<SubscriptionsActionEvt> actionEvtFactory, List<EventNotificationsSubscription> subscriptions) {
        // Resource id 0 is passed because getView inflates the row layout itself; the list passed
        // in is the one the rows show.
        super(context, 0, subscriptions);
        this.actionEvtFactory = actionEvtFactory;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final EventNotificationsSubscription subscription = getItem(position);

        // A null view means no recycled row is available, so the row layout is inflated without
        // attaching it to the parent.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_subscription_row, parent, false);
        }

        // A new listener is set on every bind, recycled or not, so a reused row never keeps the
        // previous subscription. Each listener also asks the factory for a new event.
        view.setOnClickListener(new SubscriptionsRowClickListener(actionEvtFactory, subscription));

        // The holder is taken from the view tag when one is present; otherwise it is built by
        // looking up all ten text views.
        SubscriptionsRowViewHolder viewHolder = (SubscriptionsRowViewHolder) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SubscriptionsRowViewHolder();
            viewHolder.setTextSubscriptionTypeValue(view.findViewById(R.id.textSubscriptionTypeValue));
            viewHolder.setTextSubscriptionMinutesBeforeValue(view.findViewById(R.id.textSubscriptionMinutesBeforeValue));
            viewHolder.setTextEventNameLabel(view.findViewById(R.id.textEventNameLabel));
            viewHolder.setTextEventNameValue(view.findViewById(R.id.textEventNameValue));
            viewHolder.setTextEventBeginTimeLabel(view.findViewById(R.id.textEventBeginTimeLabel));
            viewHolder.setTextEventBeginTimeValue(view.findViewById(R.id.textEventBeginTimeValue));
            viewHolder.setTextEventTypeLabel(view.findViewById(R.id.textEventTypeLabel));
            viewHolder.setTextEventTypeValue(view.findViewById(R.id.textEventTypeValue));
            viewHolder.setTextEventTimeSlotLabel(view.findViewById(R.id.textEventTimeSlotLabel));
            viewHolder.setTextEventTimeSlotValue(view.findViewById(R.id.textEventTimeSlotValue));
        }

        try {
            // Every case sets the visibility of all eight event fields, because a recycled row may
            // carry the layout of another type. A type matching no case leaves them as they were,
            // and a null type throws NullPointerException here.
            switch (subscription.getType()) {
                case EVENT_ID: {
                    viewHolder.getTextEventNameLabel().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventNameValue().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventBeginTimeLabel().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventBeginTimeValue().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventTypeLabel().setVisibility(View.GONE);
                    viewHolder.getTextEventTypeValue().setVisibility(View.GONE);
                    viewHolder.getTextEventTimeSlotLabel().setVisibility(View.GONE);
                    viewHolder.getTextEventTimeSlotValue().setVisibility(View.GONE);
                    viewHolder.getTextSubscriptionTypeValue().setText(getContext().getString(R.string.notifications_subscriptions_type_event_id));
                    // The event is looked up only for its name; the begin time shown comes from
                    // the subscription's own stored time.
                    final EventData event = RolApplicationContext.getBusinessContext().getEvent(subscription.getEventId());
                    if (event != null) {
                        // The stored time is read as epoch milliseconds into a calendar in the
                        // default time zone for formatting.
                        final Calendar beginDateCal = Calendar.getInstance();
                        beginDateCal.setTimeInMillis(subscription.getEventTime());
                        viewHolder.getTextEventNameValue().setText(event.getName());
                        viewHolder.getTextEventBeginTimeValue().setText(DateFormatHelper.formatDateTime(beginDateCal));
                    } else {
                        viewHolder.getTextEventNameValue().setText(getContext().getResources().getString(R.string.subscriptions_unknown_event));
                        viewHolder.getTextEventBeginTimeValue().setText(getContext().getResources().getString(R.string.subscriptions_unknown_begin_time));
                    }
                    break;
                }
                case EVENT_TIME_SLOT: {
                    viewHolder.getTextEventNameLabel().setVisibility(View.GONE);
                    viewHolder.getTextEventNameValue().setVisibility(View.GONE);
                    viewHolder.getTextEventBeginTimeLabel().setVisibility(View.GONE);
                    viewHolder.getTextEventBeginTimeValue().setVisibility(View.GONE);
                    viewHolder.getTextEventTypeLabel().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventTypeValue().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventTimeSlotLabel().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventTimeSlotValue().setVisibility(View.VISIBLE);
                    viewHolder.getTextSubscriptionTypeValue().setText(getContext().getString(R.string.notifications_subscriptions_type_event_time_slot));
                    viewHolder.getTextEventTypeValue().setText(subscription.getEventTypeName());
                    // The slot text joins five parts in order: lead text, day name, middle text,
                    // hour and trailing text. For hour 9 the fourth part is "9", with no padding
                    // or minutes.
                    final String slotText1 = getContext().getResources().getString(R.string.subscriptions_event_time_slot_1);
                    final String slotText2 = DateFormatHelper.formatDayOfWeek(subscription.getEventBeginDayOfWeek());
                    final String slotText3 = getContext().getResources().getString(R.string.subscriptions_event_time_slot_2);
                    final String slotText4 = String.valueOf(subscription.getEventBeginHourOfDay());
                    final String slotText5 = getContext().getResources().getString(R.string.subscriptions_event_time_slot_3);
                    viewHolder.getTextEventTimeSlotValue().setText(slotText1 + slotText2 + slotText3 + slotText4 + slotText5);
                    break;
                }
                // Event type rows show only the type field, with the slot hidden.
                case EVENT_TYPE: {
                    viewHolder.getTextEventNameLabel().setVisibility(View.GONE);
                    viewHolder.getTextEventNameValue().setVisibility(View.GONE);
                    viewHolder.getTextEventBeginTimeLabel().setVisibility(View.GONE);
                    viewHolder.getTextEventBeginTimeValue().setVisibility(View.GONE);
                    viewHolder.getTextEventTypeLabel().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventTypeValue().setVisibility(View.VISIBLE);
                    viewHolder.getTextEventTimeSlotLabel().setVisibility(View.GONE);
                    viewHolder.getTextEventTimeSlotValue().setVisibility(View.GONE);
                    viewHolder.getTextSubscriptionTypeValue().setText(getContext().getString(R.string.notifications_subscriptions_type_event_type));
                    viewHolder.getTextEventTypeValue().setText(subscription.getEventTypeName());
                    break;
                }
            }

            // The offset is matched by identity against five constants; a value matching none of
            // them leaves the text as it was.
            if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.HALF_HOUR) {
                viewHolder.getTextSubscriptionMinutesBeforeValue().setText(getContext().getResources().getString(R.string.subscriptions_30_minutes_before));
            } else if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.ONE_HOUR) {
                viewHolder.getTextSubscriptionMinutesBeforeValue().setText(getContext().getResources().getString(R.string.subscriptions_60_minutes_before));
            } else if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.TWO_HOURS) {
                viewHolder.getTextSubscriptionMinutesBeforeValue().setText(getContext().getResources().getString(R.string.subscriptions_120_minutes_before));
            } else if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.ONE_DAY) {
                viewHolder.getTextSubscriptionMinutesBeforeValue().setText(getContext().getResources().getString(R.string.subscriptions_1440_minutes_before));
            } else if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.TWO_DAYS) {
                viewHolder.getTextSubscriptionMinutesBeforeValue().setText(getContext().getResources().getString(R.string.subscriptions_2880_minutes_before));
            }

            return view;
        } catch (Exception ex) {
            // Any failure while filling the row is logged with its message and rethrown, so the
            // list still receives it.
            Log.e(LOG_TAG, "Cannot retrieve subscription " + ex.getMessage(), ex);
            throw ex;
        }
    }
}
