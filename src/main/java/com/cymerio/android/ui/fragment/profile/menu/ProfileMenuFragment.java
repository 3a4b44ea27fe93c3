/*
 * Shows the profile menu. When no profile email is stored in the service context, it requests the
 * login screen. In either case it binds the view, shows the business context profile's email and
 * wires the logout, change password and modify info buttons. Each listener keeps this fragment and
 * calls createUiActionEvent to reach MainActivity for navigation. updateParameters has nothing to
 * refresh.
 */
package com.cymerio.android.ui.fragment.profile.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.data.ProfileData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;
import com.cymerio.android.ui.fragment.FragmentTemplate;

public class ProfileMenuFragment extends FragmentTemplate implements FwkUIActionEvtFactory<ProfileMenuActionEvt> {

	/**
	 * Constructeur
	 */
	public static ProfileMenuFragment newInstance() {
		return new ProfileMenuFragment();
	}

	/**
	 * Création de la vue
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, R.layout.fragment_profile_menu);
		// Vérification de l'authentification
		if (RolApplicationContext.getServiceContext().getProfileEmail() == null) {
			// Paramètres du nouveau fragment
			FragmentParameters params = new FragmentParameters();
			params.setFragmentId(FragmentId.PROFILE_LOGIN_FRAGMENT);
			// Titre
			params.setTitle(FragmentHelper.getCurrentFragment().getParameters().getTitle());
			// This branch does not return, so the buttons below are still bound and rootView is
			// still returned while the login fragment is requested.
			createUiActionEvent().getActivity().showFragment(params);
		}
		// Récupération des éléments graphiques
		TextView textProfileMenu = rootView.findViewById(R.id.textProfileMenu);
		Button buttonProfileChangePassword = rootView.findViewById(R.id.buttonProfileMenuChangePasswordAction);
		Button buttonProfileModifyInfo = rootView.findViewById(R.id.buttonProfileMenuModifyInfoAction);
		Button buttonProfileMenuLogout = rootView.findViewById(R.id.buttonProfileMenuLogoutAction);
		// Récupération du profil utilisateur
		ProfileData profile = RolApplicationContext.getBusinessContext().getProfile();
		// The shown email comes from the business context profile, not from the service context
		// email checked above. With no profile, the text keeps its layout value.
		if (profile != null) {
			textProfileMenu.setText(profile.getEmail());
		}
		// Gestion des interractions utilisateur
		buttonProfileMenuLogout.setOnClickListener(new ProfileLogoutClickListener(this));
		buttonProfileChangePassword.setOnClickListener(new ProfileChangePasswordClickListener(this));
		buttonProfileModifyInfo.setOnClickListener(new ProfileModifyInfoClickListener(this));

		return rootView;
	}

	/**
	 * Création de l'evenement passer aux actions
	 */
	@Override
	public ProfileMenuActionEvt createUiActionEvent() {
		// Builds a new event on each call; the listeners use it only to reach the activity.
		return new ProfileMenuActionEvt(this);
	}

	/**
	 * Mise à jour des paramètres
	 */
	@Override
	public void updateParameters() {
	}

}
