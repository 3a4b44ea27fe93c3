/*
 * Contract with one call that asks for a device update, returning nothing.
 */
package com.cymerio.android.service.spec;

public interface DeviceService {

    void requestUpdateDevice();

}
