package com.fentatec.used.support.utils;

import android.app.Application;

public class AppInitializer {

    public static void initApp(Application application) {
    }

    public static void initServices(Object application) {
    }
}
