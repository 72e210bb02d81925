/*
 * Drives EnterPinActivity only through its views. The keypad RecyclerView and the status TextView
 * are found by type among the root layout's direct children. One test covers the whole flow: set a
 * PIN by typing it twice, reject a wrong PIN and accept the right one, then check the back and
 * "Forgot PIN?" result codes. The later checks rely on the PIN stored by the set flow earlier in
 * the same test.
 */
package com.quaritec.lockscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.tech.employeemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J6's lock screen: the PIN is set once, then checked as LoginActivity (request 123) starts it. */
@RunWith(RobolectricTestRunner.class)
public class EnterPinActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() resumes the activity and lays out its views, so the keypad's view holders exist for
     * type() to click.
     */
    private EnterPinActivity start(Intent intent) {
        return Robolectric.buildActivity(EnterPinActivity.class, intent).setup().get();
    }

    // Types the digits on the keypad's RecyclerView buttons (1-9 at positions 0-8, 0 at 10).
    private void type(EnterPinActivity lock, String digits) {
        RecyclerView keypad = (RecyclerView) child(lock, RecyclerView.class);
        for (char c : digits.toCharArray()) {
            // Worked examples: '1' maps to position 0, '9' to 8, and '0' to 10. Position 9 is
            // never typed.
            int position = c == '0' ? 10 : c - '1';
            // The position must be laid out, or findViewHolderForAdapterPosition returns null and
            // this line throws.
            keypad.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.button_id).performClick();
            // Each press is settled before the next, so the activity reacts to every digit in
            // order.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private View child(EnterPinActivity lock, Class<?> type) {
        // Only the direct children of the content view's first child are searched, not deeper
        // views.
        ViewGroup root = (ViewGroup) ((ViewGroup) lock.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (type.isInstance(root.getChildAt(i))) {
                return root.getChildAt(i);
            }
        }
        // Returns null when no direct child has that type.
        return null;
    }

    private String status(EnterPinActivity lock) {
        return ((TextView) child(lock, TextView.class)).getText().toString();
    }

    @Test
    public void aSetPinLetsOnlyItselfIn() {
        // Passing true opens the screen in set mode.
        EnterPinActivity set = start(EnterPinActivity.getIntent(app, true));
        type(set, "1904");
        // The first entry only asks for confirmation, so the screen stays open.
        assertFalse(set.isFinishing());
        type(set, "1904");
        // Typing the same four digits again confirms the PIN, finishing with RESULT_OK.
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        // An intent without the set flag opens the screen in check mode.
        Intent check = new Intent(app, EnterPinActivity.class);
        EnterPinActivity lock = start(check);
        type(lock, "1234");
        assertFalse(lock.isFinishing());
        // A wrong PIN keeps the screen open and the status text starts with "Wrong PIN".
        assertTrue(status(lock).startsWith("Wrong PIN"));
        type(lock, "1904");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());

        lock = start(check);
        lock.onBackPressed();
        assertTrue(lock.isFinishing());
        // Back finishes with result code 1, which is neither RESULT_OK nor RESULT_CANCELED.
        assertEquals(1, shadowOf(lock).getResultCode());

        lock = start(check);
        ViewGroup root = (ViewGroup) child(lock, RecyclerView.class).getParent();
        // The "Forgot PIN?" link is the last child of the keypad's parent.
        View forgot = root.getChildAt(root.getChildCount() - 1);
        assertEquals("Forgot PIN?", ((TextView) forgot).getText().toString());
        forgot.performClick();
        assertTrue(lock.isFinishing());
        // Tapping the link finishes with result code 2.
        assertEquals(2, shadowOf(lock).getResultCode());
    }
}
