// Stand-in for Firebase's FirebaseApp (Google's push messaging client can't reach its servers
// here): keeps the application context for FirebaseMessaging.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static Context context;

    public static void initializeApp(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
