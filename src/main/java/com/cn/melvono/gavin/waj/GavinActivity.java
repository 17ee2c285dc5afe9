/*
 * A bare Activity whose onCreate only calls the superclass and sets no content view.
 */
package com.cn.melvono.gavin.waj;

import android.app.Activity;
import android.os.Bundle;

public class GavinActivity extends Activity{

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	
}
