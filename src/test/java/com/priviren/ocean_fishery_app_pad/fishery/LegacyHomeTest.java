/*
 * Robolectric tests that drive the older HomeActivity on a landscape 1280x800 screen against the
 * loopback FisheryServer and DeviceServer that LegacyHost starts. setUp stores a ship, its MMSI,
 * ship type "10" and TransoceanicTrawlActivity as the ship's log screen in shared preferences, and
 * tearDown stops the servers. openHome launches SplashActivity and expects HomeActivity to be the
 * next screen. It keeps that screen in `home`, which marks and tapDay read, so each test calls
 * openHome before using them. The tests cover calendar marks for a local and a server log, a
 * supplement request, an app-log upload from settings and a feedback round trip.
 */
package com.priviren.ocean_fishery_app_pad.fishery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.ApplyActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.FeedBackActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.HomeActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.ReplyActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.SplashActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.log.TransoceanicTrawlActivity;
import com.priviren.ocean_fishery_app_pad.fishery.database.InitBasicData;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicTrawl;
import com.priviren.ocean_fishery_app_pad.fishery.utils.DateUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.MyDate;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Home of the older version, reached from SplashActivity with a transoceanic-trawl ship ("10") stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LegacyHomeTest {
    /**
     * The same MMSI goes into the stored ship, the preferences, the upload payload and the
     * server-side upload directory the app-log test lists.
     */
    private static final String MMSI = "412345678";
    /**
     * JUnit builds a new instance for each test, so today is read once per test, and every day key
     * and picked date is derived from it.
     */
    private final LocalDate today = LocalDate.now();
    private HomeActivity home;

    @Before
    public void setUp() {
        // Port 0 lets each server take a free port. This runs first so the static URLs and vsat_ip
        // already point at the servers when any screen launches.
        LegacyHost.startStandIns(0, 0);
        new InitBasicData().initCode();
        ShipsInfo ship = new ShipsInfo();
        ship.setID("ship-1");
        ship.setMMSI(MMSI);
        ship.setShipName("Hai Feng 1");
        ship.setCompanyName("Ocean Co");
        SharedPreferencesUtil.putBean(ApplicationProvider.getApplicationContext(), "saveship", ship);
        SharedPreferencesUtil.saveData("isFirstEnterApp", false);
        SharedPreferencesUtil.saveData("shipMMSI", MMSI);
        // Type "10" and this class name go together: the first test expects a day tap to open
        // exactly this activity.
        SharedPreferencesUtil.saveData("fishshiptype", "10");
        SharedPreferencesUtil.saveData("shipClassname", TransoceanicTrawlActivity.class.getName());
    }

    @After
    public void tearDown() {
        LegacyHost.stopStandIns();
    }

    /**
     * Waits 1.5 s for the splash hand-off and Home's network replies. It then selects spinner
     * position 9 without animation; reachable fails the test if the spinner is not laid out and
     * shown.
     */
    private void openHome() {
        LegacyHost.launch(SplashActivity.class, new Intent());
        home = (HomeActivity) LegacyHost.next();
        LegacyHost.settle(1500);
        LegacyHost.reachable((Spinner) home.findViewById(R.id.spn_time_type)).setSelection(9, false); // a real time zone
        LegacyHost.settle(200);
    }

    /**
     * Reads CalendarView's private schemes map by reflection. Its keys are yyyyMMdd strings such
     * as key() builds, and its values carry each marked day's scheme colour.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Calendar> marks() throws Exception {
        Field schemes = CalendarView.class.getDeclaredField("schemes");
        schemes.setAccessible(true);
        return (Map<String, Calendar>) schemes.get(home.findViewById(R.id.calendarView));
    }

    /** Taps the day's cell of the month the calendar shows; returns the screen it asked to open. */
    private Intent tapDay(LocalDate day) {
        CalendarView calendar = home.findViewById(R.id.calendarView);
        calendar.scrollToCalendar(day.getYear(), day.getMonthValue(), 1, false);
        // getDayOfWeek gives Monday=1..Sunday=7, so % 7 puts Sunday in column 0. Example: a month
        // starting on Wednesday gives offset 3, so day 10 is cell 12, which is column 5 of week
        // row 1.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The view's height is split into seven equal bands, and the first band is skipped. In the
        // example, x is 5.5 column widths and y is 2.5 band heights, the centre of that cell.
        float x = calendar.getWidth() / 7f * (cell % 7 + 0.5f), y = calendar.getHeight() / 7f * (cell / 7 + 1.5f);
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and point make a tap. The calendar is scrolled to the
        // day's month first so the grid maths matches what is drawn.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        LegacyHost.settle(1000);
        // Robolectric returns null here when the tap started no activity. The approval test relies
        // on that.
        return shadowOf(home.getApplication()).getNextStartedActivity();
    }

    /** Submits a log for the day as a log screen does: key from /secretkey, SM2-encrypted info to /upload. */
    private void uploadServerLog(LocalDate day) throws Exception {
        // Bypasses the app and talks to the server directly, the same way a log screen does, so
        // the calendar has a server-side log to mark.
        OkHttpClient http = new OkHttpClient();
        Map<String, String> login = new HashMap<>();
        login.put("username", WorldFishUtils.username);
        // The password is MD5 of (MD5 of the password + the current time string shifted by
        // DateUtil.addTimeStr with the negated time-zone offset).
        login.put("password", WorldFishUtils.MD5(WorldFishUtils.MD5(WorldFishUtils.pwd)
                + DateUtil.addTimeStr(DateUtil.getInstance().getNowStr(), -DateUtil.getTimeZone())));
        // The data object of the /secretkey reply holds secretKey, which encrypts the info, and
        // secretId, which is sent alongside it.
        JsonObject key = post(http, "/secretkey", login).getAsJsonObject("data");
        Map<String, String> upload = new HashMap<>();
        // logDate is the LocalDate's ISO text (yyyy-MM-dd), and logType "10" matches the stored
        // ship type.
        upload.put("info", WorldFishUtils.encrypt(key.get("secretKey").getAsString(),
                "{\"mmsi\":\"" + MMSI + "\",\"logType\":\"10\",\"logDate\":\"" + day + "\"}"));
        upload.put("secretId", key.get("secretId").getAsString());
        assertEquals("200", post(http, "/upload", upload).get("code").getAsString());
    }

    /**
     * Sends a map as a JSON body to WorldFishUtils.baseUrl + path. startStandIns sets that base to
     * the server's /fishing/log, and the reply body is parsed as a JsonObject. try-with-resources
     * closes the response after the body is read.
     */
    private JsonObject post(OkHttpClient http, String path, Map<String, String> body) throws Exception {
        Request request = new Request.Builder().url(WorldFishUtils.baseUrl + path)
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json"))).build();
        try (okhttp3.Response response = http.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * Zero-pads to the schemes key format. For example, day 5 of month 3 becomes the year followed
     * by 0305.
     */
    private static String key(LocalDate day) {
        return String.format("%04d%02d%02d", day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }

    @Test
    public void calendarMarksALocalAndAServerLogAndADayTapOpensTheShipTypesLogScreen() throws Exception {
        // The server log goes on the 1st so both marked days fall in the shown month. On the 1st
        // itself both logs share one day, and the server check below is skipped.
        LocalDate serverDay = today.getDayOfMonth() > 1 ? today.withDayOfMonth(1) : today;
        TransoceanicTrawl local = new TransoceanicTrawl();
        local.setTableid("local-1");
        local.setPid("ship-1");
        local.setLogtimeY(today.getYear());
        local.setLogtimeM(today.getMonthValue());
        local.setLogtimeD(today.getDayOfMonth());
        local.setDftime(System.currentTimeMillis());
        // LitePal's save returns false when the row was not stored, so a failed insert stops the
        // test here.
        assertTrue(local.save());
        uploadServerLog(serverDay);

        openHome();
        // Choosing spinner position 9 in openHome must also store that zone's name under
        // timezone_name.
        assertEquals(((Spinner) home.findViewById(R.id.spn_time_type)).getSelectedItem(), SharedPreferencesUtil.getData("timezone_name", ""));
        Map<String, Calendar> marks = marks();
        // A day with only a local log gets colorUnsubmitted, while a day known to the server gets
        // colorSubmitted.
        assertEquals(home.getColor(R.color.colorUnsubmitted), marks.get(key(today)).getSchemeColor());
        if (!serverDay.equals(today)) assertEquals(home.getColor(R.color.colorSubmitted), marks.get(key(serverDay)).getSchemeColor());

        Intent logScreen = tapDay(today);
        assertEquals(TransoceanicTrawlActivity.class.getName(), logScreen.getComponent().getClassName());
        // The log screen receives the tapped day as an ISO date in the chosendate extra.
        assertEquals(today.toString(), logScreen.getStringExtra("chosendate"));
    }

    /** Picks day in the date picker that tapping the date field opens. */
    private static void pickDate(Activity screen, int field, LocalDate day) {
        LegacyHost.tap(screen.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        LegacyHost.tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        LegacyHost.settle(50);
        assertEquals(day.toString(), ((TextView) screen.findViewById(field)).getText().toString());
    }

    @Test
    public void aSupplementRequestIsListedBackAndOnceApprovedOpensAnOldDay() {
        // Ten days back lies outside the 7-day window, so opening this day needs an approved
        // request.
        LocalDate old = today.minusDays(10);
        openHome();
        LegacyHost.tap(home.findViewById(R.id.ll_repair));
        LegacyHost.settle(500);
        LegacyHost.tap(home.findViewById(R.id.rl_addbtn));
        Activity apply = LegacyHost.next();
        assertTrue(apply instanceof ApplyActivity);
        pickDate(apply, R.id.start_date_tv, old);
        pickDate(apply, R.id.end_date_tv, old);
        LegacyHost.type(apply.findViewById(R.id.phone_tv), "13812345678");
        LegacyHost.type(apply.findViewById(R.id.content), "Logs lost at sea");
        LegacyHost.tap(apply.findViewById(R.id.btn_save));
        LegacyHost.settle(1500);
        // Saving shows a confirmation dialog. Confirming it returns to Home, whose ll_logs then
        // lists exactly one request with the range old至old.
        AlertDialog submitted = (AlertDialog) ShadowDialog.getLatestDialog();
        LegacyHost.tap(submitted.getButton(AlertDialog.BUTTON_POSITIVE));
        LegacyHost.settle(1000);
        ViewGroup listed = home.findViewById(R.id.ll_logs);
        assertEquals(1, listed.getChildCount());
        assertEquals(old + "至" + old, ((TextView) listed.getChildAt(0).findViewById(R.id.sd_tv)).getText().toString());

        // Past the 7-day window an unapproved day only offers the request dialog; an approved one opens.
        LegacyHost.tap(home.findViewById(R.id.ll_fishlogselector));
        LegacyHost.settle(200);
        // With the request not yet approved, the tap starts no activity. Instead a new dialog,
        // different from the submit confirmation, is showing.
        assertEquals(null, tapDay(old));
        assertTrue(ShadowDialog.getLatestDialog() != submitted && ShadowDialog.getLatestDialog().isShowing());
        // Setting the ship's request status to 1 on the server is enough for the next tap on the
        // same day to open the log screen.
        LegacyHost.server.setRequestStatus(MMSI, 1);
        assertEquals(TransoceanicTrawlActivity.class.getName(), tapDay(old).getComponent().getClassName());
    }

    @Test
    public void theDaysAppLogIsUploadedFromSettingsAndItsThreadIsReleased() throws Exception {
        openHome();
        LegacyHost.tap(home.findViewById(R.id.ll_statisticsselector));
        LegacyHost.settle(500);
        LegacyHost.tap(home.findViewById(R.id.log_search_ctrl));
        // The log directory is chosen the same way here, external storage when mounted and
        // otherwise the app's files dir, so the app finds the file to upload.
        File dir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? new File(Environment.getExternalStorageDirectory(), "fish_log") : new File(home.getFilesDir(), "fish_log");
        dir.mkdirs();
        // The file is named after the MMSI and MyDate.getFileName(), which makes it the day's app
        // log.
        Files.write(new File(dir, "fish-" + MMSI + "-" + MyDate.getFileName() + ".log").toPath(), "a line\n".getBytes());
        LegacyHost.tap(home.findViewById(R.id.uploadlog));
        LegacyHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        LegacyHost.settle(1500);
        assertEquals(home.getString(R.string.text263), ShadowToast.getTextOfLatestToast());
        // The server stores uploads in a per-MMSI folder, and exactly one file must land there.
        assertEquals(1, new File(LegacyHost.server.uploadDir().toFile(), MMSI).list().length);
        // OkHttp's thread goes back to its pool rather than looping for the toast.
        assertTrue(Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> t.getKey().getName().startsWith("OkHttp")
                && Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().equals("android.os.Looper") && f.getMethodName().equals("loop"))));
    }

    @Test
    public void aFeedbackReachesTheStandInAndIsListedBack() {
        openHome();
        LegacyHost.tap(home.findViewById(R.id.ll_statisticsselector));
        LegacyHost.settle(500);
        LegacyHost.tap(home.findViewById(R.id.feedback_lay));
        Activity feedback = LegacyHost.next();
        assertTrue(feedback instanceof FeedBackActivity);
        LegacyHost.type(feedback.findViewById(R.id.content), "Calendar is slow");
        // The field with id title receives the phone number.
        LegacyHost.type(feedback.findViewById(R.id.title), "13812345678");
        LegacyHost.tap(feedback.findViewById(R.id.problemSubmit));
        LegacyHost.settle(1000);
        assertEquals(feedback.getString(R.string.text407), ShadowToast.getTextOfLatestToast());

        LegacyHost.tap(feedback.findViewById(R.id.see_feedback));
        Activity reply = LegacyHost.next();
        assertTrue(reply instanceof ReplyActivity);
        LegacyHost.settle(1000);
        RecyclerView list = reply.findViewById(R.id.feed_listview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(LegacyHost.texts(list).toString().contains("Calendar is slow"));
        assertTrue(LegacyHost.texts(list).toString().contains("暂无回复"));
        // Once answered on the server, the list shows the reply.
        assertTrue(LegacyHost.server.answerFeedback(MMSI, "Calendar is slow", "Fixed in 6.0.5"));
        // performClick skips LegacyHost.tap's shown check because FeedBackActivity is behind the
        // reply screen. Each click starts a fresh ReplyActivity, which fetches the list again.
        feedback.findViewById(R.id.see_feedback).performClick();
        Activity answered = LegacyHost.next();
        LegacyHost.settle(1000);
        assertTrue(LegacyHost.texts(answered.findViewById(R.id.feed_listview)).toString().contains("回复：Fixed in 6.0.5"));
    }
}
