package com.cymerio.android.data;

/**
 * The abstract data, holder of the various entities.
 *
 */
public abstract class AbstractData {
}
