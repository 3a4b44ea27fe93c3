package com.cymerio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cymerio.android.ui.UIConstants;

/**
 * Base class for fragments kept on FragmentHelper's stack. Each one carries FragmentParameters
 * mirrored into its arguments.
 */
public abstract class FragmentTemplate extends Fragment implements UIConstants {

    protected View rootView;

    private FragmentParameters parameters;

    public FragmentTemplate() {
        // Every instance starts with empty parameters copied into its arguments bundle. They are
        // read back from the arguments on first use, so arguments that the system restores after
        // a recreation are read too.
        setParameters(new FragmentParameters());
        this.parameters = null;
    }

    public View getRootView() {
        return this.rootView;
    }

    protected void onCreateView(LayoutInflater inflater, ViewGroup container, int layoutId) {

        this.rootView = inflater.inflate(layoutId, container, false);
    }

    /**
     * The parameters are read from the arguments bundle only when no parameters object is held.
     */
    public FragmentParameters getParameters() {

        if (this.parameters == null) {
            this.parameters = FragmentParameters.load(this.getArguments());
        }

        return this.parameters;
    }

    public void setParameters(FragmentParameters parameters) {

        this.parameters = parameters;

        // A fresh bundle replaces the previous arguments. Later changes to the parameters object
        // reach the bundle only through another setParameters call.
        Bundle args = new Bundle();
        FragmentParameters.save(args, parameters);
        this.setArguments(args);
    }

    /**
     * FragmentHelper.addFragment calls this on the current fragment before pushing a new one. The
     * default keeps nothing.
     */
    public void updateParameters() {
        // To be overridden
    }
}
