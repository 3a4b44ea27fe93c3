package com.cymerio.android.fwk.action;

/**
 * The factory to create action event for an UI action.
 *
 */
public interface FwkUIActionEvtFactory<T extends FwkUIActionEvt> {
    /**
     * Create the action event for an UI action.
     * @return The action event for an UI action.
     */
    public T createUiActionEvent();
}
