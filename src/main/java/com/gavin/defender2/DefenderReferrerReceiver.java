/*
 * Overrides ReferrerReceiver with an empty onReceive. Since the parent is never called, nothing is
 * parsed, saved or forwarded.
 */
package com.gavin.defender2;

import android.content.Context;
import android.content.Intent;

import com.gavin.api.gavintracker.ReferrerReceiver;

public class DefenderReferrerReceiver extends ReferrerReceiver {

    // Referrer broadcasts are ignored
    @Override
    public void onReceive(Context context, Intent intent) 
    {
    }
}
