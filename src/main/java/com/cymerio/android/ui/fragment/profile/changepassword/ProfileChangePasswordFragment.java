/*
 * Change-password screen with two password fields plus cancel and validate buttons. onCreateView
 * sends the user to the login screen when no profile email is stored, then binds the fields and
 * attaches the two listeners. Those listeners read the fields through createUiActionEvent and
 * reset them through initData. Both methods use the bound fields, so they can only be called after
 * onCreateView has run.
 */
package com.cymerio.android.ui.fragment.profile.changepassword;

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

public class ProfileChangePasswordFragment extends FragmentTemplate implements FwkUIActionEvtFactory<ProfileChangePasswordActionEvt> {
	
	private EditText editTextProfileNewPassword1;
	private EditText editTextProfileNewPassword2;
	
	public static ProfileChangePasswordFragment newInstance() {
		return new ProfileChangePasswordFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		super.onCreateView(inflater, container, R.layout.fragment_profile_change_password);
		
		String email = RolApplicationContext.getServiceContext().getProfileEmail();
		
		// A null stored email requests the login fragment, but the rest of the method still runs,
		// so the fields and listeners are bound either way.
		if (null == email) {
			FragmentParameters params = new FragmentParameters();
			params.setFragmentId(FragmentId.PROFILE_LOGIN_FRAGMENT);
			params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
			
			// the edit texts are not bound yet, so only the activity is taken from the event
			new ProfileChangePasswordActionEvt(this).getActivity().showFragment(params);
		}
		
		
		editTextProfileNewPassword1 = rootView.findViewById(R.id.editTextChangePasswordNewPassword1); 
		editTextProfileNewPassword2 = rootView.findViewById(R.id.editTextChangePasswordNewPassword2);
		Button buttonCancel = rootView.findViewById(R.id.buttonChangePasswordCancel);
		Button buttonValidate = rootView.findViewById(R.id.buttonChangePasswordValidate);
		
		buttonCancel.setOnClickListener(new ProfileChangePasswordCancelClickListener(this));
		buttonValidate.setOnClickListener(new ProfileChangePasswordClickListener(this));
		
		return rootView;
	}
	
	/**
	 * Each call builds a fresh event holding the fields' current text, so later edits are not
	 * reflected in an event created earlier; empty fields give empty strings.
	 */
	public ProfileChangePasswordActionEvt createUiActionEvent() {
		ProfileChangePasswordActionEvt ret = new ProfileChangePasswordActionEvt(this);
		ret.setNewPassword1(editTextProfileNewPassword1.getText().toString());
		ret.setNewPassword2(editTextProfileNewPassword2.getText().toString());
		return ret;
	}

	/**
	 * Empty: this screen reads nothing from its parameters.
	 */
	@Override
	public void updateParameters() {
	}
	
	/**
	 * Called after a successful change and on cancel, so no typed password stays in the fields.
	 */
	public void initData() {
		editTextProfileNewPassword1.setText("");
		editTextProfileNewPassword2.setText("");
	}
	
}
