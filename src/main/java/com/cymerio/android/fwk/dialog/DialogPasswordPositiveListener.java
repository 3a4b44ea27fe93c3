package com.cymerio.android.fwk.dialog;

/**
 * Receives the text typed in the field of a password dialog when it is confirmed.
 *
 */
public interface DialogPasswordPositiveListener {

    public void onPositive(String text);
}
