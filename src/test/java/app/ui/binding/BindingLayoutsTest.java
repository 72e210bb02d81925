/*
 * Checks that data binding inflates a fixed list of layouts into bindings whose view fields are
 * all filled and all belong to the inflated tree. It also checks that inflating a layout the
 * binding mapper does not know gives null.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Named as strings, not R ids, so a renamed or removed layout makes getIdentifier return 0,
     * and the test fails at run time instead of the build failing.
     */
    private static final String[] LAYOUTS = {
            "activity_add_employee", "activity_attendance", "activity_attendance_list", "activity_backup",
            "activity_congrats", "activity_employee_details", "activity_employee_list", "activity_forgot_password",
            "activity_home", "activity_login", "activity_manage_user", "activity_parameters", "activity_pay_slips",
            "activity_premium", "activity_register_admin", "activity_reports_list", "activity_setting",
            "activity_summary", "dialog_confirm_delete", "dialog_confirm_save", "dialog_exit_layout",
            "dialog_languages_layout", "item_report_custom_view", "item_report_list_layout"};

    /**
     * Wrapping the application in AppTheme gives inflation that theme's attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void eachLayoutGivesItsBindingWithEveryViewFound() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String name : LAYOUTS) {
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            // Climbs from the generated class up to ViewDataBinding, so View fields declared in
            // intermediate binding classes are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        View view = (View) field.get(binding);
                        assertNotNull(name + "." + field.getName(), view);
                        // No parent was passed to inflate, so the topmost view of a field's tree
                        // must be the binding root itself. A view from any other tree fails this
                        // check.
                        assertSame(name + "." + field.getName(), binding.getRoot(), view.getRootView());
                    }
                }
            }
        }
    }

    @Test
    public void aLayoutTheMapperDoesNotKnowGivesNull() {
        // dialog_permissions has no entry in the binding mapper, so inflate hands back null rather
        // than a binding.
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permissions, null, false));
    }
}
