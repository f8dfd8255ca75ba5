package com.priviren.ocean_fishery_app_pad.fishery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.priviren.ocean_fishery_app_pad.fishery.activities.Guidance_line;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Start command of the README (`mvn -B test -Dtest=StartLegacy`), not a test: surefire's default run
 * leaves it out by its name. Starts the stand-in server and device on the ports the older version's
 * notes name (18080, 18087), starts Guidance_line as the host does, follows it to SplashActivity,
 * prints the texts of the first screen (with its consent dialog) and writes it to target/start-legacy.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartLegacy {
    @Test
    public void start() throws Exception {
        LegacyHost.startStandIns(18080, 18087);
        try {
            LegacyHost.launch(Guidance_line.class, new Intent());
            Activity splash = LegacyHost.next();
            LegacyHost.settle(500);
            Dialog consent = LegacyHost.dialog();
            for (String text : LegacyHost.texts(splash.getWindow().getDecorView())) System.out.println("[StartLegacy] " + text);
            if (consent != null) {
                for (String text : LegacyHost.texts(consent.getWindow().getDecorView())) System.out.println("[StartLegacy] " + text);
            }
            File png = new File("target/start-legacy.png");
            if (consent != null) {
                LegacyHost.writePng(png, splash.getWindow().getDecorView(), consent.getWindow().getDecorView());
            } else {
                LegacyHost.writePng(png, splash.getWindow().getDecorView());
            }
            System.out.println("[StartLegacy] screen written to " + png.getAbsolutePath());
        } finally {
            LegacyHost.stopStandIns();
        }
    }
}
