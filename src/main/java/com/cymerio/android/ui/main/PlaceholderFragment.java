/*
 * Minimal FragmentTemplate whose view is inflated from the platform's simple_spinner_item layout
 * without attaching it to the container; newInstance returns a new instance with no arguments set.
 */
package com.cymerio.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymerio.android.ui.fragment.FragmentTemplate;

/**
 * Dummy fragment to get empty fragments.
 *
 */
public class PlaceholderFragment extends FragmentTemplate {
    public static PlaceholderFragment newInstance() {
        return new PlaceholderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(android.R.layout.simple_spinner_item, container, false);
    }
}
