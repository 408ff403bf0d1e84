package com.alsavio.cricketfan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app headless as Android does: the Application from the manifest, then the launcher
 * SplashActivity, which hands over to MainActivity after 3 s. The data comes from the Firestore
 * and Storage stand-ins in stubs/. It clicks the views named in -Dapp.clicks (comma-separated id
 * names, the first view with that id, or the row that holds it), follows any activity a click starts, and after each step
 * writes target/app-N.png and prints the texts on screen. Run it with
 *   mvn test -Dtest=RunApp [-Dapp.clicks=navigation_matches]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user accepts the storage permission that MainActivity asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int step = 0;
        show(activity, step++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity = follow(activity);
        show(activity, step++);
        for (String name : System.getProperty("app.clicks", "").split(",")) {
            if (name.isEmpty()) continue;
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View v = id == 0 ? null : activity.findViewById(id);
            System.out.println("click " + name + (v == null ? ": no such view" : ""));
            while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            if (v != null) v.performClick(); // the view itself, or the row or card that holds it
            settle();
            activity = follow(activity);
            show(activity, step++);
        }
    }

    /** The activity that the given one started, set up; or the given one when it started none. */
    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return from;
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            System.out.println("started " + type.getSimpleName() + " " + next.getExtras());
            return controller.get();
        } catch (ClassNotFoundException e) {
            System.out.println("started " + next);
            return from;
        }
    }

    /** Lets the stand-ins' callbacks and Glide's background loads reach the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            SystemClock.sleep(0);
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, int step) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("screen " + step + " (" + activity.getClass().getSimpleName() + ") -> " + png.getAbsolutePath() + "\n" + texts);
    }

    private static void collectTexts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append("  | ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Entry point outside surefire: java -cp <test class path> com.alsavio.cricketfan.RunApp */
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        boolean ok = JUnitCore.runClasses(RunApp.class).wasSuccessful();
        System.out.println(ok ? "RunApp: OK" : "RunApp: FAILED");
        System.exit(ok ? 0 : 1); // Robolectric leaves a non-daemon "SDK 35 Main Thread" behind
    }
}
