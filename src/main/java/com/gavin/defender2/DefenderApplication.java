/*
 * An Application subclass whose onCreate only calls the superclass and adds no setup.
 */
package com.gavin.defender2;

import android.app.Application;

public class DefenderApplication extends Application {
    
    @Override
    public void onCreate()
    {
        super.onCreate();
    }

}
