/*
 * Drives one ship-type-2 log day end to end under Robolectric, against a local FisheryServer whose
 * port is read back for every URL. setUp seeds the code tables, the ship preferences and the saved
 * ship bean before any activity is built, so the home screen and the log activity start as that
 * ship. The single test taps a day in the home calendar and takes the recorded intent. It builds
 * the log activity from that intent to fill and temporarily save the day, then rebuilds it to
 * check the read-back and that a refused commit leaves the stored row alone. Last, it uploads and
 * asks the server's list endpoint for that date. The static helpers wrap typing, dialog picks and
 * draining the main looper, so each UI step has run before the next assertion.
 */
package com.priviren.ocean_fishery_app_pad.fishery.activities.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.LegacyHost;
import com.priviren.ocean_fishery_app_pad.fishery.activities.HomeActivity;
import com.priviren.ocean_fishery_app_pad.fishery.database.DbManager;
import com.priviren.ocean_fishery_app_pad.fishery.database.InitBasicData;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Highsealogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.NotUploadData;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TimeZone;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import stubserver.FisheryServer;

/** 公海围网 (ship type 2): the day tap opens the log, a temporary save reads back, the upload reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HighsealogActivityTest {
    /**
     * Written to preferences and sent in the server list query, so the uploaded log can be found
     * under this ship.
     */
    private static final String MMSI = "412000002";
    private FisheryServer server;

    @Before
    public void setUp() {
        server = FisheryServer.start(0);
        // All three app URL fields are pointed at the local server, so the upload and any other
        // call go to it and not to a remote host.
        WorldFishUtils.baseUrl = "http://127.0.0.1:" + server.port() + "/fishing/log";
        WorldFishUtils.useURL = WorldFishUtils.baseUrl;
        WorldFishUtils.fishserUrl = "http://127.0.0.1:" + server.port() + "/fishser";
        new InitBasicData().initCode();
        // The seeded Code row with typeid 2001 and value 2 supplies the ship type value, name and
        // class name saved below; get(0) throws if initCode seeded no such row.
        Code type2 = DataSupport.where("typeid=? and value=?", "2001", "2").find(Code.class).get(0);
        // "ship-2" is the id the saved log is queried by later and the type recorded on its
        // NotUploadData row.
        SharedPreferencesUtil.saveData("shipId", "ship-2");
        SharedPreferencesUtil.saveData("shipMMSI", MMSI);
        SharedPreferencesUtil.saveData("fishshiptype", type2.getValue());
        SharedPreferencesUtil.saveData("fishshiptypename", type2.getName());
        SharedPreferencesUtil.saveData("shipClassname", type2.getClassname());
        ShipsInfo ship = new ShipsInfo();
        ship.setMMSI(MMSI);
        ship.setShipName("Test ship");
        ship.setCompanyName("Test company");
        SharedPreferencesUtil.putBean(ApplicationProvider.<Context>getApplicationContext(), "saveship", ship);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test lets the next setUp start its own.
        server.stop();
    }

    @Test
    public void dayTapOpensTheLogWhichSavesLocallyReadsBackAndUploads() throws Exception {
        Calendar day = Calendar.getInstance();
        // Steps back one day unless today is the 1st, so the day always lies in the current month,
        // the month the calendar opens on; on the 15th it picks the 14th, on the 1st it keeps the
        // 1st.
        if (day.get(Calendar.DAY_OF_MONTH) > 1) day.add(Calendar.DAY_OF_MONTH, -1);
        int y = day.get(Calendar.YEAR), m = day.get(Calendar.MONTH) + 1, d = day.get(Calendar.DAY_OF_MONTH);
        // Zero-padded year-month-day, the form compared with the intent extra and sent to and read
        // back from the server.
        String date = String.format("%04d-%02d-%02d", y, m, d);

        // FishingLogFragment on the home screen: tap the day in the calendar
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains the main looper so work posted while the home screen was set up has run before
        // the spinner is touched.
        idle();
        // the day's time zone is chosen in the fragment's spinner first (East 8)
        List<TimeZone> zones = DataSupport.findAll(TimeZone.class);
        for (int i = 0; i < zones.size(); i++) {
            // Selects the zone whose offset is 8; if several match, the last one wins. Passing
            // false selects it without animation.
            if (zones.get(i).getOffsetvalue() == 8) LegacyHost.reachable((Spinner) home.findViewById(R.id.spn_time_type)).setSelection(i, false);
        }
        idle();
        CalendarView calendarView = home.findViewById(R.id.calendarView);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(y, m - 1, 1);
        // Grid index of day d: the column of the 1st (Sunday gives 0) plus d - 1. For a month
        // whose 1st is a Wednesday (DAY_OF_WEEK 4, column 3) and d = 10, the cell is 12, that is
        // row 1, column 5.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + d - 1;
        // Centre of that cell in the calendar's 7 by 7 grid, one row lower because the top row
        // holds the weekday letters; cell 12 gives x = width/7 * 5.5 and y = height/7 * 2.5, which
        // the view's touch handler maps back to the same day.
        float x = calendarView.getWidth() / 7f * (cell % 7 + 0.5f), yy = calendarView.getHeight() / 7f * (cell / 7 + 1.5f);
        calendarView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, yy, 0));
        // The calendar resolves the day only on ACTION_UP; the DOWN before it completes the tap.
        calendarView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, yy, 0));
        // Robolectric records the started intent instead of launching it, so the test checks it
        // and builds the log activity from it itself.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HighsealogActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(date, open.getStringExtra("chosendate"));

        // fill the day's log and save it temporarily
        HighsealogActivity log = Robolectric.buildActivity(HighsealogActivity.class, open).setup().get();
        // Types start and end times and positions into the first pager page, then picks the
        // hemispheres.
        fillPage(log.viewPager);
        // The header opens the catch dialog; the first fish type is picked from its list and the
        // amounts entered, giving the one catch row checked after reopening.
        LegacyHost.tap(log.viewPager.findViewById(R.id.ll_TLfishInfoTitle));
        Dialog catchDialog = ShadowDialog.getLatestDialog();
        LegacyHost.tap(catchDialog.findViewById(R.id.fish_type_tv));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        LegacyHost.type(catchDialog.findViewById(R.id.blcl_et), "1200");
        LegacyHost.type(catchDialog.findViewById(R.id.dql_et), "0");
        LegacyHost.tap(catchDialog.findViewById(R.id.sure_btn));
        LegacyHost.type(log.tv_netwide, "300");
        LegacyHost.type(log.et_netheight, "80");
        LegacyHost.type(log.et_nettimetotal, "2");
        LegacyHost.type(log.et_captainname, "Li");
        LegacyHost.type(log.et_peoplenum, "20");
        LegacyHost.type(log.et_voyagenum, "3");
        LegacyHost.type(log.et_waterlightpower, "120");
        LegacyHost.type(log.et_underwaterlightpower, "30");
        LegacyHost.type(log.qx_hmsw_et, "21");
        LegacyHost.type(log.qx_qw_et, "24");
        // Item 1 of the net type list and item 0 of the target species list are taken; the species
        // text is kept because it comes from the seeded data and is compared after reopening.
        pick(log.nettype_tv, 1);
        pick(log.mubiaoyuzhong, 0);
        String target = log.mubiaoyuzhong.getText().toString();
        LegacyHost.tap(log.btn_zancun);
        // Taps the positive button of the dialog the temporary save raises; only after that does
        // the activity finish.
        confirm();
        assertTrue(log.isFinishing());
        List<Highsealogbook> saved = DbManager.getInstance().getHighsealogbookDay(y, m, d, "ship-2");
        assertEquals(1, saved.size());
        // A temporary save stays local: the row is not flagged uploaded, carries log type "2" and
        // gets one NotUploadData entry under the ship id.
        assertFalse(saved.get(0).isIsupload());
        assertEquals("2", saved.get(0).getLogType());
        assertEquals(1, DataSupport.where("type=?", "ship-2").find(NotUploadData.class).size());

        // reopening the day shows the saved log
        HighsealogActivity again = Robolectric.buildActivity(HighsealogActivity.class, open).setup().get();
        assertEquals("20", again.et_peoplenum.getText().toString());
        assertEquals("120", again.et_waterlightpower.getText().toString());
        assertEquals(target, again.mubiaoyuzhong.getText().toString());
        assertEquals("10", ((EditText) again.viewPager.findViewById(R.id.et_tlstarttimemin)).getText().toString());
        assertEquals(1, ((LinearLayout) again.viewPager.findViewById(R.id.ll_TLfishinfos)).getChildCount());

        // a commit refused for a blank start hour keeps the stored net
        LegacyHost.type(again.viewPager.findViewById(R.id.et_tlstarttimeh), "");
        LegacyHost.tap(again.btnTSLcommit);
        assertFalse(again.isFinishing());
        // A fresh activity from the same intent still shows minute "10", so the refused commit did
        // not overwrite the stored net.
        HighsealogActivity refused = Robolectric.buildActivity(HighsealogActivity.class, open).setup().get();
        assertEquals("10", ((EditText) refused.viewPager.findViewById(R.id.et_tlstarttimemin)).getText().toString());
        // Puts the hour back on the activity that will commit, before the real upload.
        LegacyHost.type(again.viewPager.findViewById(R.id.et_tlstarttimeh), "0");

        // upload: secret key, SM2 upload, the server lists the log for that date (the hemispheres of a
        // temporary save are not kept, so they are chosen again, and the weather and wind that were left out)
        hemispheres(again.viewPager);
        pick(again.qx_tianqi_et, 0); // 暂存 kept the log without weather and wind
        pick(again.qx_fl_et, 0);
        LegacyHost.tap(again.btnTSLcommit);
        confirm();
        // The upload finishes off the main thread; this polls up to 200 times at 50 ms, about 10
        // seconds, draining the looper each time so posted callbacks can finish the activity.
        for (int i = 0; i < 200 && !again.isFinishing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(again.isFinishing());
        Highsealogbook uploaded = DbManager.getInstance().getHighsealogbookDay(y, m, d, "ship-2").get(0);
        assertTrue(uploaded.isIsupload());
        // Start and end are the same date, so the server lists only that day's logs for this MMSI
        // and log type.
        JsonArray listed = post("/fishing/log/date/list",
                "{\"mmsi\":\"" + MMSI + "\",\"logType\":\"2\",\"startTime\":\"" + date + "\",\"endTime\":\"" + date + "\"}")
                .getAsJsonArray("data");
        assertEquals(1, listed.size());
        assertEquals(date, listed.get(0).getAsJsonObject().get("logdate").getAsString());
        // The server keeps the app's table id as the log id, tying the listed entry to the local
        // row.
        assertEquals(uploaded.getTableid(), listed.get(0).getAsJsonObject().get("id").getAsString());
    }

    private static void fillPage(View page) {
        // ids and values pair by index and must stay the same length: start 0:10, end 0:40, start
        // position 30/30 and 122/15, end position 30/40 and 122/20.
        int[] ids = {R.id.et_tlstarttimeh, R.id.et_tlstarttimemin, R.id.et_tlEndtimeh, R.id.et_tlEndtimemin,
                R.id.et_tunaStartlat1, R.id.et_tunaStartlat2, R.id.et_tunaStartlon1, R.id.et_tunaStartlon2,
                R.id.et_tunaEndlat1, R.id.et_tunaEndlat2, R.id.et_tunaEndlon1, R.id.et_tunaEndlon2};
        String[] values = {"0", "10", "0", "40", "30", "30", "122", "15", "30", "40", "122", "20"};
        for (int i = 0; i < ids.length; i++) LegacyHost.type(page.findViewById(ids[i]), values[i]);
        hemispheres(page);
    }

    private static void hemispheres(View page) {
        // Taps the N and E buttons for both the start and the end position.
        for (int id : new int[]{R.id.rb_TLStartN, R.id.rb_TLStartE, R.id.rb_TLEndN, R.id.rb_TLEndE}) {
            LegacyHost.tap(page.findViewById(id));
        }
    }

    /**
     * Tapping the field opens its list dialog; the item is clicked on the latest AlertDialog, so
     * no other dialog may open in between.
     */
    private static void pick(TextView field, int item) {
        LegacyHost.tap(field);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    private static void confirm() {
        // Presses the positive button of the most recent AlertDialog and drains the looper so its
        // handler's effects are visible to the next step.
        LegacyHost.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI work completes before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Posts raw JSON to the local server and parses the reply as an object; a status of 400 or
     * more makes getInputStream throw and fails the test.
     */
    private JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
