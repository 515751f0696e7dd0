/*
 * Forwards the launching intent's extras and data URI to NavigationHelper, which restarts the main
 * screen with them and finishes this activity; no layout of its own is set.
 */
package com.galsalio.galsalio.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galsalio.galsalio.util.NavigationHelper;

/** Start page: hands its extras and data on to MainActivity and closes. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationHelper.restartMainWithDataAndFinish(this, getIntent().getExtras(), getIntent().getData());
    }
}
