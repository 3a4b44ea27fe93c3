package com.cymerio.android.business.spec;

import com.cymerio.android.data.ProfileData;
import com.cymerio.android.data.ProfileParameterData;

import java.util.List;

/**
 * The profile business use cases interface.
 *
 */
public interface ProfileBusiness {

    /**
     * Request the login for the specified profile.
     */
    public void login(String email, String password);

    /**
     * Request the logout for the currently logged profile.
     */
    public void logout();

    /**
     * Request the reset password for the specified profile.
     */
    public void resetPassword(String profileEmail, String profileEmailConfirmation, String profileNewPassword, String profileNewPasswordConfirmation);

    /**
     * Request the password change for the currently logged profile.
     */
    public void changePassword(String profileNewPassword, String profileNewPasswordConfirmation);

    //----------- Request Sections ------------//

    /**
     * Request the signin for the given profile.
     */
    public void signin(ProfileData profile, String profileEmail, String profileEmailConfirmation, String profilePassword, String profilePasswordConfirmation);

    /**
     * Request the modification of the info for the given profile.
     */
    public void modifyInfo(ProfileData profile);

    /**
     * Request the update of the parameters with the code prefixed by the given prefix for the logged profile.
     */
    public void updateProfileParameters(final String prefix, final List<ProfileParameterData> updatedParameters);
}
