/*
 * Robolectric tests that drive the real activities against the LitePal database. Events are saved
 * with dates relative to today, and screens are built through their lifecycles. Assertions read
 * view text, started intents, dialogs, keyboard state and posted notifications. Tests that change
 * the default time zone rely on restoreZone to put it back after each test. Where a screen posts
 * work instead of doing it at once, the main looper is idled before checking.
 */
package com.fennobex.matter.pro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.content.Context.INPUT_METHOD_SERVICE;
import static android.content.Context.NOTIFICATION_SERVICE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.fennobex.daysmatter365.android.R;
import com.fennobex.matter.pro.android.db.Events;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.RatingEvent;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Captured when JUnit creates the instance for a test, before that test changes the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Uses the current default zone, so a test that changes the zone must do so before saving.
     * Calendar rolls the month as needed, so the 30th of a 31-day month plus 3 becomes the 2nd of
     * the next month. The month is stored plus 1, because Events is 1-based.
     */
    private static void save(String title, int daysFromToday) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, daysFromToday);
        Events event = new Events();
        event.setEventsname(title);
        event.setYear(date.get(Calendar.YEAR));
        event.setMonth(date.get(Calendar.MONTH) + 1);
        event.setDay(date.get(Calendar.DAY_OF_MONTH));
        event.save();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the top card's background is a plain ColorDrawable; another drawable type would fail
     * the cast.
     */
    private static int topColor(Activity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.top_events_color_layout).getBackground()).getColor();
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. Unlike
     * Start.print, it also searches hidden views.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void mainScreenListsEventsEarliestFirstAndShowsTheFirstOnTop() {
        // Saved in the reverse of date order, so the list order shows sorting rather than
        // insertion order.
        save("Holiday", 3);
        save("Exam", -5);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the event 5 days past, so the earliest event comes first even when it is over.
        assertEquals("Exam", ((TextView) list.getChildAt(0).findViewById(R.id.events_name)).getText().toString());
        assertEquals("Already 5 days", ((TextView) list.getChildAt(0).findViewById(R.id.events_days)).getText().toString());
        assertEquals("Still 3 days", ((TextView) list.getChildAt(1).findViewById(R.id.events_days)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.top_view).getVisibility());
        assertEquals("Exam", text(main, R.id.top_events_name));
        assertEquals("Already", text(main, R.id.top_before_day));
        assertEquals("5", text(main, R.id.top_days_left));
        // The past event on the top card gives orange; the upcoming event below gives
        // colorPrimary.
        assertEquals(main.getResources().getColor(R.color.orange), topColor(main));
    }

    @Test
    public void topCardShowsDaysToGoTodayOrNothing() {
        MainActivity empty = Robolectric.setupActivity(MainActivity.class);
        // With no events the card is INVISIBLE, which hides it but keeps its space.
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.top_view).getVisibility());
        // Idled first, so any posted display of the add_events prompt has run before the tree is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(empty.getWindow().getDecorView(), empty.getString(R.string.add_events)));

        // Daylight saving starts two days from now: the event four days ahead is still four days off.
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        start.add(Calendar.DAY_OF_MONTH, 2);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 6);
        // A zone at UTC offset 0 whose one hour of daylight saving starts at 02:00 on the day two
        // days ahead, and ends six months later. A day-of-week of 0 makes both rules exact
        // day-of-month dates. The four-day gap therefore contains a 23-hour day, which the day
        // counts must round over.
        TimeZone.setDefault(new SimpleTimeZone(0, "Test", start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 0, 7200000,
                end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH), 0, 7200000, 3600000));
        save("A very long event title", 4);
        MainActivity ahead = Robolectric.setupActivity(MainActivity.class);
        // A title over 8 characters keeps its first 8, "A very l", plus "...".
        assertEquals("A very l...", text(ahead, R.id.top_events_name));
        assertEquals("Still", text(ahead, R.id.top_before_day));
        assertEquals("4", text(ahead, R.id.top_days_left));
        RecyclerView list = ahead.findViewById(R.id.recycler_view);
        assertEquals("Still 4 days", ((TextView) list.getChildAt(0).findViewById(R.id.events_days)).getText().toString());
        // The unit label shows while a number is shown; with the today text it becomes GONE, as
        // checked below.
        assertEquals(View.VISIBLE, ahead.findViewById(R.id.days_unit).getVisibility());
        assertEquals(ahead.getResources().getColor(R.color.colorPrimary), topColor(ahead));

        // Saved beside the 4-days-ahead event; being earlier, it takes the top card.
        save("Party", 0);
        MainActivity today = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Party", text(today, R.id.top_events_name));
        assertEquals("Today", text(today, R.id.top_days_left));
        assertEquals(View.GONE, today.findViewById(R.id.days_unit).getVisibility());
    }

    @Test
    public void addingAnEventListsItAndAsksOnceForARating() {
        // Kept as a controller so that the same MainActivity can later be stopped and restarted,
        // as when the user comes back from the add screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.add_data).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddDataActivity.class.getName(), started.getComponent().getClassName());

        // Built from the intent the FAB started, as the system would build it.
        AddDataActivity add = Robolectric.buildActivity(AddDataActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.edit_text)).setText("Wedding");
        ((DatePicker) add.findViewById(R.id.myDatePicker)).updateDate(2030, 0, 31);
        // The add menu item saves the event and finishes the add screen.
        shadowOf(add).clickMenuItem(R.id.add);
        assertTrue(add.isFinishing());
        List<Events> saved = DataSupport.findAll(Events.class);
        assertEquals(1, saved.size());
        assertEquals("Wedding", saved.get(0).getEventsname());
        assertEquals(2030, saved.get(0).getYear());
        assertEquals(1, saved.get(0).getMonth());
        assertEquals(31, saved.get(0).getDay());

        // Replays the main screen's lifecycle on return from the add screen; the idle lets posted
        // work finish before the checks.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wedding", text(main, R.id.top_events_name));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // A rating dialog is showing after the save. After it is dismissed, another pause and
        // resume shows none, so it is tied to the save and not to every resume.
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.dismiss();
        controller.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addScreenSavesNothingWithoutATitleOrOnHome() {
        AddDataActivity add = Robolectric.setupActivity(AddDataActivity.class);
        // With an empty title the add item keeps the screen open and shows the title_isEmpty text.
        shadowOf(add).clickMenuItem(R.id.add);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(add.isFinishing());
        assertTrue(shows(add.getWindow().getDecorView(), add.getString(R.string.title_isEmpty)));
        // The warn item shows warn_text, found after idling in case it is posted.
        shadowOf(add).clickMenuItem(R.id.warn);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(add.getWindow().getDecorView(), add.getString(R.string.warn_text)));
        EditText title = add.findViewById(R.id.edit_text);
        InputMethodManager keyboard = (InputMethodManager) add.getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is opened, then the done key is simulated; TitleEditorListener has to hide
        // it.
        keyboard.showSoftInput(title, 0);
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        title.setText("Trip");
        // Home discards the typed title: the screen finishes and nothing is saved.
        shadowOf(add).clickMenuItem(android.R.id.home);
        assertTrue(add.isFinishing());
        assertTrue(DataSupport.findAll(Events.class).isEmpty());
    }

    @Test
    public void rateButtonOpensTheMarketElseTheWebPageElseNothing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        String web = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        String market = "market://details?id=" + main.getPackageName();
        // The test runs three rounds. Handlers are added cumulatively: none, then the web page,
        // then the market page as well. The expected page is therefore the market page when it
        // resolves, otherwise the web page, otherwise nothing.
        for (String page : new String[] {null, web, market}) {
            if (page != null) {
                // A stub activity registered for ACTION_VIEW of exactly this URI, so the package
                // manager resolves it.
                ResolveInfo info = new ResolveInfo();
                info.activityInfo = new ActivityInfo();
                info.activityInfo.name = "Viewer";
                info.activityInfo.applicationInfo = new ApplicationInfo();
                info.activityInfo.applicationInfo.packageName = "viewer";
                shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), info);
            }
            EventBus.getDefault().post(new RatingEvent());
            // Paused and resumed after posting, which is the lifecycle point where the test
            // expects the rating dialog.
            controller.pause().resume();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(main).getNextStartedActivity();
            // The started intent's data, or null when no activity was started.
            assertEquals(page, opened == null ? null : opened.getDataString());
        }
    }

    @Test
    public void backAsksBeforeExitingAndOnlyYesClosesTheMainScreen() {
        // A fresh main screen for each button; only yes should finish it.
        for (int button : new int[] {R.id.no, R.id.yes}) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            // Back on the main screen starts ExitActivity instead of finishing at once.
            main.onBackPressed();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(ExitActivity.class.getName(), started.getComponent().getClassName());
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, started).setup().get();
            exit.findViewById(button).performClick();
            assertTrue(exit.isFinishing());
            // Hands the exit screen's result code back to the main screen, as onActivityResult
            // would receive it.
            shadowOf(main).receiveResult(started, shadowOf(exit).getResultCode(), null);
            assertEquals(button == R.id.yes, main.isFinishing());
        }
        // Leaving the exit screen by back, or by its home arrow, also reports RESULT_CANCELED,
        // just as No does.
        ExitActivity back = Robolectric.setupActivity(ExitActivity.class);
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        ExitActivity home = Robolectric.setupActivity(ExitActivity.class);
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertTrue(home.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(home).getResultCode());
    }

    @Test
    public void aboutItemOpensTheAboutScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.about);
        Intent started = shadowOf(main).getNextStartedActivity();
        MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class, started).setup().get();
        // The about_text format filled with app_name and the package versionName, as
        // MyAboutActivity builds it.
        assertEquals("Day Counter\nVersion 1.0", text(about, R.id.about_text));
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    /**
     * Sets the default zone so that the local time now is hour:00, within the minute.
     */
    private static void clockAt(int hour) throws InterruptedException {
        // Waits out the last seconds of a minute, so that the UTC reading here and the activity's
        // later clock reading fall within the same minute.
        while (Calendar.getInstance().get(Calendar.SECOND) > 50) {
            Thread.sleep(1000);
        }
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The wanted local hour minus the UTC time of day, in minutes. Its range is -1439 to 1380,
        // so adding 2160 (1440 + 720) keeps the value positive before the modulo.
        int minutes = hour * 60 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE);
        // Folds the offset into -720 to 719 minutes. For hour 9 at UTC 22:30: 540 − 1350 = −810;
        // −810 + 2160 = 1350; 1350 % 1440 − 720 = 630. That is UTC+10:30, and 22:30 + 10:30 =
        // 09:00.
        TimeZone.setDefault(new SimpleTimeZone(((minutes + 2160) % 1440 - 720) * 60000, "Test"));
    }

    @Test
    public void reminderAtNineNotifiesTheFirstEventOnce() throws Exception {
        // The zone is set before saving, so the event's date is counted in the same local day the
        // activity sees.
        clockAt(9);
        save("Birthday party", 20);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        NotificationManager manager = (NotificationManager) main.getSystemService(NOTIFICATION_SERVICE);
        List<Notification> sent = shadowOf(manager).getAllNotifications();
        assertEquals(1, sent.size());
        // The notification goes to the channel named days.
        assertEquals("days", sent.get(0).getChannelId());
        // The title is cut as on the top card: "Birthday party" becomes "Birthday...".
        assertEquals("Birthday... is in 20 days", sent.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A zero next-task time means nothing is left scheduled on the looper, so no further check
        // is queued after notifying.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void reminderChecksEachMinuteBeforeNineAndSkipsPastEvents() throws Exception {
        clockAt(8);
        save("Trip", 2);
        MainActivity early = Robolectric.setupActivity(MainActivity.class);
        NotificationManager manager = (NotificationManager) early.getSystemService(NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        // Before nine nothing is posted, and the next check is scheduled 60000 ms (one minute)
        // ahead, within 100 ms.
        assertEquals(60000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis(), 100);

        clockAt(9);
        // The event one day past now sorts before Trip, and no notification follows; a past first
        // event is not replaced by the next upcoming one.
        save("Exam", -1);
        MainActivity past = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shadowOf((NotificationManager) past.getSystemService(NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}
