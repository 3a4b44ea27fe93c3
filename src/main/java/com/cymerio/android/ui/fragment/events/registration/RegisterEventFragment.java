/*
 * Shows the registration form for one event. The text fields are prefilled from the user's
 * profile, a seek bar picks a level from the configured level list, and reminder checkboxes appear
 * only when the event has no notification subscriptions yet. The validate and cancel listeners
 * read this fragment's state through createUiActionEvent, and initData resets it. The
 * subscriptionsToModify flag is set once per view creation. It decides whether the checkboxes are
 * visible, whether initData checks the default one, and whether createUiActionEvent reads them.
 */
package com.cymerio.android.ui.fragment.events.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.EventData;
import com.cymerio.android.data.LevelData;
import com.cymerio.android.data.ProfileData;
import com.cymerio.android.data.RegistrationData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsMinutesBeforeBeginning;
import com.cymerio.android.ui.dialog.notifications.NotificationsHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentTemplate;

import java.util.ArrayList;
import java.util.List;

public class RegisterEventFragment extends FragmentTemplate implements FwkUIActionEvtFactory<RegisterEventActionEvt>, SeekBar.OnSeekBarChangeListener {
	private EventData event;

	private EditText editTextRegisterEmail;

	private EditText editTextRegisterFirstName;

	private EditText editTextRegisterLastName;

	private SeekBar seekBarRegisterLevel;

	private TextView textViewRegisterLevel;

	private EditText editTextRegisterPhoneNumber;

	private TextView textViewMinutesTitle;

	private CheckBox checkBox30MinutesBefore;

	private CheckBox checkBox60MinutesBefore;

	private CheckBox checkBox120MinutesBefore;

	private CheckBox checkBox1440MinutesBefore;

	private CheckBox checkBox2880MinutesBefore;

	/**
	 * True when the event had no notification subscriptions at the time the view was created.
	 */
	private boolean subscriptionsToModify;

	public static RegisterEventFragment newInstance() {
		return new RegisterEventFragment();
	}

	private void updateLevelLabel() {
		// The seek bar's progress is used directly as an index into the configured levels. For
		// example, progress 2 shows the third level's name, and a progress past the list's end
		// throws IndexOutOfBoundsException.
		textViewRegisterLevel.setText(RolApplicationContext.getServiceContext().getConfig().getLevels().get(seekBarRegisterLevel.getProgress()).getName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, R.layout.fragment_event_register);

		// The event is resolved from the current fragment's event id, so the current fragment must
		// already be this registration screen when the view is created.
		event = RolApplicationContext.getBusinessContext().getEvent(FragmentHelper.getCurrentFragment().getParameters().getEventId());

		editTextRegisterEmail = rootView.findViewById(R.id.editTextRegisterEmail);
		editTextRegisterFirstName = rootView.findViewById(R.id.editTextRegisterFirstName);
		editTextRegisterLastName = rootView.findViewById(R.id.editTextRegisterLastName);
		seekBarRegisterLevel = rootView.findViewById(R.id.seekBarRegisterLevel);
		textViewRegisterLevel = rootView.findViewById(R.id.textViewRegisterLevel);
		editTextRegisterPhoneNumber = rootView.findViewById(R.id.editTextRegisterPhoneNumber);
		checkBox30MinutesBefore = rootView.findViewById(R.id.checkBox30MinutesBefore);
		checkBox60MinutesBefore = rootView.findViewById(R.id.checkBox60MinutesBefore);
		checkBox120MinutesBefore = rootView.findViewById(R.id.checkBox120MinutesBefore);
		checkBox1440MinutesBefore = rootView.findViewById(R.id.checkBox1440MinutesBefore);
		checkBox2880MinutesBefore = rootView.findViewById(R.id.checkBox2880MinutesBefore);
		textViewMinutesTitle = rootView.findViewById(R.id.textViewMinutesTitle);

		Button buttonRegisterCancel = rootView.findViewById(R.id.buttonRegisterCancel);
		Button buttonRegisterValidate = rootView.findViewById(R.id.buttonRegisterValidate);
		buttonRegisterCancel.setOnClickListener(new RegisterEventCancelClickListener(this));
		buttonRegisterValidate.setOnClickListener(new RegisterEventClickListener(this));
		seekBarRegisterLevel.setOnSeekBarChangeListener(this);

		// No existing subscriptions means the user may choose reminders here. Otherwise the
		// event's reminders are left as they are and the checkboxes are hidden.
		subscriptionsToModify = NotificationsHelper.getEventNotificationsSubscriptions(event).isEmpty();

		if (subscriptionsToModify) {
			textViewMinutesTitle.setVisibility(View.VISIBLE);
			checkBox30MinutesBefore.setVisibility(View.VISIBLE);
			checkBox60MinutesBefore.setVisibility(View.VISIBLE);
			checkBox120MinutesBefore.setVisibility(View.VISIBLE);
			checkBox1440MinutesBefore.setVisibility(View.VISIBLE);
			checkBox2880MinutesBefore.setVisibility(View.VISIBLE);
		} else {
			textViewMinutesTitle.setVisibility(View.GONE);
			checkBox30MinutesBefore.setVisibility(View.GONE);
			checkBox60MinutesBefore.setVisibility(View.GONE);
			checkBox120MinutesBefore.setVisibility(View.GONE);
			checkBox1440MinutesBefore.setVisibility(View.GONE);
			checkBox2880MinutesBefore.setVisibility(View.GONE);
		}

		// This runs after the listeners are attached and the flag is set. initData reads the flag,
		// and its setProgress calls can reach onProgressChanged.
		initData();

		return rootView;
	}

	@Override
	public RegisterEventActionEvt createUiActionEvent() {
		RegisterEventActionEvt actionEvt = new RegisterEventActionEvt(this);
		actionEvt.setEvent(event);

		RegistrationData registration = new RegistrationData();
		registration.setEmail(editTextRegisterEmail.getText().toString());
		registration.setFirstName(editTextRegisterFirstName.getText().toString());
		registration.setLastName(editTextRegisterLastName.getText().toString());
		registration.setPhoneNumber(editTextRegisterPhoneNumber.getText().toString());
		// The level is sent as the displayed level name, not the seek bar index.
		registration.setLevel(textViewRegisterLevel.getText().toString());
		actionEvt.setRegistration(registration);

		List<EventNotificationsMinutesBeforeBeginning> minutesBeforeBeginnings = new ArrayList<>();
		if (subscriptionsToModify) {
			// For example, ticking the 30 and 1440 minute boxes yields [HALF_HOUR, ONE_DAY],
			// always in checkbox order.
			if (checkBox30MinutesBefore.isChecked()) {
				minutesBeforeBeginnings.add(EventNotificationsMinutesBeforeBeginning.HALF_HOUR);
			}

			if (checkBox60MinutesBefore.isChecked()) {
				minutesBeforeBeginnings.add(EventNotificationsMinutesBeforeBeginning.ONE_HOUR);
			}

			if (checkBox120MinutesBefore.isChecked()) {
				minutesBeforeBeginnings.add(EventNotificationsMinutesBeforeBeginning.TWO_HOURS);
			}

			if (checkBox1440MinutesBefore.isChecked()) {
				minutesBeforeBeginnings.add(EventNotificationsMinutesBeforeBeginning.ONE_DAY);
			}

			if (checkBox2880MinutesBefore.isChecked()) {
				minutesBeforeBeginnings.add(EventNotificationsMinutesBeforeBeginning.TWO_DAYS);
			}
		}
		actionEvt.setMinutesBeforeBeginning(minutesBeforeBeginnings);

		return actionEvt;
	}

	public void initData() {
		editTextRegisterEmail.setText("");
		editTextRegisterFirstName.setText("");
		editTextRegisterLastName.setText("");
		editTextRegisterPhoneNumber.setText("");
		// setProgress(0) does not notify the listener when the progress is already 0, which is why
		// updateLevelLabel is called explicitly at the end.
		seekBarRegisterLevel.setProgress(0);

		if (subscriptionsToModify) {
			// Only the one-hour box is forced on as the default. The other boxes keep whatever
			// state they already had.
			checkBox60MinutesBefore.setChecked(true);
		}

		ProfileData profile = RolApplicationContext.getBusinessContext().getProfile();

		// Without a profile, the fields stay empty and the first level is selected.
		if (profile != null) {
			editTextRegisterEmail.setText(profile.getEmail());
			editTextRegisterFirstName.setText(profile.getFirstName());
			editTextRegisterLastName.setText(profile.getLastName());
			editTextRegisterPhoneNumber.setText(profile.getPhoneNumber());

			List<LevelData> levels = RolApplicationContext.getServiceContext().getConfig().getLevels();

			for (int i = 0; i < levels.size(); i++) {
				// The profile level is matched by name and the first match wins. With no match,
				// progress stays 0, so the first configured level is shown.
				if (levels.get(i).getName().equals(profile.getLevel())) {
					seekBarRegisterLevel.setProgress(i);
					updateLevelLabel();
					break;
				}
			}
		}

		// Refreshes the label for the cases where no profile exists or no level name matched.
		updateLevelLabel();
	}

	@Override
	public void updateParameters() {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		updateLevelLabel();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Starting or ending a drag also refreshes the label, which onProgressChanged already
		// keeps current.
		updateLevelLabel();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		updateLevelLabel();
	}
}
