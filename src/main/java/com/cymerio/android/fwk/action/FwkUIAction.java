package com.cymerio.android.fwk.action;

import android.os.AsyncTask;
import android.util.Log;

import com.cymerio.android.fwk.FwkConstants;

/**
 * UI action that simplifies running an operation in the background and updating the UI with its outcome.
 *
 */
public abstract class FwkUIAction<P extends FwkUIActionEvt, T> extends AsyncTask<String, Void, T> implements FwkConstants {
    // the event that activate the current action.
    private P _actionEvt;
    private boolean _enableExecution;
    private boolean _continueExecution;

    public FwkUIAction(P actionEvt) {
        _actionEvt = actionEvt;
    }

    /**
     * Defines if there is a reason for continuing with the execution.
     */
    protected boolean shouldExecute(P actionEvt) {
        return true;
    }

    /**
     * Perform the execution for preparing the UI thread (in onPreExecute method).
     */
    protected abstract void preExecute(P actionEvt);

    /**
     * Perform the execution (in doInBackground method).
     */
    protected abstract T doExecute(P actionEvt);

    /**
     * Success operations on the UI thread (in onPostExecute method).
     */
    protected abstract void updateViewSuccess(P actionEvt, T result);

    /**
     * Error operations on the UI thread (when doExecute fails in doInBackground method).
     */
    protected abstract void updateViewError(P actionEvt, Exception ex);

    /**
     * Terminate the execution for disengaging the UI thread (in onPostExecute method).
     */
    protected abstract void postExecute(P actionEvt);

    @Override
    protected void onPreExecute() {
        Log.d(LOG_TAG, "calling onPreExecute");
        _actionEvt.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // check if execution should be performed.
                try {
                    _enableExecution = shouldExecute(_actionEvt);
                    _continueExecution = _enableExecution;
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Cannot load shouldExecute, reason was " + ex.getMessage(), ex);
                    _continueExecution = false;
                }
                // call pre-execution.
                try {
                    if (_enableExecution && _continueExecution) {
                        preExecute(_actionEvt);
                    }
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Cannot load preExecute, reason was " + ex.getMessage(), ex);
                    _continueExecution = false;
                }
            }
        });
    }

    @Override
    protected T doInBackground(String... params) {
        Log.d(LOG_TAG, "calling doInBackground");
        // call executing operation.
        try {
            if (_enableExecution && _continueExecution) {
                return doExecute(_actionEvt);
            }
        } catch (final Exception exception) {
            Log.e(LOG_TAG, "Cannot load doExecute, reason was " + exception.getMessage(), exception);
            _continueExecution = false;
            _actionEvt.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // call error operation.
                    try {
                        if (_enableExecution) {
                            updateViewError(_actionEvt, exception);
                        }
                    } catch (Exception ex) {
                        Log.e(LOG_TAG, "Cannot load updateViewError, reason was " + ex.getMessage(), ex);
                        _continueExecution = false;
                    }
                }
            });
        }
        return null;
    }

    @Override
    protected void onPostExecute(final T result) {
        Log.d(LOG_TAG, "calling onPostExecute");
        _actionEvt.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // call success operation.
                try {
                    if (_enableExecution && _continueExecution) {
                        updateViewSuccess(_actionEvt, result);
                    }
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Cannot load updateViewSuccess, reason was " + ex.getMessage(), ex);
                    _continueExecution = false;
                }
                // call post-execution operation.
                try {
                    if (_enableExecution) {
                        postExecute(_actionEvt);
                    }
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Cannot load postExecute, reason was " + ex.getMessage(), ex);
                    _continueExecution = false;
                }
            }
        });
    }
}
