/*
 * Saves edited profile information as a framework UI action. preExecute hides the keyboard, and
 * doExecute passes the ProfileData held by the event to the profile business. Success clears the
 * form and returns to the profile menu under the current title. A BusinessErrorException picks an
 * alert message by its error code; any other exception shows the unknown-error message. Each hook
 * logs its name under the RolUI tag.
 */
package com.cymerio.android.ui.fragment.profile.modifyinfo;

import android.util.Log;

import com.cymerio.android.R;
import com.cymerio.android.business.errors.BusinessErrorException;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.fwk.dialog.DialogHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

//----------------- Modification --------------------

class ProfileModifyInfoAction extends FwkUIAction<ProfileModifyInfoActionEvt, Object> {

	public ProfileModifyInfoAction(ProfileModifyInfoActionEvt evt) {
		super(evt);
	}

	@Override
	protected void preExecute(ProfileModifyInfoActionEvt evt) {
		Log.d("RolUI", "calling preExecute");
		// Masquage du clavier
		evt.getActivity().hideKeyboard();

	}

	@Override
	protected Object doExecute(ProfileModifyInfoActionEvt evt) {
		Log.d("RolUI", "calling doExecute");
		// The profile was read from the form when the event was created at click time, so edits
		// made after the click are not part of this save.
		BusinessFactory.createProfileBusiness().modifyInfo(evt.getProfile());
		return null;
	}

	@Override
	protected void updateViewSuccess(ProfileModifyInfoActionEvt evt, Object result) {
		Log.d("RolUI", "calling updateViewSuccess");
		// Réinitialisation des données
		evt.getFragment().initData();
		// Paramètres du nouveau fragment
		FragmentParameters params = new FragmentParameters();
		// The form is cleared before the menu is shown, and the menu keeps the title of the
		// current screen.
		params.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
		// Titre
		params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());

		evt.getActivity().showFragment(params);
	}

	@Override
	protected void updateViewError(ProfileModifyInfoActionEvt evt, Exception e) {
		Log.d("RolUI", "calling updateViewError");
		if (e instanceof BusinessErrorException) {
			BusinessErrorException exception = (BusinessErrorException) e;
			// Example: a profile with no level fails with ERR_PROFILE_WITHOUT_LEVEL, which shows
			// modify_info_error_without_level under the shared error title.
			switch (exception.getErrorCode()) {
			case ERR_PROFILE_WITHOUT_EMAIL:
				DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.modify_info_error_title,
						R.string.modify_info_error_without_email);
				break;
			case ERR_PROFILE_WITHOUT_FIRST_NAME:
				DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.modify_info_error_title,
						R.string.modify_info_error_without_first_name);
				break;
			case ERR_PROFILE_WITHOUT_LAST_NAME:
				DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.modify_info_error_title,
						R.string.modify_info_error_without_last_name);
				break;
			case ERR_PROFILE_WITHOUT_LEVEL:
				DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.modify_info_error_title,
						R.string.modify_info_error_without_level);
				break;
			case ERR_PROFILE_BAD_BIRTHDAY_DATE:
				DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.modify_info_error_title,
						R.string.modify_info_error_bad_birthday_date);
				break;
			// Codes not listed here fall back to the unknown-error message, the same as exceptions
			// that are not business errors.
			default:
				DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.modify_info_error_title,
						R.string.modify_info_error_unknown);
				break;
			}
		} else {
			DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.modify_info_error_title,
					R.string.modify_info_error_unknown);
		}
	}

	@Override
	protected void postExecute(ProfileModifyInfoActionEvt evt) {
		Log.d("RolUI", "calling postExecute");
	}

}
