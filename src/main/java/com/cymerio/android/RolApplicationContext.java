/*
 * Keeps the app-wide service, business and UI contexts in static fields, which onCreate builds
 * once per process and every class reaches through the static getters. init must run only after
 * onCreate, because it calls each context's init in turn and the getters return null before that.
 * When a profile email is already known, init then logs in, fetches the current profile from the
 * server and passes it to the business context before it marks the app as initialized.
 */
package com.cymerio.android;

import android.app.Application;

import com.cymerio.android.business.BusinessContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.ProfileResponseData;
import com.cymerio.android.service.ServiceContext;
import com.cymerio.android.service.impl.ServiceFactory;
import com.cymerio.android.ui.UIContext;

public class RolApplicationContext extends Application {

    private static boolean initialized = false;

    private static ServiceContext serviceContext;

    private static BusinessContext businessContext;

    private static UIContext uiContext;

    public static ServiceContext getServiceContext() {
        return serviceContext;
    }

    public static BusinessContext getBusinessContext() {
        return businessContext;
    }

    public static UIContext getUiContext() {
        return uiContext;
    }

    public static void init() {
        getServiceContext().init();
        getBusinessContext().init();
        getUiContext().init();
        // Если это возможно, сразу загружаем в бизнес-контекст информацию о профиле-юзере
        if (RolApplicationContext.getServiceContext().getProfileEmail() != null) {
            // Производим вход в профиль
            BusinessFactory.createProfileBusiness().login(RolApplicationContext.getServiceContext().getProfileEmail(),
                    RolApplicationContext.getServiceContext().getProfilePassword());
            // Загружаем с сервера актуальную информацию о текущем профиле
            ProfileResponseData profileResponseData = ServiceFactory.createProfileService().requestGetCurrentProfileInfo();
            // Обновляем в бизнес-контексте информацию о текущем профиле, полученную с сервера
            RolApplicationContext.getBusinessContext().updateProfileInfo(profileResponseData);
        }
        // This is reached only after the login and the profile load both finish, so isInitialized
        // stays false if either of them throws.
        initialized = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        serviceContext = new ServiceContext(this);
        businessContext = new BusinessContext(this);
        uiContext = new UIContext(this);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
