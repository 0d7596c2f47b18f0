/*
 * Robolectric tests of the app's launch path and what it offers there. launch() starts the welcome
 * screen, advances the main looper past the splash delay and returns the activity it opened.
 * latest() queues the version-check answer that screen may request. Each test combines signIn() or
 * its absence with a version number to choose between Main, login and the update dialog, then
 * drives the guide pager, the update download or the double-Back exit. The download test polls
 * other threads because the download leaves the main looper, and the exit test swaps the JVM's
 * security manager, restoring it in finally.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.GuidePageActivity;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.WelcomeActivity;
import com.pelnora.minshair.activity.login.LoginActivity;
import com.pelnora.minshair.fragment.HomeFragment;
import com.pelnora.minshair.utils.UpdateManager;

import java.io.File;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The start, the guide, the update offered at start, double Back to exit. */
public class StartJobsTest extends AppTest {

    /** Starts the launcher as a user does, lets the splash pass and opens the screen it chose. */
    private Activity launch() {
        Activity welcome = start(WelcomeActivity.class);
        // Idling 2900 ms and finding nothing started, then 100 ms more and finding the screen
        // finishing, pins the splash delay inside (2900, 3000] ms: a shorter delay fails the next
        // assertion, a longer one fails the isFinishing check.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(welcome.isFinishing());
        return next(welcome);
    }

    /** The server's latest version is versionNumber; the installed versionCode is 1. */
    private void latest(String versionNumber) {
        // The answer only matters if the launched screen makes the version request; tests pass "1"
        // to expect no offer and "2" to expect the dialog, with labels and text read back from the
        // dialog's views.
        JSONObject v = new JSONObject();
        v.put("versionNumber", versionNumber);
        v.put("version", "v2.1.0");
        v.put("updateContent", "课程预约更快");
        v.put("downloadUrl", "http://www.minshair.example/minshair.apk");
        backend.answer("/apis/msmy/other/banb", v);
    }

    @Test
    public void storedUserGoesToMainAfterTheSplash() {
        // With a stored user and a version equal to the installed one, the version check is still
        // requested but no dialog may appear, and Main must show the fragment tagged HomeFragment.
        signIn();
        latest("1");
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("HomeFragment") instanceof HomeFragment);
        assertNotNull(backend.last("/apis/msmy/other/banb"));
        assertNull(updateDialog());
    }

    /** The update dialog the app showed, or null. */
    private static Dialog updateDialog() {
        // Takes the first recorded dialog that is still showing and holds the new-version view, so
        // dismissed dialogs and dialogs of other kinds are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_new_version) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void noStoredUserGoesToLogin() {
        // Without signIn() the launch goes to login, and the empty request log shows no version
        // check is made on that path.
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void guideShowsItsButtonOnTheLastPageOnly() {
        GuidePageActivity guide = start(GuidePageActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.view_page);
        // Three pages, so index 2 used below is the last; before any move no created page may show
        // its button.
        assertEquals(3, pager.getAdapter().getCount());
        assertNull(shownGuideButton(pager));
        pager.setCurrentItem(2);
        settle();
        click(shownGuideButton(pager));
        assertTrue(guide.isFinishing());
        assertTrue(next(guide) instanceof LoginActivity);
    }

    /**
     * Searches only pages the pager has created as children and returns the first visible
     * tv_guide, or null; each child page is expected to contain that view.
     */
    private static View shownGuideButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_guide);
            if (button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }

    @Test
    public void newerVersionIsOfferedAtStart() {
        // Version "2" is above the installed code, so the dialog must appear, show the labelled
        // version and content, and close on cancel.
        signIn();
        latest("2");
        launch();
        Dialog dialog = updateDialog();
        assertEquals("最新版本：v2.1.0", text(dialog, R.id.tv_new_version));
        assertEquals("更新内容：课程预约更快", text(dialog, R.id.tv_update_content));
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
    }

    /** Accepting the update downloads the file; one that isn't this app's signed APK is deleted, never installed. */
    @Test
    public void downloadedFileThatIsNotOurApkIsDeleted() throws Exception {
        signIn();
        latest("2");
        // The test server's base address comes from the minshair.backend system property, so
        // downloadUrl points back at it and the download can be answered.
        String apk = System.getProperty("minshair.backend") + "/download/minshair.apk";
        // A second answer for the version path, whose downloadUrl is the test server's download
        // path; that path is answered with plain text instead of an APK.
        backend.answer("/apis/msmy/other/banb", JSONObject.parseObject(
                "{\"versionNumber\":\"2\",\"version\":\"v2.1.0\",\"updateContent\":\"x\",\"downloadUrl\":\"" + apk + "\"}"));
        backend.answer("/download/minshair.apk", "not an apk");
        Activity main = launch();
        click(updateDialog().findViewById(R.id.tv_sure));
        // The download runs off the test thread, so this waits up to 10 seconds, polling every 20
        // ms, until no thread is inside UpdateManager.
        long end = System.currentTimeMillis() + 10000;
        while (downloading() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotNull(backend.last("/download/minshair.apk"));
        // Once the download ends, the saved file must be gone from UpdateManager.rootDirectry and
        // no installer activity may have been started.
        assertFalse(new File(UpdateManager.rootDirectry, "minshair.apk").exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static boolean downloading() {
        // Looks through every live thread's stack; the name-prefix match also covers
        // UpdateManager's nested and anonymous classes, whose names start with its own name
        // followed by $.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(UpdateManager.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(Dialog dialog, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // dialog lacks that id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void backOnceToastsTwiceWithinTwoSecondsExits() {
        signIn();
        latest("1");
        Activity main = launch();
        // The first Back only shows the exit toast and leaves Main running; the second, sent with
        // no time advanced, must end the process.
        back(main);
        assertEquals(main.getString(R.string.exit), toast());
        assertFalse(main.isFinishing());
        // Kept so the finally block can reinstate it; without that, later tests in the same JVM
        // would still have System.exit refused.
        SecurityManager before = System.getSecurityManager();
        try {
            // The app ends its process with System.exit(0); the test turns that into an exception.
            System.setSecurityManager(new SecurityManager() {
                // Every other permission check passes, so only exit is refused while this manager
                // is installed.
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            // Java versions that forbid installing a security manager throw
            // UnsupportedOperationException here, and the test is then skipped instead of failed.
            Assume.assumeNoException("this Java can't catch System.exit", e);
        }
        try {
            back(main);
            // Reached only if back() returned without calling System.exit; AssertionError is not a
            // SecurityException, so it escapes the catch below.
            throw new AssertionError("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Because exit threw, any finish() after it would not have run, so this shows the activity
        // was finished before System.exit(0) was called.
        assertTrue(main.isFinishing());
    }

    private static void back(Activity activity) {
        // Only ACTION_DOWN is sent, with no ACTION_UP, so these tests hold only if the screen acts
        // on the key-down event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
