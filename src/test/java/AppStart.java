/*
 * Launches the app's launcher activity under Robolectric and prints the visible text of its first
 * screen. The test looks up the launch intent, loads the named activity class, runs it through
 * setup, drains the main looper, and then walks the view tree depth first. For each shown TextView
 * it prints the text, or the hint in brackets when the text is empty.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and prints the texts of the first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If the package has no launcher activity, getLaunchIntentForPackage returns null and the
        // test fails here with an exception.
        Class<?> screen = Class.forName(launcher.getComponent().getClassName());
        Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class), launcher).setup().get();
        // Idling the main looper lets work posted during startup run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An empty TextView is printed only when it has a hint. A hidden one is skipped.
        if (view instanceof TextView && view.isShown() && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
