/*
 * Login screen with email and password fields and buttons to log in, reset the password or sign
 * in. When a profile email is already stored, onCreateView asks the activity to show the profile
 * menu instead, yet it still binds the fields and wires the three listeners. Those listeners read
 * the fields through createUiActionEvent and clear them through initData, and both methods need
 * onCreateView to have run first.
 */
package com.cymerio.android.ui.fragment.profile.login;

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

public class ProfileLoginFragment extends FragmentTemplate implements FwkUIActionEvtFactory<ProfileLoginActionEvt> {
	
	private EditText editTextProfileEmail;
	private EditText editTextProfilePassword;

	public static ProfileLoginFragment newInstance() {
		return new ProfileLoginFragment();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, R.layout.fragment_profile_login);
		
		String email = RolApplicationContext.getServiceContext().getProfileEmail();
		// This check is the reverse of the one on the change-password screen: there a null email
		// redirects to login, here a stored email redirects to the menu.
		if (null != email) {
			FragmentParameters params = new FragmentParameters();
			params.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
			params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
			
			// the edit texts are not bound yet, so only the activity is taken from the event
			new ProfileLoginActionEvt(this).getActivity().showFragment(params);
		}

		editTextProfileEmail = rootView.findViewById(R.id.editTextLoginEmail); 
		editTextProfilePassword = rootView.findViewById(R.id.editTextLoginPassword);
		Button buttonValidate = rootView.findViewById(R.id.buttonLoginValidate);
		Button buttonRequestNewPassword = rootView.findViewById(R.id.buttonResetPasswordAction);
		Button buttonSignin = rootView.findViewById(R.id.buttonSigninAction);
		
		buttonValidate.setOnClickListener(new ProfileLoginClickListener(this));
		buttonRequestNewPassword.setOnClickListener(new ProfileResetPasswordClickListener(this));
		buttonSignin.setOnClickListener(new ProfileSigninClickListener(this));
		
		return rootView;
	}
	
	/**
	 * Builds a new event on each call holding the fields' current text; empty fields give empty
	 * strings.
	 */
	public ProfileLoginActionEvt createUiActionEvent() {
		ProfileLoginActionEvt ret = new ProfileLoginActionEvt(this);
		ret.setEmail(editTextProfileEmail.getText().toString());
		ret.setPassword(editTextProfilePassword.getText().toString());
		return ret;
	}

	@Override
	public void updateParameters() {
		// no parameters
	}
	
	/**
	 * Called by the login success hook and before leaving for reset or sign-in, so no typed
	 * credentials remain in the fields.
	 */
	public void initData() {
		editTextProfileEmail.setText("");
		editTextProfilePassword.setText("");
	}

}
