/*
 * Runs account creation as a framework UI action. The event carries a ProfileData built from the
 * form, plus the two emails and two passwords, and all of them go to the business layer's signin.
 * On success the form is cleared, a notice dialog is shown and the login page opens with the
 * current title. On failure, a BusinessErrorException's error code picks a specific message under
 * the sign-in error title. Any other exception gets the generic unknown-error message.
 */
package com.cymerio.android.ui.fragment.profile.signin;

import android.util.Log;

import com.cymerio.android.R;
import com.cymerio.android.business.errors.BusinessErrorException;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.fwk.dialog.DialogHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class ProfileSigninAction extends FwkUIAction<ProfileSigninActionEvt, Object> {

	public ProfileSigninAction(ProfileSigninActionEvt evt) {
		super(evt);
	}
	@Override
	protected void preExecute(ProfileSigninActionEvt evt) {
		Log.d("RolUI", "calling preExecute");
		// The keyboard is hidden through the activity held by the event, before the business call.
		evt.getActivity().hideKeyboard();
	}
	@Override
	protected Object doExecute(ProfileSigninActionEvt evt) {
		Log.d("RolUI", "calling doExecute");
		// The profile's email is copied from the first email field, so signin receives that value
		// twice: inside the profile and as getNewEmail1.
		BusinessFactory.createProfileBusiness().signin(evt.getProfile(), evt.getNewEmail1(), evt.getNewEmail2(), evt.getNewPassword1(), evt.getNewPassword2());
		// Nothing is produced, so null is returned as the Object result.
		return null;
	}
	@Override
	protected void updateViewSuccess(ProfileSigninActionEvt evt, Object result) {
		Log.d("RolUI", "calling updateViewSuccess");
		// Clearing the form also puts the level seek bar and its label back to the first
		// configured level.
		evt.getFragment().initData();
		DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_warning_title, R.string.signin_warning_message);
		// Go back to login page
		FragmentParameters fragmentParams = new FragmentParameters();
		fragmentParams.setFragmentId(FragmentId.PROFILE_LOGIN_FRAGMENT);
		// The heading of the current fragment is reused for the login page.
		fragmentParams.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		evt.getActivity().showFragment(fragmentParams);
	}
	@Override
	protected void updateViewError(ProfileSigninActionEvt evt, Exception e) {
		Log.d("RolUI", "calling updateViewError");
		// Only BusinessErrorException carries an error code, and the cast just below follows this
		// instanceof check.
		if (e instanceof BusinessErrorException) {
			BusinessErrorException exception = (BusinessErrorException) e;
			// Each profile validation code maps to its own string resource under the same title.
			// For example, ERR_PROFILE_BAD_EMAIL shows signin_error_bad_email, and
			// ERR_PROFILE_ALREADY_EXISTS shows signin_error_already_exists.
			switch (exception.getErrorCode()) {
				case ERR_PROFILE_WITHOUT_EMAIL:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_without_email);
					break;
				case ERR_PROFILE_WITHOUT_PASSWORD:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_without_password);
					break;
				case ERR_PROFILE_WITHOUT_FIRST_NAME:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_without_first_name);
					break;
				case ERR_PROFILE_WITHOUT_LAST_NAME:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_without_last_name);
					break;
				case ERR_PROFILE_WITHOUT_LEVEL:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_without_level);
					break;
				case ERR_PROFILE_BAD_EMAIL:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_bad_email);
					break;
				case ERR_PROFILE_BAD_BIRTHDAY_DATE:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_bad_birthday_date);
					break;
				case ERR_PROFILE_ALREADY_EXISTS:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_already_exists);
					break;
				// Any code not listed above falls back to signin_error_unknown, the same message
				// used for exceptions that are not business errors.
				default:
					DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_unknown);
					break;
			}
		}
		else {
			// Other errors: display generic error message
			DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.signin_error_title, R.string.signin_error_unknown);
		}
	}
	@Override
	protected void postExecute(ProfileSigninActionEvt evt) {
		// Only logs; there is no cleanup.
		Log.d("RolUI", "calling postExecute");
	}

	
}
