/*
 * Drives the app from its launcher intent using a hand-kept stack of ActivityControllers. settle()
 * alternates idling the main looper with step(), which per call starts one pending service,
 * launches one pending activity, or tears down one finishing activity. settle() stops after 3 s
 * with no step and no change in the top activity's visible texts, or after 30 s in all. launch()
 * and step() keep the lifecycle ordered: the covered activity is paused and stopped before the new
 * one is set up, and when the top one finishes, the one below is restarted and resumed.
 */
package com.talvovan.speedtest;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.CollectHandler;
import server.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, run as its host would under Robolectric (the README's start command), on a
 * device connected to a Wi-Fi named "Home", with LocalServer standing in for the remote servers:
 * creates MainApplication, starts the launcher activity, runs each service and follows each activity
 * that the app starts (back to the one below when one finishes), and prints each activity it shows,
 * before another covers it and when all has settled, with its visible texts and a screenshot. -Dstart.clicks=id,id,... then clicks the views
 * with those ids ("back" presses back) one after the other, the same way. At the end it prints the
 * analytics hits that reached the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Worked example: a step at 0 s and a text change at 1 s, then nothing more, ends the settle
     * at about 4 s; continuous activity is cut off at 30 s.
     */
    private static final long QUIET_MILLIS = 3000;
    private static final long MAX_SETTLE_MILLIS = 30000;

    /**
     * The last element is the activity in front. lastTexts carries over between settle calls, so
     * only a real change in the texts resets the quiet period.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastTexts = "";

    @Test
    public void start() throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Connectivity is set before the launch so the app already sees Wi-Fi when it first
        // starts.
        connectWifi(app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Uses the first resolved launcher activity and makes the intent explicit, because
        // launch() needs a component class name.
        launch(launcher.setClassName(app, found.get(0).activityInfo.name));
        settle();
        // An empty property splits into one empty string, which the loop skips, so no clicks run.
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (click.isEmpty()) {
                continue;
            }
            Activity top = top();
            System.out.println("click: " + click);
            if (click.equals("back")) {
                top.onBackPressed();
            } else {
                // Precondition: each name must be an id resource in the app's package that exists
                // on the top activity's views.
                top.findViewById(app.getResources().getIdentifier(click, "id", app.getPackageName())).performClick();
            }
            settle();
        }
        // Prints each hit as category and action, appending the label only when the hit carries
        // one.
        for (Map<String, String> hit : CollectHandler.hits()) {
            System.out.println("analytics hit: " + hit.get("ec") + " / " + hit.get("ea")
                    + (hit.containsKey("el") ? " / " + hit.get("el") : ""));
        }
    }

    private static void connectWifi(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Android reports SSIDs in double quotes, so the quotes are part of the value.
        shadowOf(info).setSSID("\"Home\"");
        shadowOf(info).setNetworkId(1);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private Activity top() {
        // Precondition: the stack is not empty, which holds once the first launch has run.
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            // A finishing activity is leaving anyway, so only one that stays covered is reported
            // before the new one starts.
            if (!top().isFinishing()) {
                report(top());
            }
            stack.get(stack.size() - 1).pause().stop();
        }
        // Only explicit intents reach here, since step() passes on only intents that carry a
        // component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
        System.out.println("started: " + type.getName());
    }

    /**
     * Runs the main looper, the services and the activities the app starts, until nothing has
     * happened and the texts showing have not changed for a while; then reports what shows.
     */
    private void settle() throws Exception {
        long end = System.currentTimeMillis() + MAX_SETTLE_MILLIS;
        long quietSince = System.currentTimeMillis();
        // The loop runs while both hold: the total deadline has not passed and the quiet period is
        // shorter than QUIET_MILLIS.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            shadowOf(Looper.getMainLooper()).idle();
            // Any step resets the quiet period and skips the text check, so queued work is drained
            // before the screen is compared.
            if (step()) {
                quietSince = System.currentTimeMillis();
                continue;
            }
            String texts = String.join("\n", visibleTexts(top()));
            if (!texts.equals(lastTexts)) {
                lastTexts = texts;
                quietSince = System.currentTimeMillis();
            }
            // The short sleep lets work on other threads progress without busy-spinning.
            Thread.sleep(50);
        }
        report(top());
    }

    /** Does one thing the app asked for; false when there was nothing to do. */
    @SuppressWarnings("unchecked")
    private boolean step() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Services are handled before activities. Each one gets a new instance that is created and
        // given one start command with start id 1, and is never destroyed.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
            System.out.println("service: " + type.getSimpleName() + " " + service.getAction());
            Robolectric.buildService(type, service).create().startCommand(0, 1);
            return true;
        }
        Intent activity = shadowOf(app).getNextStartedActivity();
        // Intents without a component are taken off the queue and dropped without being launched.
        if (activity != null && activity.getComponent() != null) {
            launch(activity);
            return true;
        }
        // Scans from the top down and only while more than one activity remains, so the last
        // activity on the stack is never torn down.
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> finished = stack.remove(i);
                // After the removal, an index equal to the new size means the removed entry was
                // the top one.
                boolean wasTop = i == stack.size();
                if (wasTop) {
                    // Only the top activity is resumed, so only it needs pausing; the ones below
                    // were already paused and stopped by launch().
                    finished.pause();
                }
                finished.stop().destroy();
                System.out.println("finished: " + finished.get().getClass().getName());
                if (wasTop) {
                    // Brings the activity now in front back through restart, start and resume, in
                    // the order Android uses when one returns to the foreground.
                    stack.get(stack.size() - 1).restart().start().resume();
                }
                // Handles one finishing activity per step, so settle() idles the looper again
                // between removals.
                return true;
            }
        }
        return false;
    }

    private static void report(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("showing: " + activity.getClass().getName());
        for (String text : visibleTexts(activity)) {
            System.out.println("  text: " + text);
        }
        // Draws the decor view at its laid-out size; the class's NATIVE graphics mode is what
        // gives the bitmap real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the activity class, so a later report of the same class
        // overwrites the earlier screenshot.
        File file = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    private static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown() also checks the view's ancestors, so a hidden subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Texts are collected depth-first in child order, and empty ones are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
