/*
 * Checks that tapping the start-position control on the tuna longline log asks a local device
 * server for its position and fills the start fields only once the reply has run on the main
 * looper. Each test builds the activity with a chosen date and a 06:30 start time and points
 * UrlUtil.antiiUrl at the server. The first test expects the fields to be filled, and the second
 * expects them to stay empty after an error reply.
 */
package com.priviren.ocean_fishery_app_pad.fishery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.test.core.app.ApplicationProvider;

import com.priviren.ocean_fishery_app_pad.R;
import com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaLonglineActivity;
import com.priviren.ocean_fishery_app_pad.fishery.models.ShipsInfo;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.DeviceServer;

/** A log screen's start-position request to the position box, through OkHttpClientManager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LogPositionRequestTest {
    /**
     * Started fresh before each test on a free port and stopped after it.
     */
    private DeviceServer device;
    private TunaLonglineActivity activity;

    @Before
    public void openTunaLog() {
        device = DeviceServer.start(0);
        // Latitude 30.5 shows as "30" with N checked, and longitude -122.25 shows as "122" with W
        // checked, as the first test asserts.
        DeviceServer.setPosition(30.5, -122.25);
        // A ship is stored under saveship before the log screen is built.
        SharedPreferencesUtil.putBean(ApplicationProvider.getApplicationContext(), "saveship", new ShipsInfo());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TunaLonglineActivity.class)
                .putExtra("chosendate", "2026-12-10").putExtra("chosenYear", 2026)
                .putExtra("chosenMonth", 12).putExtra("chosenDay", 10);
        // setup() runs the activity through create, start and resume, so its views can be found
        // and typed into.
        activity = Robolectric.buildActivity(TunaLonglineActivity.class, intent).setup().get();
        LegacyHost.type(activity.findViewById(R.id.et_tlstarttimeh), "06");
        LegacyHost.type(activity.findViewById(R.id.et_tlstarttimemin), "30");
    }

    @After
    public void stop() {
        device.stop();
    }

    /** Idles the main looper until the progress dialog the request opened is closed. */
    private void awaitReply() throws InterruptedException {
        // The latest dialog is the progress dialog opened by the tap, so this must run right after
        // it.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Polls up to 200 times, 25 ms apart, about 5 seconds, idling the main looper each time so
        // that a delivered reply can run and close the dialog.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
    }

    @Test
    public void positionReplyFillsTheStartFieldsOnTheMainThread() throws InterruptedException {
        // antiiUrl is static, so each test sets its own address before it taps.
        UrlUtil.antiiUrl = "http://127.0.0.1:" + device.port();
        LegacyHost.tap(activity.findViewById(R.id.xiagou_img));
        // Nothing is filled until the main looper runs the delivered reply.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_tunaStartlat1)).getText().toString());
        awaitReply();

        assertEquals("30", ((EditText) activity.findViewById(R.id.et_tunaStartlat1)).getText().toString());
        assertEquals("122", ((EditText) activity.findViewById(R.id.et_tunaStartlon1)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_TLStartW)).isChecked());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_TLStartN)).isChecked());
    }

    @Test
    public void errorReplyLeavesThePositionEmpty() throws InterruptedException {
        // The unknown path produces an error reply, yet the progress dialog still has to close.
        UrlUtil.antiiUrl = "http://127.0.0.1:" + device.port() + "/missing";
        LegacyHost.tap(activity.findViewById(R.id.xiagou_img));
        awaitReply();

        assertEquals("", ((EditText) activity.findViewById(R.id.et_tunaStartlat1)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_tunaStartlon1)).getText().toString());
    }
}
