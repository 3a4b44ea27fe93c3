/*
 * Declares the account calls: login returning a token response, logout, password change and reset,
 * and fetching, creating and updating the current profile and its parameter list; the profile
 * calls return a ProfileResponseData, while logout and both password calls return a String.
 */
package com.cymerio.android.service.spec;

import com.cymerio.android.data.ProfileData;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.data.ProfileResponseData;
import com.cymerio.android.data.TokenResponseData;

import java.util.List;

public interface ProfileService {

    TokenResponseData requestLogin(String userIdentifier, String userPassword);

    String requestLogout();

    ProfileResponseData requestGetCurrentProfileInfo();

    String requestChangePassword(String newPassword);

    /**
     * Both the email and the new password are passed.
     */
    String requestResetPassword(String email, String newPassword);

    /**
     * The password is passed apart from the profile data.
     */
    ProfileResponseData requestCreateProfile(ProfileData profileData, String password);

    ProfileResponseData requestUpdateProfile(ProfileData profileData);

    ProfileResponseData requestUpdateProfileParameters(List<ProfileParameterData> parameters);

}
