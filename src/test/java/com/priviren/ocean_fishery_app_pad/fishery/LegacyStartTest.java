/*
 * Drives the app from its first launch in Robolectric through LegacyHost, which starts the local
 * servers, launches activities, hands back each newly started activity in turn and shows the
 * dialog on screen. The first test follows consent, the privacy page, table seeding, the ship
 * form's fields for each ship type and the time zone being restored on the next start. The second
 * test follows the ship form from a refused MMSI through the server's vessel lookup and the
 * authorization code dialog to a stored ship.
 */
package com.priviren.ocean_fishery_app_pad.fishery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.Guidance_line;
import com.priviren.ocean_fishery_app_pad.fishery.activities.HomeActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.PrivacActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.ShipInfoActivity;
import com.priviren.ocean_fishery_app_pad.fishery.activities.SplashActivity;
import com.priviren.ocean_fishery_app_pad.fishery.adapters.MySpinnerAdapter;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import stubserver.FisheryServer;

/** The older version from its start: consent and seeding, then the ship's first registration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LegacyStartTest {

    @Before
    public void setUp() {
        // Both ports are 0, and the test reads the server's real port back through server.port()
        // when it builds the privacy page address.
        LegacyHost.startStandIns(0, 0);
    }

    @After
    public void tearDown() {
        // Stopping here keeps each test's servers from carrying over into the next test.
        LegacyHost.stopStandIns();
    }

    @Test
    public void consentSeedsTheTablesAndOpensShipInfoThenHomeOnceAShipIsStored() throws Exception {
        // Declining closes the app and asks again at the next start.
        LegacyHost.launch(Guidance_line.class, new Intent());
        Activity declined = LegacyHost.next();
        LegacyHost.tap(LegacyHost.dialog().findViewById(R.id.tv_cancel));
        // Gives the decline time to take effect before the test checks that the activity is
        // finishing and that nothing else was started.
        LegacyHost.settle(2500);
        assertTrue(declined.isFinishing());
        assertEquals(null, shadowOf(declined.getApplication()).getNextStartedActivity());

        // A second launch still lands on SplashActivity with the consent dialog, so declining
        // stored no consent.
        LegacyHost.launch(Guidance_line.class, new Intent());
        Activity splash = LegacyHost.next();
        assertTrue(splash instanceof SplashActivity);
        Dialog consent = LegacyHost.dialog();
        TextView content = consent.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The first ClickableSpan in the consent text opens the privacy page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        Activity privacy = LegacyHost.next();
        assertTrue(privacy instanceof PrivacActivity);
        String page = "http://127.0.0.1:" + LegacyHost.server.port() + FisheryServer.PRIVACY_PAGE;
        assertEquals(page, shadowOf((WebView) privacy.findViewById(R.id.webview_v)).getLastLoadedUrl());
        // Fetches the same address over a real socket, so the server, and not only the WebView's
        // loaded URL, is checked.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy policy"));
        }

        // The consent dialog from before the privacy page is still the one whose agree button is
        // tapped.
        LegacyHost.tap(consent.findViewById(R.id.tv_agree));
        Activity shipInfo = LegacyHost.next();
        assertTrue(shipInfo instanceof ShipInfoActivity);
        // Each ship type shows its own fields: squid jigging the ones it requires, each with a hint; tuna longline none of them.
        Spinner types = shipInfo.findViewById(R.id.spn_shiptype);
        List<String> names = Arrays.asList(((MySpinnerAdapter) types.getAdapter()).getDataArray());
        // Each position is looked up by its name in the adapter's data, so a change in item order
        // does not break the test.
        LegacyHost.reachable(types).setSelection(names.indexOf("鱿鱼钓"), false);
        LegacyHost.settle(100);
        // There are six fields, and each must be shown and carry a non-empty hint.
        for (int id : new int[]{R.id.et_captainname, R.id.old_name, R.id.et_vessellen, R.id.et_lightPowerTotal, R.id.reg_no, R.id.et_tothostpower}) {
            assertTrue(LegacyHost.reachable((EditText) shipInfo.findViewById(id)).getHint().length() > 0);
        }
        types.setSelection(names.indexOf("金枪鱼延绳钓"), false);
        LegacyHost.settle(100);
        // isShown is false when the view or any of its parents is hidden.
        assertFalse(shipInfo.findViewById(R.id.et_captainname).isShown());
        LegacyHost.reachable(shipInfo.findViewById(R.id.et_nationcerno));
        // Agreeing seeded the Code table, here checked as ten rows under typeid 2001.
        assertEquals(10, DataSupport.where("typeid=?", "2001").find(Code.class).size());
        assertEquals(false, SharedPreferencesUtil.getData("isFirstEnterApp", true));

        // An empty ShipsInfo under saveship is enough to send SplashActivity on to HomeActivity.
        SharedPreferencesUtil.putBean(splash, "saveship", new ShipsInfo());
        LegacyHost.launch(SplashActivity.class, new Intent());
        Activity home = LegacyHost.next();
        assertTrue(home instanceof HomeActivity);
        // The next start (through Guidance_line) restores the time zone picked on home; its listener gets the view.
        ((Spinner) home.findViewById(R.id.spn_time_type)).setSelection(9, false);
        LegacyHost.settle(200);
        // Read after the settle, once the spinner's listener has stored the name for position 9.
        String zone = (String) SharedPreferencesUtil.getData("timezone_name", "");
        LegacyHost.launch(Guidance_line.class, new Intent());
        assertTrue(LegacyHost.next() instanceof SplashActivity);
        // The start runs through SplashActivity and goes straight on to HomeActivity, with no
        // consent dialog in between.
        Activity again = LegacyHost.next();
        assertTrue(again instanceof HomeActivity);
        LegacyHost.settle(500);
        // Both the stored name and the position must match, so the restore has to set the same
        // item.
        assertEquals(zone, ((Spinner) again.findViewById(R.id.spn_time_type)).getSelectedItem());
        assertEquals(9, ((Spinner) again.findViewById(R.id.spn_time_type)).getSelectedItemPosition());
    }

    @Test
    public void shipInfoIsRefusedForABadMmsiAndSavedAfterTheAuthorizationRound() {
        // Registers a vessel for MMSI 412345678, and its name later fills the form.
        LegacyHost.server.putVessel("412345678", "Hai Feng 1", "Ocean Co", "9123456", "BXYZ");
        // With the first-entry flag already false, SplashActivity opens the ship form directly.
        SharedPreferencesUtil.saveData("isFirstEnterApp", false);
        LegacyHost.launch(SplashActivity.class, new Intent());
        Activity shipInfo = LegacyHost.next();
        EditText mmsi = shipInfo.findViewById(R.id.et_shipinfo_mmsi);
        // A five-digit MMSI makes the commit show the text288 toast instead.
        LegacyHost.type(mmsi, "12345");
        LegacyHost.tap(shipInfo.findViewById(R.id.btn_commit));
        assertEquals(shipInfo.getString(R.string.text288), ShadowToast.getTextOfLatestToast());

        LegacyHost.type(mmsi, "412345678");
        LegacyHost.type(shipInfo.findViewById(R.id.et_shipinfo_peoplenum), "12 ");
        // Position 1 is the flag country that is checked again when the form is reopened at the
        // end.
        LegacyHost.reachable((Spinner) shipInfo.findViewById(R.id.tv_chuanjiguo)).setSelection(1, false);
        LegacyHost.settle(100);
        LegacyHost.tap(shipInfo.findViewById(R.id.btn_commit));
        // Allows time for the vessel lookup, which fills the ship name and opens the key dialog.
        LegacyHost.settle(1000);
        assertEquals("Hai Feng 1", ((TextView) shipInfo.findViewById(R.id.et_shipinfo_shipname)).getText().toString());
        Dialog keyDialog = LegacyHost.dialog();
        // The code the server gives for this MMSI is typed in, so the authorization round passes.
        LegacyHost.type(keyDialog.findViewById(R.id.et_shipKey), LegacyHost.server.authorizationCode("412345678"));
        LegacyHost.tap(keyDialog.findViewById(R.id.btn_CommitKeyInput));
        LegacyHost.settle(1000);

        assertTrue(LegacyHost.next() instanceof HomeActivity);
        ShipsInfo saved = (ShipsInfo) SharedPreferencesUtil.getBean(shipInfo, "saveship");
        assertEquals("412345678", saved.getMMSI());
        // The stored ship holds the MMSI and also a non-empty ID after the round.
        assertFalse(saved.getID().isEmpty());
        assertEquals("1", SharedPreferencesUtil.getData("fishshiptype", ""));
        // Opened again (ship settings), the form shows the stored flag country.
        Activity again = LegacyHost.launch(ShipInfoActivity.class, new Intent());
        assertEquals(1, ((Spinner) again.findViewById(R.id.tv_chuanjiguo)).getSelectedItemPosition());
    }
}
