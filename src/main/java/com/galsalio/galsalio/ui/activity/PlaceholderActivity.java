package com.galsalio.galsalio.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/** An empty full-screen page; while it is in front App lets ads show (App's activity callbacks). */
public class PlaceholderActivity extends AppCompatActivity {
}
