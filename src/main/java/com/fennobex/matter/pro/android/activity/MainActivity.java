/*
 * Home screen that lists every stored event, highlights the one that sorts first in a top card,
 * and can post a reminder about it at 9:00. onCreate binds the views, captures today's date, and
 * then loads and sorts the events. onRestart reloads them, so events added on another screen
 * appear. A static Handler polls once a minute until 9:00 and then sends the notification. Back
 * press routes through ExitActivity for a result, and a RatingEvent from the event bus is held
 * until onResume shows the rating dialog.
 */
package com.fennobex.matter.pro.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennobex.daysmatter365.android.R;
import com.fennobex.matter.pro.android.base.DaysApplication;
import com.fennobex.matter.pro.android.db.Events;
import com.fennobex.matter.pro.android.utils.notification.NotificationUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import unnamed.AdManager;
import unnamed.AdPlacement;
import unnamed.EventsAdapter;
import unnamed.RatingDialogHelper;
import unnamed.RatingEvent;
import unnamed.StringUtils;

public class MainActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private EventsAdapter adapter;
    private List<Events> events;
    private Toolbar toolbar;
    private Calendar calendar;
    private int month;
    private int day;
    private int year;
    private TextView topEventsName;
    private FloatingActionButton addButton;
    private GridLayoutManager layoutManager;
    private TextView topBeforeDay;
    private TextView topDaysLeft;
    public static final int REQUEST_CODE = 1;
    private TextView daysUnit;
    private RelativeLayout topEventsColorLayout;
    private CardView topView;
    private NotificationHandler handler = new NotificationHandler(this);

    /**
     * Static and holding the activity only through a WeakReference, so a delayed message still
     * queued does not keep the activity reachable; each access reads the reference again.
     */
    static class NotificationHandler extends Handler {
        private WeakReference<MainActivity> activityRef;

        NotificationHandler(MainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                Calendar now = Calendar.getInstance();
                //是否是当前时间
                Calendar cal = (Calendar) now.clone();
                cal.set(Calendar.HOUR_OF_DAY, 9);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.MILLISECOND, 0);
                // cal is the current time moved to 9:00 with the seconds kept, so a matching hour
                // and minute means the current minute is 9:00. Before that time cal is later than
                // now, and the tick is posted again a minute on; after 9:00 nothing is posted, so
                // polling ends. Example: opened at 8:58, the screen ticks at 8:58, 8:59 and 9:00,
                // and the last tick notifies.
                if (cal.get(Calendar.HOUR_OF_DAY) == now.get(Calendar.HOUR_OF_DAY) &&
                        cal.get(Calendar.MINUTE) == now.get(Calendar.MINUTE)) {

                    if (activityRef.get() == null) {
                        return;
                    }
                    if (activityRef.get().events.isEmpty()) {
                        return;
                    }
                    // Index 0 is the event that sorts first in loadEvents, the same one shown in
                    // the top card.
                    Events events = activityRef.get().events.get(0);
                    if (events == null) {
                        return;
                    }

                    long days = activityRef.get().daysBetween(events.getYear(), events.getMonth(), events.getDay());

                    // Events already past get no reminder.
                    if (days < 0) {
                        return;
                    }

                    String rawContent = days == 0 ?
                            activityRef.get().getString(R.string.notification_content_today) :
                            activityRef.get().getString(R.string.notification_content_not_today);

                    // Names longer than 8 characters are cut to their first 8 plus an ellipsis, so
                    // a 10-character name loses its last 2.
                    String title = events.getEventsname().length() > 8 ? events.getEventsname().substring(0, 8) + "..." : events.getEventsname();

                    // The chosen string resource takes the title and the day count as format
                    // arguments, in that order.
                    String content = String.format(rawContent, title, days);

                    NotificationUtils.send(activityRef.get(), "days", content);
                } else {
                    if (cal.after(now)) {
                        sendEmptyMessageDelayed(100, DateUtils.MINUTE_IN_MILLIS);
                    }
                }

            }
        }
    }

    /**
     * Fills the top card from events.get(0), so callers check first that the list is not empty.
     * The sign of daysBetween picks the state: positive shows the count, zero shows the today
     * text, and negative shows the count negated on orange.
     */
    private void showTopEvent() {
        topEventsName.setText(StringUtils.formatTitle(events.get(0).getEventsname()));
        long days = daysBetween(events.get(0).getYear(), events.get(0).getMonth(), events.get(0).getDay());
        // 事件没到
        if (days > 0) {
            topBeforeDay.setText(R.string.still_text);
            topDaysLeft.setText(String.valueOf(days));
            daysUnit.setVisibility(View.VISIBLE);
            topEventsColorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // 是今天
        else if (days == 0) {
            topBeforeDay.setText(R.string.is_text);
            topDaysLeft.setText(R.string.today_text);
            // On the today branch the unit label is hidden only when its trimmed text differs from
            // the literal shown; the other two branches make it visible again.
            if (!daysUnit.getText().toString().trim().equals("天")) {
                daysUnit.setVisibility(View.GONE);
            }
            topEventsColorLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // 事件过了
        else {
            topBeforeDay.setText(R.string.past_text);
            daysUnit.setVisibility(View.VISIBLE);
            // days is negative here, so this prints the days elapsed: -4 shows 4.
            topDaysLeft.setText(String.valueOf(0 - days));
            topEventsColorLayout.setBackgroundColor(getResources().getColor(R.color.orange));
        }
    }

    /**
     * Today's date is captured once here, with the month made 1-based. daysBetween measures every
     * event against it and reuses this calendar, so this must run before anything calls
     * daysBetween.
     */
    private void initToday() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void initViews() {
        topEventsName = findViewById(R.id.top_events_name);
        topDaysLeft = findViewById(R.id.top_days_left);
        topBeforeDay = findViewById(R.id.top_before_day);
        daysUnit = findViewById(R.id.days_unit);
        topEventsColorLayout = findViewById(R.id.top_events_color_layout);
        recyclerView = findViewById(R.id.recycler_view);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        addButton = findViewById(R.id.add_data);
        addButton.setOnClickListener(new AddClickListener(this));
        topView = findViewById(R.id.top_view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // REQUEST_CODE results come from ExitActivity, and only RESULT_OK closes this activity.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        ExitActivity.startExitActivity(this, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdManager.init(this, false, false);
        // Registration lasts until onDestroy, so RatingEvents posted while another screen is on
        // top are still received.
        EventBus.getDefault().register(this);

        // initViews must run first: loadEvents uses recyclerView and addButton, and showTopEvent
        // uses the text views.
        initViews();
        initToday();

        loadEvents();
        if (!events.isEmpty()) {
            topView.setVisibility(View.VISIBLE);
            showTopEvent();
        } else {
            topView.setVisibility(View.INVISIBLE);
        }
        Log.i("测试", "isDebug = " + DaysApplication.isDebug());
        // Starts the minute poll that ends at 9:00.
        handler.sendEmptyMessage(100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                MyAboutActivity.start(this);
                break;
        }
        return true;
    }

    /**
     * Runs when the activity comes back after being stopped, such as on return from another
     * screen, so the list and top card show newly saved events.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadEvents();
        if (!events.isEmpty()) {
            topView.setVisibility(View.VISIBLE);
            showTopEvent();
        } else {
            topView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.showAd(this, findViewById(R.id.fl_ad_container), AdPlacement.BANNER);

        // The flag set by ratingEvent is cleared here, so the dialog appears once per event and
        // only while this screen is in the foreground.
        if (ratingRequested) {
            RatingDialogHelper.show(this);
            ratingRequested = false;
        }
    }

    private boolean ratingRequested = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ratingEvent(RatingEvent ratingEvent) {
        ratingRequested = true;
    }

    protected void loadEvents() {
        events = DataSupport.findAll(Events.class);
        // An empty table shows a hint but still installs an empty adapter below.
        if (events.isEmpty()) {
            Snackbar.make(addButton, R.string.add_events, Snackbar.LENGTH_SHORT).show();
        }
        // The order comes from Events' own comparison; whatever sorts first becomes the subject of
        // the top card and the reminder.
        Collections.sort(events);
        // Each load builds a fresh single-column layout manager and adapter over the new list
        // rather than updating the old ones.
        layoutManager = new GridLayoutManager(MainActivity.this, 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EventsAdapter(events);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 计算时间差
     */
    private long daysBetween(int eventYear, int eventMonth, int eventDay) {
        // Reuses the shared calendar, so both timestamps keep the same time of day and differ by
        // whole days, give or take a daylight-saving hour. Afterwards the calendar holds today's
        // date. Months arrive 1-based.
        calendar.set(eventYear, eventMonth - 1, eventDay);
        long time1 = calendar.getTimeInMillis();
        calendar.set(year, month - 1, day);
        long time2 = calendar.getTimeInMillis();
        // Rounds to the nearest day, so a daylight-saving hour inside the span costs no day.
        // Example: an event three days ahead gives 259200000 / 86400000 = 3.
        return Math.round((time1 - time2) / (double) DateUtils.DAY_IN_MILLIS);
    }
}
