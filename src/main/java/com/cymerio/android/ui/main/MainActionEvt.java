/*
 * Wraps an Activity as a framework action event and narrows getActivity to MainActivity, so
 * actions can call its methods directly; the cast fails for any other Activity.
 */
package com.cymerio.android.ui.main;

import android.app.Activity;

import com.cymerio.android.fwk.action.FwkUIActionEvt;

/**
 * Event passed to a MainActivity action.
 *
 */
public class MainActionEvt extends FwkUIActionEvt {

    public MainActionEvt(Activity activity) {
        super(activity);
    }

    /**
     * @see FwkUIActionEvt#getActivity()
     */
    @Override
    public MainActivity getActivity() {
        return (MainActivity) super.getActivity();
    }
}
