/*
 * Edits the user's profile information. onCreateView requests the login screen when no profile
 * email is stored, binds the form, and fills it from the business context profile, matching the
 * level by name to a seek bar position. The seek bar position indexes the configured level list,
 * and updateLevelLabel shows that level's name. createUiActionEvent reads that name back as the
 * level to save, together with the other fields, while initData resets them all. The fragment is
 * its own seek bar and focus listener, and it opens a date picker when the birthday field gains
 * focus.
 */
package com.cymerio.android.ui.fragment.profile.modifyinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.LevelData;
import com.cymerio.android.data.ProfileData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.fwk.dialog.DialogHelper;
import com.cymerio.android.fwk.format.DateFormatHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;
import com.cymerio.android.ui.fragment.FragmentTemplate;

import java.util.List;

public class ProfileModifyInfoFragment extends FragmentTemplate implements FwkUIActionEvtFactory<ProfileModifyInfoActionEvt>, SeekBar.OnSeekBarChangeListener,
		View.OnFocusChangeListener {

	// Composants de la vue
	private EditText editTextProfileFirstName;

	private EditText editTextProfileLastName;

	private EditText editTextProfileBirthdayDate;

	private EditText editTextProfilePhoneNumber;

	private SeekBar seekBarProfileLevel;

	private TextView textViewProfileLevel;

	/**
	 * Constructeur
	 */
	public static ProfileModifyInfoFragment newInstance() {
		return new ProfileModifyInfoFragment();
	}

	/**
	 * Met à jour le label du niveau
	 */
	private void updateLevelLabel() {
		// The progress is used directly as an index into the configured levels, so progress 2
		// shows the third level's name. A progress outside the list's indexes makes List.get throw
		// IndexOutOfBoundsException, so the seek bar's range must match the list size.
		textViewProfileLevel.setText(RolApplicationContext.getServiceContext().getConfig().getLevels().get(seekBarProfileLevel.getProgress()).getName());
	}

	/**
	 * Création de la vue
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, R.layout.fragment_profile_modify_info);
		// Vérification de l'authentification
		if (RolApplicationContext.getServiceContext().getProfileEmail() == null) {
			// Paramètres du nouveau fragment
			FragmentParameters params = new FragmentParameters();
			params.setFragmentId(FragmentId.PROFILE_LOGIN_FRAGMENT);
			// Titre
			params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
			// the edit texts are not bound yet, so only the activity is taken from the event
			new ProfileModifyInfoActionEvt(this).getActivity().showFragment(params);
		}

		// Récupération des éléments graphiques
		editTextProfileFirstName = rootView.findViewById(R.id.editTextModifyInfoFirstName);
		// Binding still runs after a redirect, because the branch above does not return.
		editTextProfileLastName = rootView.findViewById(R.id.editTextModifyInfoLastName);
		seekBarProfileLevel = rootView.findViewById(R.id.seekBarModifyInfoLevel);
		textViewProfileLevel = rootView.findViewById(R.id.textViewModifyInfoLevel);
		editTextProfileBirthdayDate = rootView.findViewById(R.id.editTextModifyInfoBirthdayDate);
		editTextProfilePhoneNumber = rootView.findViewById(R.id.editTextModifyInfoPhoneNumber);
		Button buttonModifyInfoCancelAction = rootView.findViewById(R.id.buttonModifyInfoCancel);
		Button buttonModifyInfoValidateAction = rootView.findViewById(R.id.buttonModifyInfoValidate);
		// Gestion des interractions utilisateurs
		buttonModifyInfoCancelAction.setOnClickListener(new ProfileModifyInfoCancelClickListener(this));
		buttonModifyInfoValidateAction.setOnClickListener(new ProfileModifyInfoClickListener(this));
		// The listener is registered before the profile is loaded, so the setProgress call below
		// also reaches onProgressChanged when the position changes.
		seekBarProfileLevel.setOnSeekBarChangeListener(this);
		editTextProfileBirthdayDate.setOnFocusChangeListener(this);

		// Récupération du profil utilisateur
		ProfileData profile = RolApplicationContext.getBusinessContext().getProfile();
		if (profile != null) {
			editTextProfileFirstName.setText(profile.getFirstName());
			editTextProfileLastName.setText(profile.getLastName());
			// A missing birthday becomes an empty field rather than being passed to the date
			// converter.
			editTextProfileBirthdayDate.setText(profile.getBirthdayDate() == null ? "" : DateFormatHelper.convertDateToText(profile.getBirthdayDate()));
			editTextProfilePhoneNumber.setText(profile.getPhoneNumber());

			// Example: with levels named A, B and C and a profile level of B, the loop stops at i
			// = 1. With no name match, the progress and label keep their layout values.
			List<LevelData> levels = RolApplicationContext.getServiceContext().getConfig().getLevels();
			for (int i = 0; i < levels.size(); i++) {
				LevelData level = levels.get(i);
				if (level.getName().equals(profile.getLevel())) {
					seekBarProfileLevel.setProgress(i);
					// A seek bar only notifies its listener when the progress changes. When the
					// match is at the current position, such as 0, this call is what sets the
					// label.
					updateLevelLabel();
					break;
				}
			}

		}

		return rootView;
	}

	/**
	 * Création de l'evenement passer aux actions
	 */
	@Override
	public ProfileModifyInfoActionEvt createUiActionEvent() {
		// Requires a profile in the business context, since its email is copied into the new data.
		// The other fields are taken from the form as typed, so blank fields give empty strings.
		ProfileModifyInfoActionEvt evt = new ProfileModifyInfoActionEvt(this);
		ProfileData data = new ProfileData();
		data.setEmail(RolApplicationContext.getBusinessContext().getProfile().getEmail());
		data.setFirstName(editTextProfileFirstName.getText().toString());
		data.setLastName(editTextProfileLastName.getText().toString());
		data.setBirthdayDate(DateFormatHelper.convertTextToDate(editTextProfileBirthdayDate.getText().toString()));
		data.setPhoneNumber(editTextProfilePhoneNumber.getText().toString());
		// The level saved is the label's text, a level name, not the seek bar index.
		data.setLevel(textViewProfileLevel.getText().toString());
		evt.setProfile(data);
		return evt;
	}

	/**
	 * Initialisation des données de la vue
	 */
	public void initData() {
		editTextProfileFirstName.setText("");
		editTextProfileLastName.setText("");
		editTextProfileBirthdayDate.setText("");
		editTextProfilePhoneNumber.setText("");
		// Progress 0 selects the first configured level. The explicit label update below covers
		// the case where the progress was already 0 and no change is notified.
		seekBarProfileLevel.setProgress(0);
		updateLevelLabel();
	}

	/**
	 * Mise à jour des paramètres
	 */
	@Override
	public void updateParameters() {
	}

	/**
	 * Evenement sur la seekBar
	 * 
	 * @param seekBar
	 *            Seekbar
	 * @param progress
	 *            Progression
	 * @param fromUser
	 *            Provenance de l'utilisateur
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// All three seek bar callbacks refresh the label, so it follows the thumb while dragging
		// and after release.
		updateLevelLabel();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		updateLevelLabel();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		updateLevelLabel();
	}

	/**
	 * Gestion du focus
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Sélection de la date de naissance
		if (view == editTextProfileBirthdayDate && hasFocus) {
			// Only gaining focus opens the picker; losing focus is ignored.
			DialogHelper.showDatePickerDialog(this, editTextProfileBirthdayDate);
		}
	}

}
