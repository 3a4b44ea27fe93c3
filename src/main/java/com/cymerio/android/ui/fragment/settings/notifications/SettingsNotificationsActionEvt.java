/*
 * Carries the two switch states from the settings fragment to the save action, with typed access
 * to the owning activity and fragment.
 */
package com.cymerio.android.ui.fragment.settings.notifications;

import com.cymerio.android.fwk.action.FwkUIActionEvt;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.main.MainActivity;

class SettingsNotificationsActionEvt extends FwkUIActionEvt {

    /**
     * Both flags stay false until the fragment copies the switch states in.
     */
    private boolean birthday;
    private boolean newYear;

    public SettingsNotificationsActionEvt(FragmentTemplate fragment) {
        super(fragment);
    }

    @Override
    public MainActivity getActivity() {
        // A host that is not a MainActivity raises ClassCastException at this cast.
        return (MainActivity) super.getActivity();
    }

    @Override
    public SettingsNotificationsFragment getFragment() {
        return (SettingsNotificationsFragment) super.getFragment();
    }

    public boolean isBirthday() {
        return birthday;
    }

    public void setBirthday(boolean birthday) {
        this.birthday = birthday;
    }

    public boolean isNewYear() {
        return newYear;
    }

    public void setNewYear(boolean newYear) {
        this.newYear = newYear;
    }
}
