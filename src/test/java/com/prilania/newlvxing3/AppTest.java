/*
 * Base class for the Robolectric tests of the app. A static block starts the local data service
 * once and sets its address as the data.service.address system property before any test runs.
 * After each test, reflection closes and clears the database singleton and empties the SPUtils
 * map, so the next test's new application gets a fresh database and fresh preferences. The helpers
 * take activities through their lifecycle, follow the last started intent, click views, and pump
 * the main looper until a condition holds.
 */
package com.prilania.newlvxing3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.prilania.newlvxing3.dao.DatabaseManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import dataservice.DataService;

/**
 * Runs the app in Robolectric against the data service stand-in. The app keeps its database and
 * preferences in singletons, which are dropped after each test since every test gets a new app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    static {
        try {
            // Set during class initialisation, so the property exists before any test in the class
            // starts an activity.
            System.setProperty("data.service.address", DataService.start());
        } catch (Exception e) {
            // A failed start fails class loading, so every test in the class errors.
            throw new IllegalStateException(e);
        }
    }

    @After
    public void dropSingletons() throws Exception {
        // The fields instance and SP_UTILS_MAP are found by name, so renaming either breaks this
        // cleanup.
        Field database = DatabaseManager.class.getDeclaredField("instance");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((DatabaseManager) database.get(null)).close();
            // With the field null, getInstance builds a new database for the next test's
            // application.
            database.set(null, null);
        }
        // Clearing this static map means later lookups create new SPUtils instances instead of
        // reusing the previous test's.
        Field preferences = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        preferences.setAccessible(true);
        ((Map<?, ?>) preferences.get(null)).clear();
    }

    /** Runs the main looper until the condition holds, while io threads do their part. */
    protected static void idleUntil(BooleanSupplier condition) {
        // Ten seconds in all, and a condition still false after that fails the test.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs queued main-thread work, such as results posted back from io threads,
            // before each check.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // The short sleep gives background threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, and the idle after it runs the
        // work those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The activity that the given one started last, started as the app would. */
    protected static Activity next(Activity from) {
        // Precondition: from must have started an activity with an explicit component, or intent
        // or its component is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick calls the listener directly, wherever the view sits on screen, but the id
        // must exist in the activity or view is null.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }
}
