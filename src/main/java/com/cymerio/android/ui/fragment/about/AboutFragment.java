/*
 * Shows the about screen, filling its version text view with the application version held by the
 * UI context.
 */
package com.cymerio.android.ui.fragment.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.ui.fragment.FragmentTemplate;

/**
 * The about screen: the application's name and version.
 */
public class AboutFragment extends FragmentTemplate {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout into rootView, which the next line reads and the method returns, so
        // this call must run first.
        super.onCreateView(inflater, container, R.layout.fragment_about);
        ((TextView) rootView.findViewById(R.id.textAboutVersion)).setText(RolApplicationContext.getUiContext().getApplicationVersion());
        return rootView;
    }
}
