/*
 * Runs the app's start once under Robolectric, with the native graphics mode so views can really
 * be drawn. With the system property start.signedIn set to true, it first brings the app up with
 * consent given and signs in a seeded user. It then resolves the launcher activity from the
 * package manager and follows each activity started in turn. After about 2 s of idling, it prints
 * the view tree of the final screen and of any dialog showing. It draws both into a PNG, with the
 * dialog centred over a dimmed screen.
 */
package coachview.ezon.com.ezoncoach.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.testing.AppTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (run by {@link AppStart}, not by the test suite): boots the manifest's
 * Application, launches the manifest's launcher activity, prints the view tree it lands on and writes a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // a signed-in user (consent, guide and login done), as the app keeps one: it starts on the main screen
        if (Boolean.getBoolean("start.signedIn")) {
            // Re-runs the Application's onCreate with consent given, so the signed-in start finds
            // its libraries up.
            AppTesting.agreed();
            AppTesting.signIn("13800000003", "runner123");
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first resolved activity is taken; get(0) throws if the manifest declares no
        // launcher.
        String launcher = found.get(0).activityInfo.name;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("Launcher:    " + launcher);
        // The intent now names its component, so the activity gets the same intent the system
        // would deliver.
        main.setClassName(RuntimeEnvironment.getApplication(), launcher);
        Activity start = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), main).setup().get();
        // Runs the work the launcher posted in its setup, such as routing on to another screen.
        shadowOf(Looper.getMainLooper()).idle();
        // the launcher may route on at once: follow started activities to the screen the user sees
        Activity shown = start;
        Intent next;
        // Stops at the first screen that starts nothing, or whose next intent names no component.
        while ((next = shadowOf(shown).getNextStartedActivity()) != null && next.getComponent() != null) {
            System.out.println("Started:     " + next.getComponent().getClassName());
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the screen's first requests to the backend: let their replies arrive (2 s) before it is printed
        for (int i = 0; i < 100; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        View root = shown.getWindow().getDecorView();
        System.out.println("Screen:      " + shown.getClass().getName());
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog is printed and drawn only while it is still showing.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            System.out.println("Dialog:      " + dialog.getClass().getName());
            print(top, "  ");
        }
        // Android's createBitmap rejects a zero width or height, so a view not yet laid out still
        // gets a 1x1 bitmap.
        Bitmap png = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        root.draw(canvas);
        if (top != null) {
            // Half-transparent black dims the screen under the dialog.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // save and restore keep the translation to the dialog's drawing only.
            canvas.save();
            // Centres the dialog: a 1080 px wide screen and an 800 px wide dialog give a 140 px
            // shift.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        // The output path comes from the system property start.png, or else target/start.png,
        // relative to the working folder.
        String out = System.getProperty("start.png", "target/start.png");
        try (FileOutputStream f = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 has no effect.
            png.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("Screenshot:  " + out);
    }

    /**
     * Prints one line per view, its indent two spaces deeper per level. Each line gives the class
     * name, the id's resource name, gone or invisible state and any text.
     */
    private static void print(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws a RuntimeException for an id with no resource name.
                String name = v.getResources().getResourceEntryName(v.getId());
                line.append(" #").append(name);
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        // Anything other than VISIBLE is GONE or INVISIBLE, so the else branch means invisible.
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(line);
        // Children of a gone group are skipped, while those of an invisible group are still
        // printed.
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
