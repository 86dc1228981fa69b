/*
 * Stores the application context in a static field and initialises the xUtils library once per
 * process, before any activity starts.
 */
package com.seltevio.sport.bet365;

import android.app.Application;
import android.content.Context;

import org.xutils.x;

public class MyApplication extends Application {
    /**
     * The application context, for code such as HttpXutil that has none of its own.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // x.http() works only after this.
        x.Ext.init(this);
    }
}
