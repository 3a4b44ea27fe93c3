/*
 * Runs the password reset as a framework UI action. The event carries the two emails and the two
 * new passwords read from the form, and the business layer performs the reset. On success the form
 * is cleared, a notice is shown and the login page opens. On failure one generic error dialog is
 * shown.
 */
package com.cymerio.android.ui.fragment.profile.resetpassword;

import android.util.Log;

import com.cymerio.android.R;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.fwk.action.FwkUIAction;
import com.cymerio.android.fwk.dialog.DialogHelper;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

class ProfileResetPasswordAction extends FwkUIAction<ProfileResetPasswordActionEvt, Object> {

	public ProfileResetPasswordAction(ProfileResetPasswordActionEvt evt) {
		super(evt);
	}
	@Override
	protected void preExecute(ProfileResetPasswordActionEvt evt) {
		Log.d("RolUI", "calling preExecute");
		// The keyboard is hidden through the activity held by the event, before the business call
		// is made.
		evt.getActivity().hideKeyboard();
	}
	@Override
	protected Object doExecute(ProfileResetPasswordActionEvt evt) {
		Log.d("RolUI", "calling doExecute");
		// The four raw field values go to resetPassword unchanged. Unlike the sign-in click
		// listener, nothing here compares the two emails or the two passwords first.
		BusinessFactory.createProfileBusiness().resetPassword(evt.getEmail1(), evt.getEmail2(), evt.getNewPassword1(), evt.getNewPassword2());
		// Nothing is produced, so the result type is Object and null is returned.
		return null;
	}
	@Override
	protected void updateViewSuccess(ProfileResetPasswordActionEvt evt, Object result) {
		Log.d("RolUI", "calling updateViewSuccess");
		// initData sets all four fields to empty strings, so the typed passwords do not stay on
		// the form.
		evt.getFragment().initData();
		DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.reset_password_warning_title, R.string.reset_password_warning_message);
		// Go back to login page
		FragmentParameters fragmentParams = new FragmentParameters();
		fragmentParams.setFragmentId(FragmentId.PROFILE_LOGIN_FRAGMENT);
		// The title is copied from whichever fragment FragmentHelper reports as current, so the
		// login page keeps the same heading.
		fragmentParams.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
		evt.getActivity().showFragment(fragmentParams);
	}
	@Override
	protected void updateViewError(ProfileResetPasswordActionEvt evt, Exception e) {
		Log.d("RolUI", "calling updateViewError");
		// Every exception gets the same generic message, whatever its type; e is not inspected.
		DialogHelper.showAlertDialog(evt.getFragment().getContext(), R.string.reset_password_error_title, R.string.reset_password_error_message);
	}
	@Override
	protected void postExecute(ProfileResetPasswordActionEvt evt) {
		Log.d("RolUI", "calling postExecute");
	}

}
