/*
 * Lets the user edit the notification subscriptions of the event shown by the current fragment.
 * onCreateView looks up that event through the event id in FragmentHelper's current fragment
 * parameters. It then mirrors the event's existing subscriptions into a type radio group, a master
 * switch and five offset check boxes. The switch's change listener only shows or hides the offset
 * section. On validate, onClick replaces the event's subscriptions in the business context's
 * shared list with one per ticked offset, persists that list, refreshes the subscribed topics and
 * recolours the notifications button; cancel just dismisses.
 */
package com.cymerio.android.ui.dialog.notifications;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.EventData;
import com.cymerio.android.ui.fragment.FragmentHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for both buttons and for the switch, so onClick tells the two buttons
 * apart by view id.
 */
public class NotificationsSubscriptionsDialogFragment extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Selects which kind of subscription validate creates: per event id, per event type or per
     * time slot.
     */
    private RadioGroup radioGroupType;
    private TextView textViewMinutesTitle;
    /**
     * There is one check box per offset before the event begins, with minute values matching their
     * names, and onClick maps each to one EventNotificationsMinutesBeforeBeginning constant.
     */
    private CheckBox checkBox30MinutesBefore;
    private CheckBox checkBox60MinutesBefore;
    private CheckBox checkBox120MinutesBefore;
    private CheckBox checkBox1440MinutesBefore;
    private CheckBox checkBox2880MinutesBefore;
    /**
     * Master switch; when it is off, validate creates no subscriptions whatever the check boxes
     * say, which leaves the event with none.
     */
    private Switch switchSubscriptionsEnabled;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, because the DialogFragment puts the returned view into its
        // own dialog.
        View view = inflater.inflate(R.layout.notifications_subscriptions_dialog, null);
        // Not cancelable, so a back press or an outside touch does not close it; only the two
        // buttons end the dialog.
        setCancelable(false);

        radioGroupType = view.findViewById(R.id.radioGroupType);
        textViewMinutesTitle = view.findViewById(R.id.textViewMinutesTitle);
        checkBox30MinutesBefore = view.findViewById(R.id.checkBox30MinutesBefore);
        checkBox60MinutesBefore = view.findViewById(R.id.checkBox60MinutesBefore);
        checkBox120MinutesBefore = view.findViewById(R.id.checkBox120MinutesBefore);
        checkBox1440MinutesBefore = view.findViewById(R.id.checkBox1440MinutesBefore);
        checkBox2880MinutesBefore = view.findViewById(R.id.checkBox2880MinutesBefore);
        switchSubscriptionsEnabled = view.findViewById(R.id.switchSubscriptionsEnabled);
        Button buttonCancel = view.findViewById(R.id.buttonCancel);
        Button buttonValidate = view.findViewById(R.id.buttonValidate);

        // This is the default type when the event has no subscriptions; any subscription found in
        // the loop below overrides it.
        radioGroupType.check(R.id.radioButtonEventId);

        // The event comes from the top fragment's parameters, so the dialog relies on the fragment
        // that opened it still being current and carrying an event id.
        EventData event = RolApplicationContext.getBusinessContext().getEvent(FragmentHelper.getCurrentFragment().getParameters().getEventId());

        // Start from the unsubscribed state, with the offset section hidden and the switch off.
        // The switch listener is registered only at the end, so the setChecked calls here and in
        // the loop do not fire onCheckedChanged, and visibility is set by hand.
        textViewMinutesTitle.setVisibility(View.GONE);
        checkBox30MinutesBefore.setVisibility(View.GONE);
        checkBox60MinutesBefore.setVisibility(View.GONE);
        checkBox120MinutesBefore.setVisibility(View.GONE);
        checkBox1440MinutesBefore.setVisibility(View.GONE);
        checkBox2880MinutesBefore.setVisibility(View.GONE);
        switchSubscriptionsEnabled.setChecked(false);

        // Each existing subscription of this event sets the radio group to its own type, so when
        // several exist the type of the last one is what is shown.
        for (EventNotificationsSubscription subscription : NotificationsHelper.getEventNotificationsSubscriptions(event)) {

            switch (subscription.getType()) {
                case EVENT_ID :
                    radioGroupType.check(R.id.radioButtonEventId);
                    break;
                case EVENT_TYPE :
                    radioGroupType.check(R.id.radioButtonEventType);
                    break;
                case EVENT_TIME_SLOT :
                    radioGroupType.check(R.id.radioButtonEventTimeSlot);
                    break;
            }

            // Any recognised offset reveals the whole offset section, ticks the matching box and
            // turns the switch on. For example, subscriptions at ONE_HOUR and ONE_DAY leave the 60
            // and 1440 boxes ticked.
            if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.HALF_HOUR) {

                textViewMinutesTitle.setVisibility(View.VISIBLE);
                checkBox30MinutesBefore.setVisibility(View.VISIBLE);
                checkBox60MinutesBefore.setVisibility(View.VISIBLE);
                checkBox120MinutesBefore.setVisibility(View.VISIBLE);
                checkBox1440MinutesBefore.setVisibility(View.VISIBLE);
                checkBox2880MinutesBefore.setVisibility(View.VISIBLE);
                checkBox30MinutesBefore.setChecked(true);
                switchSubscriptionsEnabled.setChecked(true);
            }
            else if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.ONE_HOUR) {

                textViewMinutesTitle.setVisibility(View.VISIBLE);
                checkBox30MinutesBefore.setVisibility(View.VISIBLE);
                checkBox60MinutesBefore.setVisibility(View.VISIBLE);
                checkBox120MinutesBefore.setVisibility(View.VISIBLE);
                checkBox1440MinutesBefore.setVisibility(View.VISIBLE);
                checkBox2880MinutesBefore.setVisibility(View.VISIBLE);
                checkBox60MinutesBefore.setChecked(true);
                switchSubscriptionsEnabled.setChecked(true);
            }
            else if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.TWO_HOURS) {

                textViewMinutesTitle.setVisibility(View.VISIBLE);
                checkBox30MinutesBefore.setVisibility(View.VISIBLE);
                checkBox60MinutesBefore.setVisibility(View.VISIBLE);
                checkBox120MinutesBefore.setVisibility(View.VISIBLE);
                checkBox1440MinutesBefore.setVisibility(View.VISIBLE);
                checkBox2880MinutesBefore.setVisibility(View.VISIBLE);
                checkBox120MinutesBefore.setChecked(true);
                switchSubscriptionsEnabled.setChecked(true);
            }
            else if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.ONE_DAY) {

                textViewMinutesTitle.setVisibility(View.VISIBLE);
                checkBox30MinutesBefore.setVisibility(View.VISIBLE);
                checkBox60MinutesBefore.setVisibility(View.VISIBLE);
                checkBox120MinutesBefore.setVisibility(View.VISIBLE);
                checkBox1440MinutesBefore.setVisibility(View.VISIBLE);
                checkBox2880MinutesBefore.setVisibility(View.VISIBLE);
                checkBox1440MinutesBefore.setChecked(true);
                switchSubscriptionsEnabled.setChecked(true);
            }
            else if (subscription.getMinutesBeforeBeginning() == EventNotificationsMinutesBeforeBeginning.TWO_DAYS) {

                textViewMinutesTitle.setVisibility(View.VISIBLE);
                checkBox30MinutesBefore.setVisibility(View.VISIBLE);
                checkBox60MinutesBefore.setVisibility(View.VISIBLE);
                checkBox120MinutesBefore.setVisibility(View.VISIBLE);
                checkBox1440MinutesBefore.setVisibility(View.VISIBLE);
                checkBox2880MinutesBefore.setVisibility(View.VISIBLE);
                checkBox2880MinutesBefore.setChecked(true);
                switchSubscriptionsEnabled.setChecked(true);
            }
        }

        buttonCancel.setOnClickListener(this);

        buttonValidate.setOnClickListener(this);

        // Attached only after the initial state has been applied, so that applying it did not
        // trigger the listener.
        switchSubscriptionsEnabled.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {

        // Read before branching; below, it decides whether any ticked offset box counts at all.
        boolean enabled = switchSubscriptionsEnabled.isChecked();

        // Cancel discards every change made in the dialog, since nothing is written before
        // validate.
        if (view.getId() == R.id.buttonCancel) {

            dismiss();

        }
        else if (view.getId() == R.id.buttonValidate) {

            EventNotificationsSubscriptionType type;

            // Maps the checked radio button to a type; if none is checked the method returns and
            // the dialog stays open.
            if (radioGroupType.getCheckedRadioButtonId() == R.id.radioButtonEventId) {
                type = EventNotificationsSubscriptionType.EVENT_ID;
            } else if (radioGroupType.getCheckedRadioButtonId() == R.id.radioButtonEventTimeSlot) {
                type = EventNotificationsSubscriptionType.EVENT_TIME_SLOT;
            } else if (radioGroupType.getCheckedRadioButtonId() == R.id.radioButtonEventType) {
                type = EventNotificationsSubscriptionType.EVENT_TYPE;
            } else {
                return;
            }

            // Looked up again from the current fragment's event id, the same way as in
            // onCreateView.
            EventData event = RolApplicationContext.getBusinessContext().getEvent(FragmentHelper.getCurrentFragment().getParameters().getEventId());

            // Every existing subscription of this event is dropped first, so the new set replaces
            // the old one instead of adding to it.
            RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().removeAll(NotificationsHelper.getEventNotificationsSubscriptions(event));

            // A type subscription concerns every event sharing the type name, so subscriptions for
            // that type name from any event are removed as well, and the new ones do not stack on
            // older ones.
            if (type == EventNotificationsSubscriptionType.EVENT_TYPE) {

                String eventTypeName = event.getType().getName();
                // Matches are collected into a separate list and removed afterwards, because
                // removing from the same list inside the for-each would throw
                // ConcurrentModificationException.
                List<EventNotificationsSubscription> eventNotificationsSubscriptionsToRemove = new ArrayList<>();

                for (EventNotificationsSubscription subscription : RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions()) {

                    if (eventTypeName.equals(subscription.getEventTypeName())) {
                        eventNotificationsSubscriptionsToRemove.add(subscription);
                    }
                }

                RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().removeAll(eventNotificationsSubscriptionsToRemove);
            }

            // Offsets are gathered in ascending order and the list stays empty while the switch is
            // off. For example, switch on with the 30 and 2880 boxes ticked gives [HALF_HOUR,
            // TWO_DAYS], and so two subscriptions of the chosen type.
            List<EventNotificationsMinutesBeforeBeginning> minutesBeforeBeginningList = new ArrayList<>();

            if (enabled && checkBox30MinutesBefore.isChecked()) {
                minutesBeforeBeginningList.add(EventNotificationsMinutesBeforeBeginning.HALF_HOUR);
            }
            if (enabled && checkBox60MinutesBefore.isChecked()) {
                minutesBeforeBeginningList.add(EventNotificationsMinutesBeforeBeginning.ONE_HOUR);
            }
            if (enabled && checkBox120MinutesBefore.isChecked()) {
                minutesBeforeBeginningList.add(EventNotificationsMinutesBeforeBeginning.TWO_HOURS);
            }
            if (enabled && checkBox1440MinutesBefore.isChecked()) {
                minutesBeforeBeginningList.add(EventNotificationsMinutesBeforeBeginning.ONE_DAY);
            }
            if (enabled && checkBox2880MinutesBefore.isChecked()) {
                minutesBeforeBeginningList.add(EventNotificationsMinutesBeforeBeginning.TWO_DAYS);
            }

            List<EventNotificationsSubscription> subscriptions = new ArrayList<>();

            for (EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning : minutesBeforeBeginningList) {
                subscriptions.add(NotificationsHelper.createEventNotificationsSubscription(event, type, minutesBeforeBeginning));
            }

            RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().addAll(subscriptions);

            // The whole shared list is persisted, not just this event's part, and then the topics
            // derived from it are refreshed.
            BusinessFactory.createPreferencesBusiness().saveNotificationsSubscriptions(RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions());

            RolApplicationContext.getBusinessContext().updateSubscribedTopics();

            // The button colour reflects whether this event still has subscriptions after the
            // update; after validating with the switch off the list is empty, so the add colour is
            // used.
            if (NotificationsHelper.getEventNotificationsSubscriptions(event).isEmpty()) {

                RolApplicationContext.getUiContext().getNotificationsButton().setBackgroundTintList(ColorStateList.valueOf(
                        view.getResources().getColor(R.color.colorToAddNotifications)));
            }
            else {

                RolApplicationContext.getUiContext().getNotificationsButton().setBackgroundTintList(ColorStateList.valueOf(
                        view.getResources().getColor(R.color.colorToRemoveNotifications)));
            }

            // Reached only after saving; the early return above leaves the dialog open.
            dismiss();
        }
    }

    /**
     * Only toggles visibility and keeps the tick states, so hiding and then showing restores the
     * earlier choices, while onClick ignores them as long as the switch is off.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {

        textViewMinutesTitle.setVisibility(checked ? View.VISIBLE : View.GONE);
        checkBox30MinutesBefore.setVisibility(checked ? View.VISIBLE : View.GONE);
        checkBox60MinutesBefore.setVisibility(checked ? View.VISIBLE : View.GONE);
        checkBox120MinutesBefore.setVisibility(checked ? View.VISIBLE : View.GONE);
        checkBox1440MinutesBefore.setVisibility(checked ? View.VISIBLE : View.GONE);
        checkBox2880MinutesBefore.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
