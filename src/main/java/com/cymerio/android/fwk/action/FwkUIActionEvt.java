package com.cymerio.android.fwk.action;

import android.app.Activity;

import com.cymerio.android.ui.fragment.FragmentTemplate;

/**
 * The information about an UI action event in an activity or fragment.
 *
 */
public class FwkUIActionEvt {
    // the current application activity
    private final Activity _activity;
    // the current application fragment
    private final FragmentTemplate _fragment;

    public FwkUIActionEvt(Activity activity) {
        _activity = activity;
        _fragment = null;
    }

    public FwkUIActionEvt(FragmentTemplate fragment) {
        _activity = fragment == null ? null : fragment.getActivity();
        _fragment = fragment;
    }

    public Activity getActivity() {
        return _activity;
    }

    public FragmentTemplate getFragment() {
        return _fragment;
    }
}
