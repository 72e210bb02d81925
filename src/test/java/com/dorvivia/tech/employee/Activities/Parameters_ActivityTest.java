/*
 * Checks that Parameters_Activity validates its pay-factor fields before saving. After validation
 * it writes them to the signed-in admin's Admins/<uid>/z_parameters node and to PrefsStore. Setup
 * creates and signs in an account so the uid path exists. The test submits an invalid overtime
 * value and confirms neither store changed. It then submits a valid one and reads the stored
 * ParametersModel back with a one-shot listener.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsStore;

import com.dorvivia.tech.employee.models.ParametersModel;
import com.dorvivia.tech.employeemanager.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Parameters_ActivityTest {

    @Before
    public void signIn() {
        // Creating the account also signs it in; the activity and storedParameters both build
        // their path from its uid.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("boss@acme.test", "secret123");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveChecksTheFactorsThenStoresThemInTheDatabaseAndPrefs() {
        Parameters_Activity activity = Robolectric.buildActivity(Parameters_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), Parameters_Activity.class)).setup().get();
        EditText halfDay = activity.findViewById(R.id.halfday_val);
        EditText overtime = activity.findViewById(R.id.overtime_val);
        EditText leave = activity.findViewById(R.id.leave_val);
        // The save control is not looked up by id but taken as the view right after the leave
        // field in the same parent. Reordering that layout breaks this lookup.
        ViewGroup form = (ViewGroup) leave.getParent();
        View save = form.getChildAt(form.indexOfChild(leave) + 1);
        PrefsStore prefs = new PrefsStore(activity);
        assertEquals("0.5", halfDay.getText().toString());

        halfDay.setText("0.4");
        // A lone "." must be refused. The field gets the enter_value error, and neither prefs nor
        // the database receive anything.
        overtime.setText(".");
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.enter_value), overtime.getError());
        assertNull(prefs.getString("Half day", null));
        assertNull(storedParameters());

        overtime.setText("1.75");
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ParametersModel stored = storedParameters();
        assertEquals("0.4", stored.getHalfDay());
        assertEquals("1.75", stored.getOverTime());
        // Fields left untouched are saved with their defaults: present as 1.0 and the double
        // factor as 2.0.
        assertEquals("1.0", stored.getPresent());
        assertEquals("0.4", prefs.getString("Half day", null));
        assertEquals("1.75", prefs.getString("Overtime", null));
        assertEquals("2.0", prefs.getString("Double", null));
    }

    /**
     * Reads z_parameters once. The listener fires during the idle, so the array holds the value by
     * return, and it is null when nothing was saved.
     */
    private ParametersModel storedParameters() {
        final ParametersModel[] stored = new ParametersModel[1];
        FirebaseDatabase.getInstance().getReference("Admins")
                .child(FirebaseAuth.getInstance().getUid()).child("z_parameters")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        stored[0] = snapshot.getValue(ParametersModel.class);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return stored[0];
    }
}
