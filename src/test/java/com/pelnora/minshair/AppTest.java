/*
 * Base class for Robolectric tests that drive the app's activities through their real screens
 * while a Backend, started anew for each test, receives the app's HTTP requests. startBackend
 * gives each test a fresh Backend and cleared singletons. Tests then open screens with start or
 * next, act with click and type, and read results with text, toast and visibleTexts. click, start
 * and next all end in settle, so assertions see the state after every reply has been handled.
 * stopAll tears the screens down newest first, settles once more and only then stops the Backend.
 */
package com.pelnora.minshair;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.minshair.backend.Backend;
import com.pelnora.minshair.utils.ActivityStack;
import com.pelnora.minshair.utils.SharedPutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Runs the app's screens under Robolectric against the backend stand-in, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Backend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Before every test, nulls each static field of SharedPutils, ActivityStack and EventBus whose
     * type is that class itself, which is a cached instance of it, so a test does not see one left
     * behind by an earlier test.
     */
    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        for (Class<?> c : new Class<?>[] {SharedPutils.class, ActivityStack.class, EventBus.class}) {
            for (Field f : c.getDeclaredFields()) {
                // The type check leaves static fields of other types alone; setAccessible lets
                // private ones be cleared too.
                if (f.getType() == c && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @After
    public void stopAll() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        // Requests sent while the screens were being destroyed are let finish here, so none is
        // still running when backend.stop is called.
        settle();
        backend.stop();
    }

    protected SharedPutils prefs() {
        return SharedPutils.getPreferences(RuntimeEnvironment.getApplication());
    }

    /** A stored session, as the login screen leaves it. */
    protected void signIn() {
        // User 7 of company 3: the CRM tests expect these as user_id and company_id in their
        // requests, and logout sends the stored user name.
        prefs().setUserID("7");
        prefs().setRoleID("[\"1\",\"3\"]");
        prefs().setUserName("王小美");
        prefs().setCompany_id("3");
        prefs().setPhone("13800000000");
        prefs().setIs_admin("1");
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible; settling
        // afterwards lets the requests made while opening be answered before the caller looks at
        // the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        settle();
        return controller.get();
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        // The intent is consumed from the shadow's record and then reused to build the screen, so
        // the new screen sees its extras; an unknown class name fails as an assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        // A missing id fails here as an assertion rather than a NullPointerException, and
        // performClick runs the listener before settle waits for its requests.
        assertNotNull(view);
        view.performClick();
        settle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the app's requests reach the stand-in and their answers reach the screens, until all is quiet. */
    protected void settle() {
        // Stops after three passes in a row find no OkHttp call running or queued and an idle main
        // looper. One quiet pass is not enough, because a reply handled on a network thread can
        // post to the main looper just after the check; for example quiet goes 0, 1, 2, then a
        // newly queued call resets it to 0. Each pass sleeps 5 ms so network threads can run, and
        // after 15 s the test fails, listing the requests received.
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3) {
            ShadowLooper.idleMainLooper();
            quiet = calls() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                fail("the app's requests did not finish: " + backend.requests());
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static int calls() {
        try {
            // OkHttpUtils keeps its OkHttpClient in a private field named client; the dispatcher's
            // running plus queued counts reach zero only when no call made through it is
            // outstanding.
            Field f = OkHttpUtils.class.getDeclaredField("client");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) f.get(OkHttpUtils.getInstance());
            return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a user sees on the screen, in order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Depth-first, parent before children in child order; a view that is not VISIBLE is skipped
     * with its whole subtree, and empty texts are left out.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
