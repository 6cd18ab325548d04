/*
 * Screen for creating a dated event: the user types a title, picks a date, and the add action
 * saves an Events row and closes the screen. onCreate binds the views before initialising the date
 * picker, because initDatePicker needs the bound picker. The year, month and day fields hold the
 * date that saveEvent writes, with the month 1-based to match what MainActivity's daysBetween
 * expects. A successful save also posts a RatingEvent, which MainActivity turns into a rating
 * prompt on its next resume.
 */
package com.fennobex.matter.pro.android.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fennobex.daysmatter365.android.R;
import com.fennobex.matter.pro.android.db.Events;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.AdPlacement;
import unnamed.RatingEvent;

public class AddDataActivity extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Date to be stored, with the month 1-based (January is 1); initDatePicker starts all three at
     * today.
     */
    int year;
    int month;
    int day;
    private EditText titleInput;
    private Events event;
    private DatePicker datePicker;
    private Calendar calendar;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_data);
        initViews();
        initDatePicker();
        AdManager.showAd(this, AdPlacement.INTERSTITIAL);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // 返回
                AdManager.showAd(this, AdPlacement.INTERSTITIAL);
                finish();
                break;
            case R.id.add:
                // An empty title only shows a hint: nothing is saved and the screen stays open.
                if (titleInput.getText().toString().isEmpty()) {
                    Snackbar.make(titleInput, R.string.title_isEmpty, Snackbar.LENGTH_SHORT).show();
                } else {

                    saveEvent();
                    Toast.makeText(this, R.string.add_successfully, Toast.LENGTH_SHORT).show();
                    AdManager.showAd(this, AdPlacement.INTERSTITIAL);
                    finish();

                    // Posted after finish(); MainActivity, registered on the default bus, records
                    // it and shows the rating dialog in its onResume.
                    EventBus.getDefault().post(new RatingEvent());
                }
                break;
            case R.id.warn:
                Snackbar.make(titleInput, R.string.warn_text, Snackbar.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        return true;
    }

    private void initDatePicker() {
        calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so adding 1 stores March as 3, and the picker below gets it
        // back as 2.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        datePicker.init(year, month - 1, day, new DateChangeListener(this));
    }

    /**
     * Builds a new Events object from the current title and date fields on every call and persists
     * it.
     */
    private void saveEvent() {
        event = new Events();
        event.setEventsname(titleInput.getText().toString());
        event.setYear(year);
        event.setMonth(month);
        event.setDay(day);
        event.save();
    }

    private void initViews() {
        datePicker = findViewById(R.id.myDatePicker);
        titleInput = findViewById(R.id.edit_text);
        toolbar = findViewById(R.id.toolbar_add);
        adContainer = findViewById(R.id.fl_ad_container);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        titleInput.setOnEditorActionListener(new TitleEditorListener(this));
        AdManager.showAd(this, adContainer, AdPlacement.BANNER);
    }


}
