/*
 * Builds one line of text from the about_text string, filled with the app_name string and the
 * package's versionName, and shows it under a toolbar. The toolbar's up arrow finishes this screen
 * instead of navigating to a declared parent, so the user returns to whichever screen called
 * start().
 */
package com.fennobex.matter.pro.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.fennobex.daysmatter365.android.R;

/**
 * About screen: the app's name and version.
 */
public class MyAboutActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyAboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        // The layout's toolbar becomes the support action bar, so getSupportActionBar() can return
        // it and its home item reaches onOptionsItemSelected.
        setSupportActionBar(findViewById(R.id.toolbar_about));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String version;
        try {
            // Flags 0 request only the basic package info, which is enough for versionName; if the
            // lookup of the app's own package fails, the version part of the text is left empty.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.about_text)).setText(getString(R.string.about_text, getString(R.string.app_name), version));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
