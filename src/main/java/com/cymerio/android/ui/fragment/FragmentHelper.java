/*
 * Keeps a static stack of FragmentTemplate instances modelling the main screen's navigation
 * history, whose top is the fragment shown in the activity's mainLayout container. addFragment
 * builds a fragment for the requested FragmentId, gives it its parameters, pushes it and swaps it
 * in. removeCurrentFragment pops the top and shows the fragment beneath it again. Other code, such
 * as the notifications dialog, reads the current fragment's parameters through getCurrentFragment.
 * All methods synchronize on the class, so each stack change and the commit of its transaction
 * happen under one lock.
 */
package com.cymerio.android.ui.fragment;

import com.cymerio.android.R;
import com.cymerio.android.ui.fragment.about.AboutFragment;
import com.cymerio.android.ui.fragment.events.EventsFragment;
import com.cymerio.android.ui.fragment.events.details.EventDetailsFragment;
import com.cymerio.android.ui.fragment.events.registration.RegisterEventFragment;
import com.cymerio.android.ui.fragment.location.LocationFragment;
import com.cymerio.android.ui.fragment.profile.changepassword.ProfileChangePasswordFragment;
import com.cymerio.android.ui.fragment.profile.login.ProfileLoginFragment;
import com.cymerio.android.ui.fragment.profile.menu.ProfileMenuFragment;
import com.cymerio.android.ui.fragment.profile.modifyinfo.ProfileModifyInfoFragment;
import com.cymerio.android.ui.fragment.profile.resetpassword.ProfileResetPasswordFragment;
import com.cymerio.android.ui.fragment.profile.signin.ProfileSigninFragment;
import com.cymerio.android.ui.fragment.settings.eventtypecolor.SettingsEventTypeColorFragment;
import com.cymerio.android.ui.fragment.settings.menu.SettingsMenuFragment;
import com.cymerio.android.ui.fragment.settings.notifications.SettingsNotificationsFragment;
import com.cymerio.android.ui.fragment.subscriptions.SubscriptionsFragment;
import com.cymerio.android.ui.main.MainActivity;
import com.cymerio.android.ui.main.PlaceholderFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentHelper {

    /**
     * Holds the oldest fragment at index 0 and the current one at the end; going back reuses the
     * stored instances instead of creating new ones.
     */
    private static List<FragmentTemplate> fragments = new ArrayList<>();

    /**
     * Returns null on an empty stack, which callers have to handle.
     */
    public synchronized static FragmentTemplate getCurrentFragment() {

        if (fragments.size() < 1) {
            return null;
        }

        return fragments.get(fragments.size() - 1);
    }

    /**
     * Searches linearly from the bottom. FragmentParameters does not override equals, so this
     * matches only the very same parameters instance, not an equal-valued copy.
     */
    public synchronized static FragmentTemplate getFragment(FragmentParameters parameters) {

        for (FragmentTemplate fragment : fragments) {

            if (fragment.getParameters().equals(parameters)) {
                return fragment;
            }
        }

        return null;
    }

    public synchronized static FragmentTemplate addFragment(MainActivity activity, FragmentParameters parameters) {

        // Calls the updateParameters hook of the outgoing fragment before it is covered; the base
        // implementation does nothing, and subclasses may override it.
        FragmentTemplate currentFragment = FragmentHelper.getCurrentFragment();

        if (currentFragment != null) {

            currentFragment.updateParameters();
        }

        FragmentTemplate newFragment;

        // A switch on a null enum throws NullPointerException, so the parameters need a fragment
        // id; ids without a case fall back to the placeholder fragment.
        switch (parameters.getFragmentId()) {

            case EVENTS_FRAGMENT :
                newFragment = EventsFragment.newInstance();
                break;

            case EVENT_REGISTRATION_FRAGMENT :
                newFragment = RegisterEventFragment.newInstance();
                break;

            case EVENT_DETAILS_FRAGMENT :
                newFragment = EventDetailsFragment.newInstance();
                break;

            case LOCATION_FRAGMENT :
                newFragment = LocationFragment.newInstance();
                break;

            case SUBSCRIPTIONS_FRAGMENT :
                newFragment = SubscriptionsFragment.newInstance();
                break;

            case SETTINGS_MENU_FRAGMENT :
                newFragment = SettingsMenuFragment.newInstance();
                break;

            case SETTINGS_NOTIFICATIONS_FRAGMENT :
                newFragment = SettingsNotificationsFragment.newInstance();
                break;

            case SETTINGS_EVENT_TYPE_COLOR_FRAGMENT :
                newFragment = SettingsEventTypeColorFragment.newInstance();
                break;

            case ABOUT_FRAGMENT :
                newFragment = AboutFragment.newInstance();
                break;

            case PROFILE_MENU_FRAGMENT :
                newFragment = ProfileMenuFragment.newInstance();
                break;

            case PROFILE_LOGIN_FRAGMENT :
                newFragment = ProfileLoginFragment.newInstance();
                break;

            case PROFILE_SIGNIN_FRAGMENT :
                newFragment = ProfileSigninFragment.newInstance();
                break;

            case PROFILE_RESET_PASSWORD_FRAGMENT :
                newFragment = ProfileResetPasswordFragment.newInstance();
                break;

            case PROFILE_CHANGE_PASSWORD_FRAGMENT :
                newFragment = ProfileChangePasswordFragment.newInstance();
                break;

            case PROFILE_MODIFY_INFO_FRAGMENT :
                newFragment = ProfileModifyInfoFragment.newInstance();
                break;

            default :
                newFragment = PlaceholderFragment.newInstance();
                break;
        }

        // Parameters are attached and the fragment is pushed before the transaction, so
        // getCurrentFragment already returns it together with its parameters.
        newFragment.setParameters(parameters);

        fragments.add(newFragment);

        // Replace the contents of the container with the new fragment
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainLayout, newFragment).commit();

        return newFragment;
    }

    public synchronized static FragmentTemplate removeCurrentFragment(MainActivity activity) {

        // Needs a non-empty stack; on an empty list remove(-1) throws IndexOutOfBoundsException.
        FragmentTemplate fragmentToRemove = fragments.remove(fragments.size() - 1);

        // Once the last fragment has been popped, the container is just cleared, and the null
        // result tells the caller that nothing remains.
        if (fragments.isEmpty()) {

            // Remove current fragment
            activity.getSupportFragmentManager().beginTransaction().remove(fragmentToRemove).commit();

            return null;
        }
        else {

            // Shows again the same instance that was covered earlier, with the parameters it held
            // then.
            FragmentTemplate currentFragment = FragmentHelper.getCurrentFragment();

            // Replace the contents of the container with the new fragment
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainLayout, currentFragment).commit();

            return currentFragment;
        }
    }
}
