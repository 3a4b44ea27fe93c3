/*
 * Builds the sign-in form: two email fields, two password fields, first and last name, a level
 * seek bar with a label, birthday date, phone number, and cancel and validate buttons. The
 * fragment is also its own seek-bar and focus listener. Moving the bar refreshes the label from
 * the configured level list, and focusing the birthday field opens a date picker.
 * createUiActionEvent turns the current field contents into a new event holding a ProfileData. The
 * level sent is the label text, so the label has to track the bar. If a profile email is already
 * stored, the menu page is requested instead.
 */
package com.cymerio.android.ui.fragment.profile.signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.ProfileData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.fwk.dialog.DialogHelper;
import com.cymerio.android.fwk.format.DateFormatHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class ProfileSigninFragment extends FragmentTemplate implements FwkUIActionEvtFactory<ProfileSigninActionEvt>, OnSeekBarChangeListener, OnFocusChangeListener {

	/**
	 * All view fields stay null until onCreateView binds them.
	 */
	private EditText editTextProfileNewEmail1;
	private EditText editTextProfileNewEmail2;
	private EditText editTextProfileNewPassword1;
	private EditText editTextProfileNewPassword2;
	private EditText editTextProfileFirstName;
	private EditText editTextProfileLastName;
	/**
	 * The bar's progress is used as an index into the configured levels list.
	 */
	private SeekBar seekBarProfileLevel;
	/**
	 * Shows the chosen level's name. createUiActionEvent reads the level from this text, not from
	 * the bar.
	 */
	private TextView textViewProfileLevel;
	private EditText editTextProfileBirthdayDate;
	private EditText editTextProfilePhoneNumber;
	
	public static ProfileSigninFragment newInstance() {
		ProfileSigninFragment fragment = new ProfileSigninFragment();
		return fragment;
	}

	private void updateLevelLabel() {
		// The name comes from the level at the bar's current position. For example, progress 2
		// shows the name of the third configured level.
		textViewProfileLevel.setText(RolApplicationContext.getServiceContext().getConfig().getLevels().get(seekBarProfileLevel.getProgress()).getName());
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout id is passed to the base class, and the lookups below read from its rootView
		// field.
		super.onCreateView(inflater, container, R.layout.fragment_profile_signin);

		// Check that user is not already logged-in
		if (RolApplicationContext.getServiceContext().getProfileEmail() != null) {
			// Go to my profile page
			FragmentParameters fragmentParams = new FragmentParameters();
			fragmentParams.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
			fragmentParams.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
			// the edit texts are not bound yet, so only the activity is taken from the event
			new ProfileSigninActionEvt(this).getActivity().showFragment(fragmentParams);
		}
		
		editTextProfileNewEmail1 = rootView.findViewById(R.id.editTextSigninNewEmail1);
		editTextProfileNewEmail2 = rootView.findViewById(R.id.editTextSigninNewEmail2);
		editTextProfileNewPassword1 = rootView.findViewById(R.id.editTextSigninNewPassword1);
		editTextProfileNewPassword2 = rootView.findViewById(R.id.editTextSigninNewPassword2);
		editTextProfileFirstName = rootView.findViewById(R.id.editTextSigninFirstName);
		editTextProfileLastName = rootView.findViewById(R.id.editTextSigninLastName);
		seekBarProfileLevel = rootView.findViewById(R.id.seekBarSigninLevel);
		textViewProfileLevel = rootView.findViewById(R.id.textViewSigninLevel);
		editTextProfileBirthdayDate = rootView.findViewById(R.id.editTextSigninBirthdayDate);
		editTextProfilePhoneNumber = rootView.findViewById(R.id.editTextSigninPhoneNumber);
		
		Button buttonProfileCancel = rootView.findViewById(R.id.buttonSigninCancel);
		Button buttonProfileValidate = rootView.findViewById(R.id.buttonSigninValidate);
		buttonProfileCancel.setOnClickListener(new ProfileSigninCancelClickListener(this));
		buttonProfileValidate.setOnClickListener(new ProfileSigninClickListener(this));
		
		// The fragment itself receives both callbacks, which are handled by the overrides below.
		seekBarProfileLevel.setOnSeekBarChangeListener(this);
		editTextProfileBirthdayDate.setOnFocusChangeListener(this);
		
		// The bar starts on the first level, and the label is set directly so it is correct even
		// if no change callback fires.
		seekBarProfileLevel.setProgress(0);
		updateLevelLabel();
		
		return rootView;
	}

	/**
	 * Empties every text field and returns the bar and label to the first level. This is called
	 * after a successful sign-in and on cancel.
	 */
	public void initData() {
		editTextProfileNewEmail1.setText("");
		editTextProfileNewEmail2.setText("");
		editTextProfileNewPassword1.setText("");
		editTextProfileNewPassword2.setText("");
		editTextProfileFirstName.setText("");
		editTextProfileLastName.setText("");
		editTextProfileBirthdayDate.setText("");
		editTextProfilePhoneNumber.setText("");
		seekBarProfileLevel.setProgress(0);
		updateLevelLabel();
	}

	@Override
	public void updateParameters() {
		// nothing to do
	}
	
	@Override
	public ProfileSigninActionEvt createUiActionEvent() {
		// A new event is built on every call from the current view contents. Empty fields give
		// empty strings.
		ProfileSigninActionEvt evt = new ProfileSigninActionEvt(this);
		evt.setNewEmail1(editTextProfileNewEmail1.getText().toString());
		evt.setNewEmail2(editTextProfileNewEmail2.getText().toString());
		evt.setNewPassword1(editTextProfileNewPassword1.getText().toString());
		evt.setNewPassword2(editTextProfileNewPassword2.getText().toString());
		ProfileData profile = new ProfileData();
		// The profile email comes from the first field only. The match with the second field is
		// checked by the click listener.
		profile.setEmail(editTextProfileNewEmail1.getText().toString());
		profile.setFirstName(editTextProfileFirstName.getText().toString());
		profile.setLastName(editTextProfileLastName.getText().toString());
		// The birthday text is turned into a date by DateFormatHelper before it is stored in the
		// profile.
		profile.setBirthdayDate(DateFormatHelper.convertTextToDate(editTextProfileBirthdayDate.getText().toString()));
		profile.setPhoneNumber(editTextProfilePhoneNumber.getText().toString());
		// The level is the name shown in the label. If the bar was never moved, that is the name
		// at index 0 of the configured levels.
		profile.setLevel(textViewProfileLevel.getText().toString());
		evt.setProfile(profile);
		return evt;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Every change refreshes the label, whether it comes from the user or from setProgress;
		// fromUser is ignored.
		updateLevelLabel();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The start and the end of a drag also refresh the label.
		updateLevelLabel();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		updateLevelLabel();
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Display date picker
		if (view == editTextProfileBirthdayDate && hasFocus) {
			// Only a gain of focus on the birthday field opens the picker. Losing focus does
			// nothing.
			DialogHelper.showDatePickerDialog(this, editTextProfileBirthdayDate);
		}
	}

	
}
