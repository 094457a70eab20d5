package com.calnetor.irr.application;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.common.Config;
import com.calnetor.common.HostedActivities;
import com.calnetor.common.tracking.Tracking;
import com.calnetor.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, the host here (run by tools/start.sh, not by the test
 * suite: its name matches none of surefire's test patterns). Before the Application is created it
 * starts the stand-in back end ({@link StubServer}) on the folder of responses given in
 * {@code start.responses} and points the gateway setting at it; Robolectric then creates the
 * program's Application (AppLike, on a phone-sized screen), and the launcher activity of the
 * manifest is started with MAIN/LAUNCHER. Each activity that opens is created as Android would,
 * and printed with its visible texts (and those of its dialogs). Once the app stops moving, each
 * entry of {@code start.open} (comma separated) is opened as {@code am start} would: an activity
 * class name, a route ("/group/path"), "tap:id" clicks the view of that id name on the screen
 * shown (or the page it shows as an activity group, or its dialog), "type:id=text" puts the text into that view, "back" presses back on it. Last the server's request log.
 */
@RunWith(StartRunner.Host.class)
@org.robolectric.annotation.Config(application = AppLike.class, qualifiers = "w360dp-h780dp", shadows = HostedActivities.class)
public class StartRunner {

    /** The most tasks the main looper runs in one step of {@link #settle()}. */
    static final int TASKS_A_STEP = 1000;

    private static StubServer sServer;
    private static String sBase;
    private static final List<ActivityController<?>> sOpen = new ArrayList<>();
    /** The opened activities that another one covers (paused and stopped). */
    private static final List<ActivityController<?>> sCovered = new ArrayList<>();

    /** Runs in the program's class loader before its Application is created. */
    public static void beforeStart() throws Exception {
        File folder = new File(System.getProperty("start.responses", "tools/responses"));
        sServer = new StubServer(folder);
        String base = sServer.start();
        sBase = base;
        Config.INSTANCE.setGateWayBaseUrl(base);
        Tracking.INSTANCE.setTrackBaseUrl(base + "/");
        Tracking.INSTANCE.setRrpMammonUrl(base + "/rrp_mammon/mobile");
        print("stand-in server " + base + " answers from " + folder.getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        print("application " + app.getClass().getName());
        // gongyong's app server: a setting kept in the app's preferences, so set once the app is there
        com.calnetor.irr.gongyong.Config.INSTANCE.setBaseUrl(sBase);
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            if (found.isEmpty()) {
                print("the manifest names no launcher activity");
            } else {
                launcher.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                follow(app, launcher);
            }
            String open = System.getProperty("start.open", "");
            for (String next : open.split(",")) {
                next = next.trim();
                if (next.isEmpty()) {
                    continue;
                }
                print("open " + next);
                Activity shown = shown();
                if (next.equals("back") && shown != null) {
                    shown.onBackPressed();
                    settle();
                    uncover();
                    settle();
                    if (shown() != null) {
                        print("activity " + shown().getClass().getName() + " on top");
                        describe(shown());
                    }
                } else if (next.startsWith("type:")) {
                    String[] idText = next.substring(5).split("=", 2);
                    View view = find(app, shown, idText[0]);
                    if (view instanceof TextView) {
                        ((TextView) view).setText(idText.length > 1 ? idText[1] : "");
                    }
                    settle();
                    follow(app, null);
                } else if (next.startsWith("tap:")) {
                    View view = find(app, shown, next.substring(4));
                    if (view != null) {
                        view.performClick();
                    }
                    settle();
                    // a screen that the tap finished uncovers the one below
                    uncover();
                    settle();
                    if (shadowOf(app).peekNextStartedActivity() == null && shown() != null) {
                        print("activity " + shown().getClass().getName() + " after the tap");
                        describe(shown());
                    }
                    follow(app, null);
                } else if (next.startsWith("/")) {
                    ARouter.getInstance().build(next).navigation(shown != null ? shown : app);
                    follow(app, null);
                } else {
                    follow(app, new Intent().setClassName(app, next).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        } finally {
            print("requests to the stand-in server:");
            for (String line : sServer.log()) {
                print("  " + line);
            }
            sServer.stop();
        }
    }

    /** Opens the intent (if any), then each activity that the shown one starts, until none is started. */
    private static void follow(Application app, Intent intent) throws Exception {
        settle();
        Intent next = intent != null ? intent : shadowOf(app).getNextStartedActivity();
        for (int step = 0; next != null && step < 20; step++) {
            ComponentName component = next.getComponent();
            if (component == null) {
                ResolveInfo info = app.getPackageManager().resolveActivity(next, 0);
                component = info == null ? null : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
            if (component == null) {
                print("started " + next + ": no activity of the app takes it");
            } else {
                show(next.setComponent(component));
            }
            settle();
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    private static void show(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        print("activity " + name + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
        if (!sOpen.isEmpty()) {
            ActivityController<?> previous = sOpen.get(sOpen.size() - 1);
            if (!previous.get().isFinishing() && !sCovered.contains(previous)) {
                previous.pause().stop();
                sCovered.add(previous);
            }
        }
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        sOpen.add(controller);
        settle();
        describe(controller.get());
    }

    /** Restarts and resumes the covered activity that is on top again, once those above it finished. */
    private static void uncover() {
        for (ActivityController<?> below : sOpen) {
            if (below.get() == shown() && sCovered.remove(below)) {
                below.restart().resume();
            }
        }
    }

    /** The activity on top: the last one opened that is not finishing. */
    private static Activity shown() {
        for (int i = sOpen.size() - 1; i >= 0; i--) {
            if (!sOpen.get(i).get().isFinishing()) {
                return sOpen.get(i).get();
            }
        }
        return null;
    }

    private static void describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        print("  texts: " + String.join(" | ", texts));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && owner(dialog) == activity) {
                List<String> shown = new ArrayList<>();
                texts(dialog.getWindow().getDecorView(), shown);
                print("  dialog " + dialog.getClass().getName() + ": " + String.join(" | ", shown));
            }
        }
        if (activity.isFinishing()) {
            print("  (finished)");
        }
    }

    /** The view of that id name on the screen shown, on the page its activity group shows, or on its dialog. */
    private static View find(Application app, Activity shown, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = shown == null || id == 0 ? null : shown.findViewById(id);
        // a page's window is a root of its own: the group's findViewById does not look inside it
        if (view == null && id != 0 && shown instanceof ActivityGroup && ((ActivityGroup) shown).getCurrentActivity() != null) {
            view = ((ActivityGroup) shown).getCurrentActivity().findViewById(id);
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (view == null && id != 0 && dialog.isShowing() && dialog.getWindow() != null && owner(dialog) == shown) {
                view = dialog.getWindow().getDecorView().findViewById(id);
            }
        }
        if (view == null) {
            print("  no view " + idName + " on the screen shown");
        }
        return view;
    }

    /** The activity a dialog was shown on. */
    private static Activity owner(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The texts of the visible text views under view, laid out with room. */
    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0) {
            String text = ((TextView) view).getText().toString().trim().replaceAll("\\s+", " ");
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Lets the app's own threads answer and the main looper run what they posted, the clock going on
     * 250 ms a step. Each step runs at most {@link #TASKS_A_STEP} tasks that are due, so a task that
     * posts itself again at once (a pull-to-refresh's scroll checker) can't hold the start.
     */
    static void settle() throws InterruptedException {
        long seconds = Long.getLong("start.wait", 4);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < seconds * 4; i++) {
            Thread.sleep(100);
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            for (int task = 0; task < TASKS_A_STEP && !main.isIdle(); task++) {
                main.runOneTask();
            }
        }
    }

    private static void print(String line) {
        System.out.println("start: " + line);
    }

    /** Robolectric's runner, which starts the stand-in server before the Application is created. */
    public static class Host extends RobolectricTestRunner {

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            bootstrappedMethod.getDeclaringClass().getMethod("beforeStart").invoke(null);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }
}
