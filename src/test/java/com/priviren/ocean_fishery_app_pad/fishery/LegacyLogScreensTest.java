/*
 * Parameterised Robolectric tests, one run per ship-type code, of the older log screens opened by
 * tapping a day on HomeActivity's calendar. setUp stores a ship, the type, that type's log-screen
 * class from the Code table and a UTC+8 time zone in preferences. It also picks the day to open.
 * openDay, fill, fillNetTime, pick and press drive the screen through LegacyHost's checks that
 * views are shown. storedDates and storedLogs then query the loopback FisheryServer over HTTP to
 * confirm what an upload stored. The fields day, listed and shown carry state between these
 * helpers within one test.
 */
package com.priviren.ocean_fishery_app_pad.fishery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.priviren.fishery.alpha.core.network.Sm2Cipher;
import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.HomeActivity;
import com.priviren.ocean_fishery_app_pad.fishery.database.InitBasicData;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TimeZone;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/** Each ship type's log screen from a day tap: temporary save, reopen, upload (and 413 resubmission), an incomplete form refused. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LegacyLogScreensTest {
    /**
     * The same MMSI appears in the stored ship, the preferences and every server query.
     */
    private static final String MMSI = "412345678";
    // id of each field of the non-fishing form (shared by all screens) and the value typed in
    private static final Object[][] FORM = {
            {R.id.et_tlstarttimeh_o, "01"}, {R.id.et_tlstarttimemin_o, "10"},
            {R.id.et_tunaStartlat1_o, "30"}, {R.id.et_tunaStartlat2_o, "15"},
            {R.id.et_tunaStartlon1_o, "122"}, {R.id.et_tunaStartlon2_o, "20"},
            {R.id.et_tlEndtimeh_o, "02"}, {R.id.et_tlEndtimemin_o, "20"},
            {R.id.et_tunaEndlat1_o, "30"}, {R.id.et_tunaEndlat2_o, "25"},
            {R.id.et_tunaEndlon1_o, "122"}, {R.id.et_tunaEndlon2_o, "30"},
            {R.id.et_remark_o, "bunkering"}};

    /**
     * Each row is the type code, the id of its upload button, and the trip fields its upload
     * needs. A null row means the fishing set is checked by a type-specific method instead.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "type {0}")
    public static List<Object[]> screens() {
        // type, its commit button, the trip fields its upload requires (null: fishing set tested elsewhere)
        int captain = R.id.et_captainname, crew = R.id.et_peoplenum, wide = R.id.tv_netwide, high = R.id.et_netheight;
        // Types 3, 9, 10, 11 and 12 take the generic catch-row path in keepsAndUploadsAFishingSet.
        // Types 1, 2, 4, 5 and 7 leave trip null.
        return Arrays.asList(new Object[][]{{"1", R.id.btn_TLcommit, null},
                {"2", R.id.save_btn, null}, // its fishing set: HighsealogActivityTest
                {"3", R.id.btn_save, new int[]{captain, crew, wide, high, R.id.tv_nettype, R.id.basic_netlength_et, R.id.basic_netspeed_et}},
                {"4", R.id.btn_commit, null}, {"5", R.id.btn_save, null}, {"7", R.id.btn_TLcommit, null},
                {"9", R.id.btn_save, new int[]{captain, R.id.voyageNum, R.id.netnum, R.id.peopleNum, R.id.lightType, R.id.waterLightPower, R.id.waterLightNum}},
                {"10", R.id.btn_save, new int[]{captain, crew, wide, high, R.id.tv_nettype, R.id.basic_netlength_et, R.id.basic_netspeed_et}},
                {"11", R.id.save_btn, new int[]{captain, crew, wide, high, R.id.et_nettimetotal, R.id.nettype_tv}},
                {"12", R.id.save_btn, new int[]{captain, crew}}});
    }

    /**
     * The constructor sets these from a parameter row, in the runner's order.
     */
    private final String type;
    private final int commit;
    private final int[] trip;
    private Calendar day;
    /**
     * Only openDay sets this, and only for type 5.
     */
    private int listed; // sets the type 5 list showed for the day last opened
    /**
     * This list grows over the whole test, so later checks see every dialog confirmed so far.
     */
    private final List<String> shown = new ArrayList<>(); // texts of the dialogs press confirmed

    public LegacyLogScreensTest(String type, int commit, int[] trip) {
        this.type = type;
        this.commit = commit;
        this.trip = trip;
    }

    @Before
    public void setUp() {
        LegacyHost.startStandIns(0, 0);
        new InitBasicData().initCode();
        ShipsInfo ship = new ShipsInfo();
        ship.setID("1");
        ship.setMMSI(MMSI);
        ship.setShipName("Hai Feng 1");
        ship.setIsBycatchSaury(""); // ShipInfoActivity stores its spinner's choice
        SharedPreferencesUtil.putBean(org.robolectric.RuntimeEnvironment.getApplication(), "saveship", ship);
        SharedPreferencesUtil.saveData("isFirstEnterApp", false);
        SharedPreferencesUtil.saveData("shipMMSI", MMSI);
        SharedPreferencesUtil.saveData("shipId", "1");
        SharedPreferencesUtil.saveData("fishshiptype", type);
        // The class comes from the first Code row with typeid 2001 and value equal to the type.
        // get(0) throws if the type has no such row.
        SharedPreferencesUtil.saveData("shipClassname", DataSupport.where("typeid=? and value=?", "2001", type).find(Code.class).get(0).getClassname());
        // The time-zone names are stored as full name, a space and the UTC label, in both
        // languages. timezone_type "8" matches the offset queried.
        TimeZone zone = DataSupport.where("offsetvalue=?", "8").find(TimeZone.class).get(0);
        SharedPreferencesUtil.saveData("timezone_name", zone.getFullname_z() + " " + zone.getUtcshow());
        SharedPreferencesUtil.saveData("timezone_name_e", zone.getFullname_e() + " " + zone.getUtcshow());
        SharedPreferencesUtil.saveData("timezone_type", "8");
        // Yesterday, unless today is the 1st. That keeps the day in the current month, so openDay
        // usually needs no month switch.
        day = Calendar.getInstance();
        if (day.get(Calendar.DAY_OF_MONTH) > 1) day.add(Calendar.DAY_OF_MONTH, -1);
    }

    @After
    public void tearDown() {
        LegacyHost.stopStandIns();
    }

    @Test
    public void savesReopensAndUploadsTheDaysLog() throws Exception {
        // HomeActivity is launched directly, without the splash screen.
        HomeActivity home = LegacyHost.launch(HomeActivity.class, new Intent());
        Activity log = openDay(home);
        // Tag "18" is the activity type whose form uses the _o fields listed in FORM.
        chooseActivityType(log, "18");
        fill(log, true);
        press(log, R.id.btn_zancun);

        log = openDay(home);
        // A temporary save must bring back every typed FORM value when the day is reopened.
        for (Object[] f : FORM) assertEquals(f[1], ((TextView) log.findViewById((Integer) f[0])).getText().toString());
        fill(log, true); // hemispheres are not kept by a temporary save

        press(log, commit);
        // An upload counts only once the server lists the day's date for this ship and type.
        assertTrue(storedDates().contains(date()));

        log = openDay(home);
        fill(log, true);
        // The second upload of the same day reaches the resubmission path, and confirmAll accepts
        // its dialogs.
        press(log, commit); // the 413 reply offers resubmission as an update
        assertTrue(storedDates().contains(date()));
    }

    @Test
    public void refusesAFormWithoutItsStartLatitude() throws Exception {
        HomeActivity home = LegacyHost.launch(HomeActivity.class, new Intent());
        Activity log = openDay(home);
        chooseActivityType(log, "18");
        fill(log, false);
        LegacyHost.tap(log.findViewById(commit));
        LegacyHost.settle(200);
        // A refused form keeps the screen open and shows text370 as the latest toast.
        assertTrue(!log.isFinishing());
        assertEquals(log.getString(R.string.text370), ShadowToast.getTextOfLatestToast());
        assertTrue(!storedDates().contains(date()));
    }

    @Test
    public void keepsAndUploadsAFishingSet() throws Exception {
        // Routes by type to the screen's own fishing-set scenario. Type 2 runs no scenario here.
        if (trip != null) keepsAndUploadsAFishingSetWithItsCatchRows();
        else if ("1".equals(type) || "7".equals(type)) singleSetScreensKeepAndUploadAFishingSet();
        else if ("4".equals(type)) squidKeepsAndUploadsAFishingSet();
        else if ("5".equals(type)) tunaTailNetKeepsAndUploadsASet();
        // type 2: HighsealogActivityTest
    }

    /**
     * For types with trip fields, a set is entered with one catch row and one important bycatch
     * row. The test temporarily saves, reopens, checks that both rows and their species survive,
     * then fills the trip fields and uploads.
     */
    private void keepsAndUploadsAFishingSetWithItsCatchRows() throws Exception {
        HomeActivity home = LegacyHost.launch(HomeActivity.class, new Intent());
        Activity log = openDay(home);
        chooseActivityType(log, "1");
        View page = pages(log).get(0);
        LegacyHost.type(page.findViewById(R.id.et_tlstarttimeh), "01");
        LegacyHost.type(page.findViewById(R.id.et_tlstarttimemin), "10");
        // The start position is filled asynchronously, so the loop below polls up to 40 times for
        // about 100 ms each until the latitude field has text.
        LegacyHost.tap(page.findViewById(R.id.xiagou_img)); // start position from the position box
        for (int i = 0; i < 40 && ((TextView) page.findViewById(R.id.et_tunaStartlat1)).length() == 0; i++) LegacyHost.settle(100);
        assertEquals("30", ((TextView) page.findViewById(R.id.et_tunaStartlat1)).getText().toString());
        assertEquals("122", ((TextView) page.findViewById(R.id.et_tunaStartlon1)).getText().toString());
        fillFirstNetTime(log);
        LegacyHost.tap(page.findViewById(R.id.ll_TLfishInfoTitle)); // a catch row: species from its picker, weights
        // The catch row's fields live in a dialog, so they are found through that dialog's decor
        // view.
        View row = LegacyHost.dialog().getWindow().getDecorView();
        pick(row.findViewById(R.id.fish_type_tv), 0);
        LegacyHost.type(row.findViewById(R.id.blcl_et), "120");
        LegacyHost.type(row.findViewById(R.id.dql_et), "5");
        LegacyHost.tap(row.findViewById(R.id.sure_btn));
        LegacyHost.tap(page.findViewById(R.id.ll_TLfishInfoTitle_zy)); // an important bycatch row: species from FishtypeDialog
        View bycatch = LegacyHost.dialog().getWindow().getDecorView();
        LegacyHost.tap(bycatch.findViewById(R.id.fish_type_tv));
        // bt_dialog1 confirms the species dialog with its preselected entry.
        LegacyHost.tap(LegacyHost.dialog().findViewById(R.id.bt_dialog1));
        LegacyHost.settle(50);
        for (int id : new int[]{R.id.lcs_et, R.id.dqsh_et, R.id.dqs_s_tv}) LegacyHost.type(bycatch.findViewById(id), "0");
        LegacyHost.tap(bycatch.findViewById(R.id.sure_btn));
        String bycatchSpecies = ((TextView) bycatch.findViewById(R.id.fish_type_tv)).getText().toString();
        // The species is read from the first row that sure_btn added to the page, and later
        // compared with the reopened screen.
        String species = ((TextView) ((ViewGroup) page.findViewById(R.id.ll_TLfishinfos)).getChildAt(0).findViewById(R.id.spn_tfishtype)).getText().toString();
        assertTrue(!bycatchSpecies.isEmpty() && !species.isEmpty());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.ll_TLfishinfos_zy)).getChildCount());
        if ("9".equals(type)) { // the page's own catch weights (saury: ll_Saurylog, which ViewUtils shows for it only)
            LegacyHost.type(page.findViewById(R.id.et_guige), "300");
            LegacyHost.type(page.findViewById(R.id.et_num), "0");
        }
        press(log, R.id.btn_zancun);

        // Reopening is what checks the temporary save: the start hour, one catch row and both
        // species must come back.
        log = openDay(home);
        page = pages(log).get(0);
        assertEquals("01", ((TextView) page.findViewById(R.id.et_tlstarttimeh)).getText().toString());
        ViewGroup rows = page.findViewById(R.id.ll_TLfishinfos);
        assertEquals(1, rows.getChildCount());
        assertEquals(species, ((TextView) rows.getChildAt(0).findViewById(R.id.spn_tfishtype)).getText().toString());
        rows = page.findViewById(R.id.ll_TLfishinfos_zy);
        assertEquals(bycatchSpecies, ((TextView) rows.getChildAt(0).findViewById(R.id.spn_tfishtype2)).getText().toString());
        // The net-time fields are typed again before upload.
        fillFirstNetTime(log);
        pick(log.findViewById(R.id.qx_tianqi_et), 0);
        pick(log.findViewById(R.id.qx_fl_et), 0);
        for (int id : trip) {
            // These two ids are pickers rather than edit fields, so their first list item is
            // chosen. Every other trip field gets "12".
            if (id == R.id.lightType || id == R.id.nettype_tv) pick(log.findViewById(id), 0); // light type (9), net type (11)
            else LegacyHost.type(log.findViewById(id), "12");
        }
        // findViewById returns null on screens without this picker, so it is only picked where
        // present.
        if (log.findViewById(R.id.mubiaoyuzhong) != null) pick(log.findViewById(R.id.mubiaoyuzhong), 0); // target species
        press(log, commit);
        assertTrue(storedDates().contains(date()));
    }

    /**
     * Covers type 1 (tuna) and type 7, which differ in the species picker, the catch-row fields
     * and the trip fields.
     */
    private void singleSetScreensKeepAndUploadAFishingSet() throws Exception {
        boolean tuna = "1".equals(type);
        HomeActivity home = LegacyHost.launch(HomeActivity.class, new Intent());
        Activity log = openDay(home);
        chooseActivityType(log, "1");
        fillNetTime(log.getWindow().getDecorView());
        if (!tuna) { // before weather and wind are picked, the upload answers with the first missing field
            LegacyHost.tap(log.findViewById(commit));
            assertEquals(log.getString(R.string.text356), ShadowToast.getTextOfLatestToast());
        }
        LegacyHost.tap(log.findViewById(R.id.ll_TLfishInfoTitle)); // a catch row: species from FishtypeDialog(Krill), count, weight
        View row = LegacyHost.dialog().getWindow().getDecorView();
        LegacyHost.tap(row.findViewById(R.id.fish_type_tv));
        Dialog picker = LegacyHost.dialog();
        // Position 1 of the species list is chosen for type 7. Tuna keeps the preselected entry.
        if (!tuna) LegacyHost.reachable((ListView) picker.findViewById(R.id.lv_dialog1_2)).setSelection(1); // 雪冰鰧 into the band
        LegacyHost.settle(50);
        // Saves the screen, the row dialog and the picker as one PNG under target/ for visual
        // inspection.
        LegacyHost.writePng(new File("target/legacy-picker-" + type + ".png"), log.getWindow().getDecorView(), row, picker.getWindow().getDecorView());
        LegacyHost.tap(picker.findViewById(R.id.bt_dialog1));
        LegacyHost.settle(50);
        String species = ((TextView) row.findViewById(R.id.fish_type_tv)).getText().toString();
        if (!tuna) assertEquals("雪冰鰧(CHW)", species);
        for (Object[] f : tuna ? new Object[][]{{R.id.lcs2_et, "3"}, {R.id.lczl_et, "150"}, {R.id.dqs_h_et, "0"}, {R.id.dqs_s_et, "0"}}
                : new Object[][]{{R.id.dienum, "3"}, {R.id.retainweight, "150"}}) {
            LegacyHost.type(row.findViewById((Integer) f[0]), (String) f[1]);
        }
        LegacyHost.tap(row.findViewById(R.id.sure_btn));
        assertEquals(1, ((ViewGroup) log.findViewById(R.id.ll_TLfishinfos)).getChildCount());
        press(log, R.id.btn_zancun); // before weather and wind are picked: kept with them empty

        log = openDay(home);
        assertEquals("01", ((TextView) log.findViewById(R.id.et_tlstarttimeh)).getText().toString());
        ViewGroup rows = log.findViewById(R.id.ll_TLfishinfos);
        assertEquals(1, rows.getChildCount());
        // The row's texts include the species picked before the temporary save.
        assertTrue(species, texts(rows).contains(species));
        pick(log.findViewById(R.id.qx_tianqi_et), 0);
        pick(log.findViewById(R.id.qx_fl_et), 0);
        fillNetTime(log.getWindow().getDecorView());
        for (Object[] f : tuna ? new Object[][]{{R.id.et_hch, "12"}, {R.id.et_captainname, "Li"}, {R.id.zsc_et, "50"}, {R.id.zsjj_et, "50"},
                {R.id.fzsc_et, "20"}, {R.id.et_hooknum, "3000"}, {R.id.et_hookballsnum, "20"}}
                : new Object[][]{{R.id.et_hch, "12"}, {R.id.catchzone, "48.1"}, {R.id.captainname, "Li"}, {R.id.crewnum, "30"},
                {R.id.targetspec, "krill"}, {R.id.catchdepth, "50"}, {R.id.netcount, "2"}, {R.id.fishdetectortype, "sonar"}, {R.id.et_weight, "8000"}}) {
            LegacyHost.type(log.findViewById((Integer) f[0]), (String) f[1]);
        }
        if (tuna) {
            // Tuna sets its target species and bait by tapping controls rather than typing.
            LegacyHost.tap(log.findViewById(R.id.rg_mbyz_changqi)); // target species
            LegacyHost.tap(log.findViewById(R.id.el_check_youyu)); // bait
        } else {
            pick(log.findViewById(R.id.catchmethod), 0);
        }
        press(log, commit);
        assertTrue(storedDates().contains(date()));
        // The decrypted stored log for type 7 carries the picked species as speciesCode CHW.
        if (!tuna) assertTrue(storedLogs().contains("\"speciesCode\":\"CHW\""));
    }

    /**
     * Squid (type 4) keeps its catch on the first page itself, with no row dialog.
     */
    private void squidKeepsAndUploadsAFishingSet() throws Exception {
        HomeActivity home = LegacyHost.launch(HomeActivity.class, new Intent());
        Activity log = openDay(home);
        chooseActivityType(log, "1");
        View page = fillNetTime(pages(log).get(0));
        pick(page.findViewById(R.id.tv_squidtype), 0); // jigging machine
        pick(page.findViewById(R.id.mubiaoyuzhong), 0); // target species
        pick(page.findViewById(R.id.tv_species), 0); // catch species
        for (Object[] f : new Object[][]{{R.id.basic_fgsd_et, "100"}, {R.id.basic_dggl_et, "20"}, {R.id.basic_hyrs_et, "10"},
                {R.id.et_blcl_jidiao, "50"}, {R.id.et_num, "500"}}) {
            LegacyHost.type(page.findViewById((Integer) f[0]), (String) f[1]);
        }
        String species = ((TextView) page.findViewById(R.id.tv_species)).getText().toString();
        assertTrue(!species.isEmpty());
        press(log, R.id.btn_zancun); // before weather and wind are picked: kept with them empty

        log = openDay(home);
        page = pages(log).get(0);
        assertEquals("01", ((TextView) page.findViewById(R.id.et_tlstarttimeh)).getText().toString());
        assertEquals(species, ((TextView) page.findViewById(R.id.tv_species)).getText().toString());
        assertEquals("500", ((TextView) page.findViewById(R.id.et_num)).getText().toString());
        pick(log.findViewById(R.id.qx_tianqi_et), 0);
        // Wind takes position 1 here, so the reopened value below can be told apart from the first
        // entry.
        pick(log.findViewById(R.id.qx_fl_et), 1);
        String wind = ((TextView) log.findViewById(R.id.qx_fl_et)).getText().toString();
        fillNetTime(page);
        press(log, commit);
        assertTrue(storedDates().contains(date()));
        assertEquals(wind, ((TextView) openDay(home).findViewById(R.id.qx_fl_et)).getText().toString()); // by its name, not its code
    }

    /**
     * Tuna purse seine (type 5) first uploads a set on one day. It then adds two sets on the next
     * day and re-uploads one of them, checking that each set keeps its own id on the server.
     */
    private void tunaTailNetKeepsAndUploadsASet() throws Exception {
        day.add(Calendar.DAY_OF_MONTH, -1); // the day before: new sets follow on the next day
        HomeActivity home = LegacyHost.launch(HomeActivity.class, new Intent());
        Activity log = openDay(home);
        chooseActivityType(log, "1");
        // Eight fields fill the start and end times and the start position, but not the end
        // position.
        View page = fillNetTime(pages(log).get(0), 8);
        int[] catchBySpecies = {R.id.et_Bonito, R.id.et_YellowFinSmall, R.id.et_YellowFinLarge, R.id.et_BlueFinSmall, R.id.et_BlueFinLarge, R.id.et_output_other};
        for (int id : catchBySpecies) LegacyHost.type(page.findViewById(id), "1");
        LegacyHost.tap(page.findViewById(R.id.add_qb_btn)); // a discard row: species from FishtypeDialog, size, count
        View row = ((ViewGroup) page.findViewById(R.id.qb_ll_TLfishinfos)).getChildAt(0);
        LegacyHost.tap(row.findViewById(R.id.spn_tfishtype));
        LegacyHost.tap(LegacyHost.dialog().findViewById(R.id.bt_dialog1));
        LegacyHost.settle(50);
        LegacyHost.type(row.findViewById(R.id.et_guige), "2");
        LegacyHost.type(row.findViewById(R.id.et_num), "3");
        String species = ((TextView) row.findViewById(R.id.spn_tfishtype)).getText().toString();
        assertTrue(!species.isEmpty());
        LegacyHost.type(log.findViewById(R.id.et_netNum), "1");
        pick(log.findViewById(R.id.fish_type_et), 0); // school type
        LegacyHost.type(log.findViewById(R.id.basic_hcs_et), "12");
        LegacyHost.type(log.findViewById(R.id.et_captainname), "Li");
        press(log, R.id.btn_zancun);

        log = openDay(home);
        page = pages(log).get(0);
        assertEquals("1", ((TextView) page.findViewById(R.id.et_Bonito)).getText().toString());
        assertTrue(texts(page.findViewById(R.id.qb_ll_TLfishinfos)).contains(species));
        fillNetTime(page, 8);
        pick(log.findViewById(R.id.qx_tianqi_et), 0);
        pick(log.findViewById(R.id.qx_fl_et), 0);
        press(log, commit);
        assertTrue(storedDates().contains(date()));
        // The id of the earlier day's set, compared at the end with the later sets.
        String first = new JSONArray(storedLogs()).getJSONObject(0).getString("id");

        day.add(Calendar.DAY_OF_MONTH, 1); // 新增 twice on the next day: pre-filled from that set, each kept as a set of its own, on the stand-in too
        for (int set = 0; set < 2; set++) {
            log = openDay(home, true);
            // listed is read before the add is tapped, so it shows 0 sets before the first add and
            // 1 before the second.
            assertEquals(set, listed);
            assertEquals("Li", ((TextView) log.findViewById(R.id.et_captainname)).getText().toString());
            LegacyHost.type(log.findViewById(R.id.et_netNum), String.valueOf(set + 1));
            page = fillNetTime(pages(log).get(0), 8);
            for (int id : catchBySpecies) LegacyHost.type(page.findViewById(id), "1");
            pick(log.findViewById(R.id.qx_tianqi_et), 0);
            pick(log.findViewById(R.id.qx_fl_et), 0);
            press(log, commit);
        }
        // Without add, openDay opens the first row, which is finished at once. The call only
        // refreshes listed, which must then be 2.
        openDay(home).finish();
        assertEquals(2, listed);
        // text352 is the update prompt. Neither new set may have triggered it.
        String update = log.getString(R.string.text352);
        assertTrue(!shown.contains(update));
        JSONArray sets = new JSONArray(storedLogs());
        String next = sets.getJSONObject(0).getString("id"), other = sets.getJSONObject(1).getString("id");
        assertTrue(!next.equals(other));

        // Without add this reopens the first listed set. Re-uploading it must show the update
        // prompt, keep both ids and store netNum 7 in one of them.
        log = openDay(home); // a set reopened from its row, changed and uploaded again: 413 asks, 确定 replaces that set alone
        LegacyHost.type(log.findViewById(R.id.et_netNum), "7");
        pick(log.findViewById(R.id.qx_tianqi_et), 0);
        pick(log.findViewById(R.id.qx_fl_et), 0);
        press(log, commit);
        assertTrue(shown.contains(update));
        sets = new JSONArray(storedLogs());
        assertEquals(2, sets.length());
        assertEquals(new HashSet<>(Arrays.asList(next, other)), new HashSet<>(Arrays.asList(sets.getJSONObject(0).getString("id"), sets.getJSONObject(1).getString("id"))));
        assertTrue(sets.toString().contains("\"netNum\":\"7\""));
        // Back on the earlier day, its single set must still have its first id, distinct from the
        // next day's sets.
        day.add(Calendar.DAY_OF_MONTH, -1);
        openDay(home).finish();
        assertEquals(1, listed);
        assertEquals(first, new JSONArray(storedLogs()).getJSONObject(0).getString("id"));
        assertTrue(!first.equals(next));
    }

    private static List<String> texts(View view) {
        return LegacyHost.texts(view);
    }

    /**
     * getDeclaredField looks only at the screen's own class, so pageview must be declared there
     * and not in a superclass.
     */
    @SuppressWarnings("unchecked")
    private static List<View> pages(Activity log) throws Exception {
        Field pages = log.getClass().getDeclaredField("pageview");
        pages.setAccessible(true);
        return (List<View>) pages.get(log);
    }

    /** Start and end time and position of the first net-time page (the saury page, type 9, has only its start: ViewUtils hides its end). */
    private View fillFirstNetTime(Activity log) throws Exception {
        return fillNetTime(pages(log).get(0), "9".equals(type) ? 6 : 12);
    }

    private static View fillNetTime(View page) {
        return fillNetTime(page, 12);
    }

    /** The first fields of ids: 12, or 8 on a tuna purse seine page (type 5), whose end position ViewUtils hides, or 6 on a saury page (type 9). */
    private static View fillNetTime(View page, int fields) {
        int[] ids = {R.id.et_tlstarttimeh, R.id.et_tlstarttimemin, R.id.et_tunaStartlat1, R.id.et_tunaStartlat2, R.id.et_tunaStartlon1,
                R.id.et_tunaStartlon2, R.id.et_tlEndtimeh, R.id.et_tlEndtimemin, R.id.et_tunaEndlat1, R.id.et_tunaEndlat2,
                R.id.et_tunaEndlon1, R.id.et_tunaEndlon2};
        // Values come from FORM by position, so the first 12 FORM entries must stay in the same
        // order as ids.
        for (int i = 0; i < fields; i++) LegacyHost.type(page.findViewById(ids[i]), (String) FORM[i][1]);
        for (int id : fields == ids.length ? new int[]{R.id.rb_TLStartN, R.id.rb_TLStartE, R.id.rb_TLEndN, R.id.rb_TLEndE}
                : new int[]{R.id.rb_TLStartN, R.id.rb_TLStartE}) {
            LegacyHost.tap(page.findViewById(id));
        }
        return page;
    }

    /** Opens a list picker from view and picks its item at position. */
    private static void pick(View view, int position) {
        LegacyHost.tap(view);
        LegacyHost.settle(50);
        ((android.app.AlertDialog) LegacyHost.dialog()).getListView().performItemClick(null, position, 0);
        LegacyHost.settle(50);
    }

    private Activity openDay(HomeActivity home) {
        return openDay(home, false);
    }

    /** Taps the day's cell on the log calendar (its year and month chosen first) and returns the log screen it opens: for type 5 through the list, its first set or with add 新增. */
    private Activity openDay(HomeActivity home, boolean add) {
        CalendarView calendar = home.findViewById(R.id.calendarView);
        if (calendar.getCurYear() != day.get(Calendar.YEAR)) pick(home.findViewById(R.id.tv_year), Calendar.getInstance().get(Calendar.YEAR) - day.get(Calendar.YEAR)); // the list counts back from this year
        int[] months = {R.id.jan, R.id.feb, R.id.mar, R.id.apr, R.id.may, R.id.jun, R.id.jul, R.id.aug, R.id.sep, R.id.oct, R.id.nov, R.id.dec};
        if (calendar.getCurMonth() != day.get(Calendar.MONTH) + 1) LegacyHost.tap(home.findViewById(months[day.get(Calendar.MONTH)]));
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.DAY_OF_WEEK is Sunday=1, so -1 gives the same Sunday-first columns as
        // LegacyHomeTest. Example: a month starting on Tuesday gives offset 2, so day 15 is cell
        // 16, which is column 2 of week row 2.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f, y = (cell / 7 + 1.5f) * calendar.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // LegacyHost.next waits up to 10 s for the screen the tap starts.
        Activity log = LegacyHost.next();
        // Type 5 first shows a list of the day's sets. The first row is opened unless add is set
        // or the list is empty, in which case add_btn starts a new set.
        if ("5".equals(type)) {
            ViewGroup logs = log.findViewById(R.id.ll_logs);
            listed = logs.getChildCount();
            LegacyHost.tap(listed > 0 && !add ? logs.getChildAt(0) : log.findViewById(R.id.add_btn));
            log = LegacyHost.next();
        }
        LegacyHost.settle(200);
        return log;
    }

    /**
     * The spinner index is the tag's position in the screen's private typeTagStringArray. Each
     * choice is also saved as a PNG under target/.
     */
    private static void chooseActivityType(Activity log, String tag) throws Exception {
        Field tags = log.getClass().getDeclaredField("typeTagStringArray");
        tags.setAccessible(true);
        Spinner spinner = log.findViewById(R.id.spn_tunatype);
        LegacyHost.reachable(spinner).setSelection(Arrays.asList((String[]) tags.get(log)).indexOf(tag));
        LegacyHost.settle(100);
        LegacyHost.writePng(new File("target/legacy-" + log.getClass().getSimpleName() + "-" + tag + ".png"), log.getWindow().getDecorView());
    }

    /**
     * With startLatitude false, only et_tunaStartlat1_o is skipped. That gives the refusal test a
     * form missing exactly one field.
     */
    private static void fill(Activity log, boolean startLatitude) {
        for (Object[] f : FORM) {
            if (!startLatitude && (Integer) f[0] == R.id.et_tunaStartlat1_o) continue;
            LegacyHost.type(log.findViewById((Integer) f[0]), (String) f[1]);
        }
        pick(log.findViewById(R.id.qx_tianqi_et), 0); // weather and wind from their pickers
        pick(log.findViewById(R.id.qx_fl_et), 0);
        for (int id : new int[]{R.id.rb_TLStartN_o, R.id.rb_TLStartE_o, R.id.rb_TLEndN_o, R.id.rb_TLEndE_o}) {
            LegacyHost.tap(log.findViewById(id));
        }
    }

    /** Taps the screen's button (temporary save or upload), confirms its dialogs and sees the screen close. */
    private void press(Activity log, int button) {
        LegacyHost.tap(log.findViewById(button));
        confirmAll(log);
        assertTrue(ShadowToast.getTextOfLatestToast(), log.isFinishing());
    }

    /** Presses the positive button of each dialog the screen shows until it finishes or shows no more (waiting for replies). */
    private void confirmAll(Activity log) {
        Dialog seen = null;
        for (int idle = 0; idle < 80 && !log.isFinishing(); idle++) { // up to ~10 s without a new dialog
            LegacyHost.settle(100);
            Dialog d = LegacyHost.dialog();
            View ok = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                    : d instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) : null;
            if (d == seen || ok == null || ok.getVisibility() != View.VISIBLE || !d.isShowing()) continue; // a progress dialog has none
            seen = d;
            shown.addAll(texts(d.getWindow().getDecorView()));
            idle = 0;
            LegacyHost.tap(ok);
        }
    }

    /**
     * %tF formats the day as yyyy-MM-dd, the form the server's date list uses.
     */
    private String date() {
        return String.format("%tF", day);
    }

    /** The dates the stand-in returns for this ship and log type. */
    private String storedDates() throws Exception {
        return get("/fishing/log/date/list?mmsi=" + MMSI + "&logType=" + type + "&startTime=2000-01-01&endTime=2999-01-01");
    }

    /** The day's logs of this ship and type as the stand-in stored them (it sends them SM2-encrypted to the key pair given). */
    private String storedLogs() throws Exception {
        Sm2Cipher.KeyPairHex keys = Sm2Cipher.INSTANCE.generateKeyPair(new SecureRandom());
        String reply = get("/fishing/log/getFishingLogByMmsiAndLogDate?mmsi=" + MMSI + "&logType=" + type + "&logDate=" + date() + "&publicKey=" + keys.getPublicKey());
        return Sm2Cipher.INSTANCE.decryptC1C3C2(keys.getPrivateKey(), new JSONObject(reply).getString("data"));
    }

    /**
     * Reads the whole reply as UTF-8. HttpURLConnection's getInputStream throws for error
     * statuses, so a failing query fails the test.
     */
    private static String get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + LegacyHost.server.port() + path).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
