/*
 * Carries out the profile use cases by calling a profile service that ServiceFactory creates anew
 * for each request. Results are checked through BusinessErrorCode, and outcomes are mirrored into
 * shared state: the token, email and password in the service context, the profile info and
 * parameters in the business context, and the credentials in preferences. Login, password change
 * and logout each write that state, and a failed login calls logout to clear what it had already
 * stored. Failures are logged and rethrown as FwkException, except that signin, modifyInfo and
 * updateProfileParameters pass a BusinessErrorException through unwrapped.
 */
package com.cymerio.android.business.impl;

import android.util.Log;

import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.BusinessConstants;
import com.cymerio.android.business.errors.BusinessErrorCode;
import com.cymerio.android.business.errors.BusinessErrorException;
import com.cymerio.android.business.spec.ProfileBusiness;
import com.cymerio.android.data.ProfileData;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.data.ProfileResponseData;
import com.cymerio.android.data.TokenResponseData;
import com.cymerio.android.fwk.exception.FwkException;
import com.cymerio.android.service.impl.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile business use cases implementation class.
 *
 */
class ProfileBusinessImpl implements BusinessConstants, ProfileBusiness {

    @Override
    public void login(final String email, final String password) {
        Log.d(LOG_TAG, "login the profile with email " + email);
        try {
            // The token and both credentials are stored and persisted before the current profile
            // is fetched. If that fetch fails, the catch below depends on logout to remove them
            // again.
            final TokenResponseData data = ServiceFactory.createProfileService().requestLogin(email, password);
            RolApplicationContext.getServiceContext().setToken(data.getId_token());
            RolApplicationContext.getServiceContext().setProfileEmail(email);
            RolApplicationContext.getServiceContext().setProfilePassword(password);
            BusinessFactory.createPreferencesBusiness().saveProfileEmailPassword(RolApplicationContext.getServiceContext().getProfileEmail(), RolApplicationContext.getServiceContext().getProfilePassword());

            final ProfileResponseData currentProfileResponse = ServiceFactory.createProfileService().requestGetCurrentProfileInfo();
            // Any result code other than NO_ERROR becomes a BusinessErrorException. Login has no
            // separate catch for it, so it is wrapped in FwkException like any other failure.
            BusinessErrorCode code = BusinessErrorCode.byCode(currentProfileResponse.getResultCode());
            if(code != BusinessErrorCode.NO_ERROR) throw new BusinessErrorException(code);
            RolApplicationContext.getBusinessContext().updateProfileInfo(currentProfileResponse);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Cannot login the profile with email " + email + ", reason was " + ex.getMessage(), ex);
            try {
                // Logout clears the credentials, the token and the profile info in its finally
                // block even when the server call throws. Its own exception is dropped so that the
                // login cause is the one thrown.
                logout();
            } catch (Exception logoutException) {
                // logout logs its own failure; the login failure is the one reported
            }
            throw new FwkException("Error during login the profile with email " + email, ex);
        }
    }

    @Override
    public void logout() {
        Log.d(LOG_TAG, "logout the profile");
        try {
            ServiceFactory.createProfileService().requestLogout();
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Cannot logout the profile, reason was " + ex.getMessage(), ex);
            // The finally block runs before this exception leaves the method, so local state is
            // reset whether or not the server request succeeded.
            throw new FwkException("Error during logout the profile", ex);
        } finally {
            // the local credentials go even when the server cannot be told
            RolApplicationContext.getServiceContext().setProfileEmail(null);
            RolApplicationContext.getServiceContext().setProfilePassword(null);
            BusinessFactory.createPreferencesBusiness().saveProfileEmailPassword(null, null);
            RolApplicationContext.getBusinessContext().initializeProfileInfo();
            RolApplicationContext.getServiceContext().setToken(null);
        }
    }

    @Override
    public void resetPassword(String profileEmail, String profileEmailConfirmation, String profileNewPassword, String profileNewPasswordConfirmation) {
        Log.d(LOG_TAG, "reset the password for the profile with email " + profileEmail);
        try {
            // A null profileEmail or profileNewPassword throws NullPointerException here, which is
            // wrapped like a mismatch. A null confirmation simply fails the comparison. The
            // service is called only when both pairs match.
            if(!profileEmail.equals(profileEmailConfirmation)) throw new Exception("The email and its confirmation are not equals!");
            if(!profileNewPassword.equals(profileNewPasswordConfirmation)) throw new Exception("The new password and its confirmation are not equals!");
            ServiceFactory.createProfileService().requestResetPassword(profileEmail, profileNewPassword);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Cannot reset the password for the profile with email " + profileEmail + ", reason was " + ex.getMessage(), ex);
            throw new FwkException("Error during reset the password for the profile with email " + profileEmail, ex);
        }
    }

    @Override
    public void changePassword(String profileNewPassword, String profileNewPasswordConfirmation) {
        Log.d(LOG_TAG, "change the password for the current profile");
        try {
            if(!profileNewPassword.equals(profileNewPasswordConfirmation)) throw new Exception("The new password and its confirmation are not equals!");
            ServiceFactory.createProfileService().requestChangePassword(profileNewPassword);
            // The stored password changes only after the service request returns without throwing.
            // It is then persisted together with the email already held in the service context.
            RolApplicationContext.getServiceContext().setProfilePassword(profileNewPassword);
            BusinessFactory.createPreferencesBusiness().saveProfileEmailPassword(RolApplicationContext.getServiceContext().getProfileEmail(), RolApplicationContext.getServiceContext().getProfilePassword());
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Cannot reset the password for the current profile, reason was " + ex.getMessage(), ex);
            throw new FwkException("Error during reset the password for the current profile", ex);
        }
    }

    @Override
    public void signin(ProfileData profile, String profileEmail, String profileEmailConfirmation, String profilePassword, String profilePasswordConfirmation) {
        Log.d(LOG_TAG, "signin for the profile with email " + profileEmail);
        try {
            if(!profileEmail.equals(profileEmailConfirmation)) throw new Exception("The new email and its confirmation are not equals!");
            // The email is set on the caller's profile before the password check, so a password
            // mismatch still leaves the profile object carrying the new email.
            profile.setEmail(profileEmail);
            if(!profilePassword.equals(profilePasswordConfirmation)) throw new Exception("The new password and its confirmation are not equals!");
            BusinessErrorCode code = BusinessErrorCode.byCode(ServiceFactory.createProfileService().requestCreateProfile(profile, profilePassword).getResultCode());
            if(code != BusinessErrorCode.NO_ERROR) throw new BusinessErrorException(code);
        } catch (BusinessErrorException be) {
            Log.e(LOG_TAG, "Cannot signin for the profile with email " + profileEmail + ", reason was " + be.getMessage(), be);
            throw be;
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Cannot signin for the profile with email " + profileEmail + ", reason was " + ex.getMessage(), ex);
            throw new FwkException("Error during signin for the profile with email " + profileEmail, ex);
        }
    }

    @Override
    public void modifyInfo(ProfileData profile) {
        Log.d(LOG_TAG, "modify info for the profile with email " + profile.getEmail());
        try {
            BusinessErrorCode code = BusinessErrorCode.byCode(ServiceFactory.createProfileService().requestUpdateProfile(profile).getResultCode());
            if(code != BusinessErrorCode.NO_ERROR) throw new BusinessErrorException(code);
            // After a successful update the profile is fetched again, and the business context is
            // refreshed from the server copy. If either result code fails, the context is left
            // untouched.
            final ProfileResponseData currentProfileResponse = ServiceFactory.createProfileService().requestGetCurrentProfileInfo();
            BusinessErrorCode currentProfileCode = BusinessErrorCode.byCode(currentProfileResponse.getResultCode());
            if(currentProfileCode != BusinessErrorCode.NO_ERROR) throw new BusinessErrorException(currentProfileCode);
            RolApplicationContext.getBusinessContext().updateProfileInfo(currentProfileResponse);
        } catch (BusinessErrorException be) {
            Log.e(LOG_TAG, "Cannot modify info for the profile with email " + profile.getEmail() + ", reason was " + be.getMessage(), be);
            throw be;
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Cannot modify info for the profile with email " + profile.getEmail() + ", reason was " + ex.getMessage(), ex);
            throw new FwkException("Error during modify info for the profile with email " + profile.getEmail(), ex);
        }
    }

    @Override
    public void updateProfileParameters(String prefix, List<ProfileParameterData> updatedParameters) {
        Log.d(LOG_TAG, "update profile parameters for each code with the prefix " + prefix);
        try {
            final List<ProfileParameterData> parametersForUpdating = new ArrayList<>();
            // Builds the full list sent to the server. From updatedParameters it keeps only codes
            // that start with the prefix, and from the stored list only codes that do not. For
            // example, with prefix "notif." it takes updated [notif.a, other.b] and stored
            // [notif.x, lang.y] and sends [notif.a, lang.y], dropping other.b and notif.x. With no
            // stored list, only the matching updated ones are sent.
            for(ProfileParameterData updatedProfileParameter : updatedParameters) {
                if(updatedProfileParameter.getCode().startsWith(prefix)) {
                    parametersForUpdating.add(updatedProfileParameter);
                }
            }
            if(RolApplicationContext.getBusinessContext().getProfileParameters() != null) {
                for (ProfileParameterData profileParameter : RolApplicationContext.getBusinessContext().getProfileParameters()) {
                    if(!profileParameter.getCode().startsWith(prefix)) {
                        parametersForUpdating.add(profileParameter);
                    }
                }
            }

            final ProfileResponseData profileResponse = ServiceFactory.createProfileService().requestUpdateProfileParameters(parametersForUpdating);
            BusinessErrorCode code = BusinessErrorCode.byCode(profileResponse.getResultCode());
            if(code != BusinessErrorCode.NO_ERROR) throw new BusinessErrorException(code);
            // The context takes the parameter list returned by the server, not the locally merged
            // one.
            RolApplicationContext.getBusinessContext().setProfileParameters(profileResponse.getParameters());
        } catch (BusinessErrorException be) {
            Log.e(LOG_TAG, "Cannot update profile parameters for each code with the prefix " + prefix + ", reason was " + be.getMessage(), be);
            throw be;
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Cannot update profile parameters for each code with the prefix " + prefix + ", reason was " + ex.getMessage(), ex);
            throw new FwkException("Error during update profile parameters for each code with the prefix " + prefix, ex);
        }
    }
}
