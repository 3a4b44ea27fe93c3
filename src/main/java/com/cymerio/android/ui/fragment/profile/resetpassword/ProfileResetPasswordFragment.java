/*
 * Builds the reset-password form, which has two email fields, two new-password fields and cancel
 * and validate buttons. The fragment is also the event factory that the listeners and the action
 * call back into. createUiActionEvent copies the four fields into a new event, and initData
 * empties them. Both rely on the field references that onCreateView binds, so neither can run
 * before the view exists. If a profile email is already stored in the service context, the menu
 * page is requested instead.
 */
package com.cymerio.android.ui.fragment.profile.resetpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class ProfileResetPasswordFragment extends FragmentTemplate implements FwkUIActionEvtFactory<ProfileResetPasswordActionEvt> {

	/**
	 * The four fields stay null until onCreateView binds them from rootView.
	 */
	private EditText editTextProfileEmail1;
	private EditText editTextProfileEmail2;
	private EditText editTextProfileNewPassword1;
	private EditText editTextProfileNewPassword2;
	
	public static ProfileResetPasswordFragment newInstance() {
		ProfileResetPasswordFragment fragment = new ProfileResetPasswordFragment();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout id is handed to the base class, and the lookups below read from its rootView
		// field.
		super.onCreateView(inflater, container, R.layout.fragment_profile_reset_password);

		// Check that user is not already logged-in
		if (RolApplicationContext.getServiceContext().getProfileEmail() != null) {
			// Go to my profile page
			FragmentParameters fragmentParams = new FragmentParameters();
			fragmentParams.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
			fragmentParams.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
			// the edit texts are not bound yet, so only the activity is taken from the event
			new ProfileResetPasswordActionEvt(this).getActivity().showFragment(fragmentParams);
		}
		
		// Binding and listener setup still run after the menu page has been requested, so the
		// returned view is always fully wired.
		editTextProfileEmail1 = rootView.findViewById(R.id.editTextResetPasswordEmail1);
		editTextProfileEmail2 = rootView.findViewById(R.id.editTextResetPasswordEmail2);
		editTextProfileNewPassword1 = rootView.findViewById(R.id.editTextResetPasswordNewPassword1);
		editTextProfileNewPassword2 = rootView.findViewById(R.id.editTextResetPasswordNewPassword2);
		
		
		Button buttonProfileCancel = rootView.findViewById(R.id.buttonResetPasswordCancel);
		Button buttonProfileValidate = rootView.findViewById(R.id.buttonResetPasswordValidate);
		// Each listener keeps a reference to this fragment and calls back into it for events and
		// clearing.
		buttonProfileCancel.setOnClickListener(new ProfileResetPasswordCancelClickListener(this));
		buttonProfileValidate.setOnClickListener(new ProfileResetPasswordClickListener(this));
		
		return rootView;
	}
	
	/**
	 * Every field is set to the empty string. This is called after a successful reset and on
	 * cancel.
	 */
	public void initData() {
		editTextProfileEmail1.setText("");
		editTextProfileEmail2.setText("");
		editTextProfileNewPassword1.setText("");
		editTextProfileNewPassword2.setText("");
	}
	@Override
	public void updateParameters() {
		// nothing to do
	}

	@Override
	public ProfileResetPasswordActionEvt createUiActionEvent() {
		// A new event is built on every call, so an event already created does not see text typed
		// later. Empty fields give empty strings, not null.
		ProfileResetPasswordActionEvt evt = new ProfileResetPasswordActionEvt(this);
		evt.setEmail1(editTextProfileEmail1.getText().toString());
		evt.setEmail2(editTextProfileEmail2.getText().toString());
		evt.setNewPassword1(editTextProfileNewPassword1.getText().toString());
		evt.setNewPassword2(editTextProfileNewPassword2.getText().toString());
		return evt;
	}
}
