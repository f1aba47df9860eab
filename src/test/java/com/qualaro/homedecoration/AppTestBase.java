/*
 * Base for the app's Robolectric tests. Before each test it sets up the application, starts a new
 * BackendServer, points the app at it and resets static storage fields; after each test it drains
 * the main looper and stops the server. App requests run on OkHttp threads and post their results
 * to the main looper, so waitFor, answered and nextScreen idle and poll instead of checking once.
 * Other helpers act as the user or the system would: logging in, opening the activity an intent
 * names, granting permissions, returning gallery picks, and saving a picture of a screen under
 * target/.
 */
package com.qualaro.homedecoration;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.LoginActivity;
import com.qualaro.homedecoration.Activity.WelcomeActivity;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

import app.common.AppConfig2;
import app.common.HttpHelper;
import okhttp3.Dispatcher;
import stubs.server.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the back-end stand-in, which each test starts fresh. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    /**
     * Each test gets its own server, and its database is read through query in assertions.
     */
    protected BackendServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The server must be running before the app is pointed at it, and both happen before any
        // activity is built.
        server = BackendServer.start();
        server.pointAppAtMe();
        freshStorage();
    }

    /**
     * Robolectric keeps static fields between tests, but each test has its own storage: give the
     * app the folders a fresh process computes, and empty FileProvider's path cache, which a
     * fresh process starts without.
     */
    private static void freshStorage() throws Exception {
        // The folder comes from Robolectric's external storage directory for this test, not from
        // one a previous test computed.
        AppConfig2.externalDir = Environment.getExternalStorageDirectory() + "/LanQiaoT9Home";
        AppConfig2.imageDir = AppConfig2.externalDir + "/Image/";
        // sCache is a private static map in FileProvider, so it is read through reflection with
        // get(null).
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        ShadowLooper.idleMainLooper(); // lets ButterKnife re-enable clicks before the next test
        // Stopping the server last lets the looper pass above finish any work that still talks to
        // it.
        server.stop();
    }

    /** Idles the main looper until the condition holds: replies arrive on OkHttp's threads. */
    protected static <T> T waitFor(Callable<T> condition) throws Exception {
        // Waits at most 15 s, checking the condition about every 20 ms.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            T value = condition.call();
            // Any non-null value other than Boolean.FALSE counts as met, so the same loop waits
            // for a boolean condition and also returns an object such as an Intent.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        // fail throws an AssertionError, so the return below is never reached.
        fail("timed out waiting");
        return null;
    }

    /** True once the app's OkHttp requests have all had their answers, and what those posted has run (it may send more). */
    protected static boolean answered() {
        // The count is taken before idling: if it was 1 and the reply lands during the idle, the
        // result is still false, and a callback that starts a new request makes the second count
        // non-zero.
        int before = requestsInFlight();
        ShadowLooper.idleMainLooper();
        return before == 0 && requestsInFlight() == 0;
    }

    private static int requestsInFlight() {
        // Requests of both clients count, running and queued alike.
        Dispatcher api = new HttpHelper().getClient().dispatcher();
        Dispatcher thaad = AppConfig2.getInstance().getHttpClient().dispatcher();
        return api.runningCallsCount() + api.queuedCallsCount() + thaad.runningCallsCount() + thaad.queuedCallsCount();
    }

    /** The next screen the activity started, once it has started one. */
    protected static Intent nextScreen(final Activity from) throws Exception {
        // Returns the started Intent once one exists; until then the shadow gives null and waitFor
        // keeps polling.
        return waitFor(new Callable<Intent>() {
            @Override
            public Intent call() {
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // seen once.
                return shadowOf(from).getNextStartedActivity();
            }
        });
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A open(Intent intent) throws Exception {
        // Only works for intents with an explicit component, since the class is loaded from its
        // name.
        Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        // The intent is handed to the built activity, so it reads its extras as it would when
        // started by the system.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in from the login screen as a user does and answers the home screen it opens. */
    protected static Intent loginAs(String company, String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tbCompanyID)).setText(company);
        ((EditText) login.findViewById(R.id.tnName)).setText(user);
        ((EditText) login.findViewById(R.id.tbpassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // The intent returned names the home screen the login opened.
        return nextScreen(login);
    }

    /**
     * Starts the app as the device does, the user granting the permissions WelcomeActivity asks for
     * (this opens the local database and makes the local picture table), up to the login screen.
     */
    protected static void startApp() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The grant goes through the permission callback, which is what lets WelcomeActivity go
        // on.
        grantAsked(welcome);
        nextScreen(welcome); // the login screen, 3 s later
    }

    /** The user allows, in the system's permission dialog, what the screen last asked for, and the system answers the screen. */
    protected static void grantAsked(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission dialog's intent is taken off the queue so that the next nextScreen sees
        // the login screen instead.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Every permission asked for is granted; none is refused.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The result is delivered with the request code the screen used, as the system answers it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Logs in as 69903/admin and opens the screen of a ym home tile. */
    protected static <A extends Activity> A openYmTile(int tile) throws Exception {
        YMMainActivity home = open(loginAs("69903", "admin", "123456"));
        // The page the home screen opens on its own is taken off the queue first, so the next
        // nextScreen sees the tile's screen.
        nextScreen(home); // the page the home screen opens at once
        home.findViewById(tile).performClick();
        return open(nextScreen(home));
    }

    /** An image file on the device, as the gallery holds it. */
    protected static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 64x48 PNG written to the cache directory is enough for the app to read and show.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The next screen started for a result with this action (the gallery, the camera). */
    protected static Intent startedFor(Activity activity, String action) {
        ShadowActivity.IntentForResult started;
        // Intents with other actions are taken off the queue and skipped; null means nothing with
        // this action was started.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    /** Taps the grid's add cell and picks the images in the gallery the picker opens. */
    protected static void pick(Activity screen, GridView grid, Uri... images) {
        // The add cell is the last item of the grid, so its position is count - 1; no item view is
        // needed.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent gallery = startedFor(screen, Intent.ACTION_GET_CONTENT);
        assertNotNull("the gallery was not opened", gallery);
        // images must hold at least one Uri; the first starts the clip and the rest are added to
        // it.
        ClipData clip = ClipData.newRawUri("", images[0]);
        for (int i = 1; i < images.length; i++) {
            clip.addItem(new ClipData.Item(images[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        // The pick comes back as RESULT_OK to the same request the gallery intent was started for.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, picked);
    }

    /** The text a screen's TextView shows. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the confirm button of the dialog on top. */
    protected static void confirm() {
        // Only clicks; the caller waits for anything the confirmation sends.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    /** Saves a picture of the screen under target/. */
    protected static File savePicture(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view must already have a size, since createBitmap refuses a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // there.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
