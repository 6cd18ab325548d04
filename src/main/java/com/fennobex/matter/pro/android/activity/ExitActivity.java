/*
 * Exit confirmation screen that MainActivity's back press opens for a result. Back and the up
 * button both close it without setting RESULT_OK, so the caller stays open: onBackPressed sets
 * RESULT_CANCELED explicitly, and the up button leaves Android's default cancelled result. The yes
 * and no buttons are wired to separate listeners. A result that arrives for request 40005 is
 * passed on as this screen's own result, OK or cancelled.
 */
package com.fennobex.matter.pro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.fennobex.daysmatter365.android.R;

import unnamed.AdManager;
import unnamed.AdPlacement;

public class ExitActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ActionBar actionBar;

    /**
     * requestCode comes back to the caller's onActivityResult; MainActivity passes REQUEST_CODE
     * and finishes itself only on RESULT_OK.
     */
    public static void startExitActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ExitActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    ViewGroup adLayout;

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);
        adLayout = findViewById(R.id.ad_layout);
        toolbar = findViewById(R.id.toolbar_zoom);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.yes).setOnClickListener(new YesClickListener(this));
        findViewById(R.id.no).setOnClickListener(new NoClickListener(this));
        // The native ad is placed in the ad_layout container, and an interstitial is requested as
        // well each time the screen is created.
        AdManager.showAd(this, 0, AdPlacement.NATIVE_EXIT, findViewById(R.id.ad_layout));
        AdManager.showAd(this, AdPlacement.INTERSTITIAL);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 40005) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }
}
