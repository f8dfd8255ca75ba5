package com.priviren.ocean_fishery_app_pad.fishery;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.priviren.ocean_fishery_app_pad.fishery.activities.PrivacActivity;
import com.priviren.ocean_fishery_app_pad.fishery.utils.SharedPreferencesUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.UrlUtil;
import com.priviren.ocean_fishery_app_pad.fishery.utils.WorldFishUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.DeviceServer;
import stubserver.FisheryServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run of the older version under Robolectric (as AlphaHost is for MainActivity):
 * the stand-in server and device on loopback with the code's URL fields and vsat_ip pointed at them,
 * the activities the screens start launched in turn, settling, reading the screen's texts and a PNG.
 */
public final class LegacyHost {
    static FisheryServer server;
    static DeviceServer device;

    /** Starts the stand-ins (0 = free ports) and points the code's static URLs and vsat_ip at them. */
    static void startStandIns(int serverPort, int devicePort) {
        server = FisheryServer.start(serverPort);
        device = DeviceServer.start(devicePort);
        String base = "http://127.0.0.1:" + server.port();
        UrlUtil.mainUrl = base;
        UrlUtil.hyyyUrl = WorldFishUtils.fishserUrl = base + "/fishser";
        UrlUtil.antiiUrl = "http://127.0.0.1:" + device.port();
        WorldFishUtils.baseUrl = WorldFishUtils.useURL = base + "/fishing/log";
        WorldFishUtils.shipUrl = base + "/ship";
        PrivacActivity.privacyUrl = base + FisheryServer.PRIVACY_PAGE;
        SharedPreferencesUtil.saveData("vsat_ip", "127.0.0.1:" + device.port());
    }

    static void stopStandIns() {
        if (server != null) server.stop();
        if (device != null) device.stop();
    }

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the activity the app last asked to start, waiting up to 10 s for it (threads start some). */
    static Activity next() {
        Application app = ApplicationProvider.getApplicationContext();
        long end = System.currentTimeMillis() + 10_000;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            settle(100);
        }
        if (intent == null) throw new AssertionError("no activity started");
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper for about millis, letting network threads answer in between. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps view as a person would: refused unless it is shown with a size. */
    public static void tap(View view) {
        reachable(view).performClick();
    }

    /** Types text into view as a person would: refused unless it is a shown edit field with a size. */
    public static void type(View view, String text) {
        if (!(reachable(view) instanceof EditText)) throw new AssertionError(name(view) + " is not an edit field");
        ((EditText) view).setText(text);
    }

    /** view, once it is seen to be shown with a size (as a person needs it to be to use it). */
    public static <T extends View> T reachable(T view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name(view) + " is not shown with a size (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        return view;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts (or else hints) of the shown TextViews (buttons and edit fields included) under view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Draws the views (a screen and the dialogs over it) into one PNG, each later one centred. */
    static void writePng(File file, View... views) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(views[0].getWidth(), views[0].getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View v : views) {
            int save = canvas.save();
            canvas.translate((views[0].getWidth() - v.getWidth()) / 2f, (views[0].getHeight() - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
