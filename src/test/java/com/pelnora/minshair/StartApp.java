package com.pelnora.minshair;

import android.app.Activity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (see the README): launches the launcher screen as a user does, with the backend stand-in answering from
 * stubs/data/start.json, lets the 3 s splash pass, and prints which screen is up and its visible texts.
 * -Dstart.user=ID stores a signed-in user first. Not part of the test suite.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        backend.load(new File("stubs/data/start.json"));
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            prefs().setUserID(user);
        }
        Activity welcome = start(WelcomeActivity.class);
        print(welcome);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        print(next(welcome));
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts:  " + visibleTexts(screen.getWindow().getDecorView()));
    }
}
