/*
 * Turns inflated layout views into their binding objects and maps tag strings back to layout ids.
 * A layout resource id is first turned into one of 24 local case numbers through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then compared with the exact string expected
 * for that layout before the paired binding class is built. getLayoutId goes the other way, from a
 * tag string to an R.layout id, using the separate LayoutTagLookup table. The constants, the id
 * table, the switch and the tag table must all list the same layouts: one missing from the id
 * table or the switch gets null from getDataBinder, and one missing from LayoutTagLookup gets 0
 * from getLayoutId.
 */
package com.dorvivia.tech.employee;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

import app.ui.binding.PurchaseBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.RegisterAdminBinding;
import app.ui.binding.AttendanceBinding;
import app.ui.binding.ReportsListBinding;
import app.ui.binding.AttendanceReportBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.BackupBinding;
import app.ui.binding.SummaryBinding;
import app.ui.binding.CongratsBindingImpl;
import app.ui.binding.DeleteDialogBinding;
import app.ui.binding.EmployeeProfileBinding;
import app.ui.binding.ConfirmSaveDialogBinding;
import app.ui.binding.EmployeesListBinding;
import app.ui.binding.ExitDialogBinding;
import app.ui.binding.ResetPasswordBinding;
import app.ui.binding.LanguageSelectionBindingImpl;
import app.ui.binding.HomeDrawerBindingImpl;
import app.ui.binding.FinalReportBindingImpl;
import app.ui.binding.LoginBindingImpl;
import app.ui.binding.ReportFileItemBindingImpl;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.ParametersBindingImpl;
import app.ui.binding.PayslipReportBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; both lookup tables are static, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * the check localizedLayoutId > 0 in getDataBinder depends on no layout being given 0.
     */
    private static final int LAYOUT_ACTIVITYADDEMPLOYEE = 1;

    private static final int LAYOUT_ACTIVITYATTENDANCE = 2;

    private static final int LAYOUT_ACTIVITYATTENDANCELIST = 3;

    private static final int LAYOUT_ACTIVITYBACKUP = 4;

    private static final int LAYOUT_ACTIVITYCONGRATS = 5;

    private static final int LAYOUT_ACTIVITYEMPLOYEEDETAILS = 6;

    private static final int LAYOUT_ACTIVITYEMPLOYEELIST = 7;

    private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 8;

    private static final int LAYOUT_ACTIVITYHOME = 9;

    /**
     * Each constant is used only as a table value and a case label, so the numbers can change as
     * long as they stay positive and distinct.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 10;

    private static final int LAYOUT_ACTIVITYMANAGEUSER = 11;

    private static final int LAYOUT_ACTIVITYPARAMETERS = 12;

    private static final int LAYOUT_ACTIVITYPAYSLIPS = 13;

    private static final int LAYOUT_ACTIVITYPREMIUM = 14;

    private static final int LAYOUT_ACTIVITYREGISTERADMIN = 15;

    private static final int LAYOUT_ACTIVITYREPORTSLIST = 16;

    private static final int LAYOUT_ACTIVITYSETTING = 17;

    private static final int LAYOUT_ACTIVITYSUMMARY = 18;

    private static final int LAYOUT_DIALOGCONFIRMDELETE = 19;

    private static final int LAYOUT_DIALOGCONFIRMSAVE = 20;

    private static final int LAYOUT_DIALOGEXITLAYOUT = 21;

    private static final int LAYOUT_DIALOGLANGUAGESLAYOUT = 22;

    private static final int LAYOUT_ITEMREPORTCUSTOMVIEW = 23;

    private static final int LAYOUT_ITEMREPORTLISTLAYOUT = 24;

    /**
     * Capacity 24 matches the 24 put calls below; a different value affects only allocation, not
     * lookups.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

    static {
        // Keys are the app's R.layout resource ids and values are the local case numbers, e.g.
        // R.layout.activity_login maps to 10.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_employee, LAYOUT_ACTIVITYADDEMPLOYEE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance, LAYOUT_ACTIVITYATTENDANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_list, LAYOUT_ACTIVITYATTENDANCELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_congrats, LAYOUT_ACTIVITYCONGRATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee_details, LAYOUT_ACTIVITYEMPLOYEEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_employee_list, LAYOUT_ACTIVITYEMPLOYEELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_user, LAYOUT_ACTIVITYMANAGEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_parameters, LAYOUT_ACTIVITYPARAMETERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_slips, LAYOUT_ACTIVITYPAYSLIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_admin, LAYOUT_ACTIVITYREGISTERADMIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reports_list, LAYOUT_ACTIVITYREPORTSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_summary, LAYOUT_ACTIVITYSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_delete, LAYOUT_DIALOGCONFIRMDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_save, LAYOUT_DIALOGCONFIRMSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_layout, LAYOUT_DIALOGEXITLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_languages_layout, LAYOUT_DIALOGLANGUAGESLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_custom_view, LAYOUT_ITEMREPORTCUSTOMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_list_layout, LAYOUT_ITEMREPORTLISTLAYOUT);
    }

    /**
     * Returns a new one-element list on every call, holding a mapper from the data binding base
     * adapters library alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id not in the table reads as 0 and skips the whole block, so a layout this mapper
        // does not know returns null instead of throwing.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // The missing-tag check runs once before the switch, so this error does not name
                // the layout, unlike the mismatch errors in each case.
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag and otherwise throws IllegalArgumentException with
            // the layout name and the received tag. The binding class does not follow the layout
            // name, e.g. activity_add_employee yields ProfileEditBinding and activity_premium
            // yields PurchaseBinding.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDEMPLOYEE: {
                    // The match uses equals on the tag object, so a non-String tag or a string
                    // with any other suffix falls through to the throw.
                    if ("layout/activity_add_employee_0".equals(tag)) {
                        return new ProfileEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_employee is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYATTENDANCE: {
                    if ("layout/activity_attendance_0".equals(tag)) {
                        return new AttendanceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_attendance is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYATTENDANCELIST: {
                    if ("layout/activity_attendance_list_0".equals(tag)) {
                        return new AttendanceReportBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_attendance_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBACKUP: {
                    if ("layout/activity_backup_0".equals(tag)) {
                        return new BackupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONGRATS: {
                    if ("layout/activity_congrats_0".equals(tag)) {
                        // Classes with and without the Impl suffix are built the same way, with
                        // the (component, view) constructor, and are returned as ViewDataBinding.
                        return new CongratsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_congrats is invalid. Received: " + tag);
                }
                // activity_employee_details yields EmployeeProfileBinding, while the next case,
                // activity_employee_list, yields EmployeesListBinding.
                case  LAYOUT_ACTIVITYEMPLOYEEDETAILS: {
                    if ("layout/activity_employee_details_0".equals(tag)) {
                        return new EmployeeProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_employee_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEMPLOYEELIST: {
                    if ("layout/activity_employee_list_0".equals(tag)) {
                        return new EmployeesListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_employee_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
                    if ("layout/activity_forgot_password_0".equals(tag)) {
                        return new ResetPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHOME: {
                    if ("layout/activity_home_0".equals(tag)) {
                        // Example: R.layout.activity_home looks up to 9, the tag must be
                        // layout/activity_home_0, and a matching view gets a new
                        // HomeDrawerBindingImpl on every call.
                        return new HomeDrawerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMANAGEUSER: {
                    if ("layout/activity_manage_user_0".equals(tag)) {
                        // activity_manage_user pairs with ProfileBindingImpl, while
                        // activity_add_employee pairs with ProfileEditBinding; check both pairings
                        // before renaming either layout.
                        return new ProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_manage_user is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPARAMETERS: {
                    if ("layout/activity_parameters_0".equals(tag)) {
                        return new ParametersBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_parameters is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPAYSLIPS: {
                    if ("layout/activity_pay_slips_0".equals(tag)) {
                        return new PayslipReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pay_slips is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREMIUM: {
                    if ("layout/activity_premium_0".equals(tag)) {
                        return new PurchaseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREGISTERADMIN: {
                    if ("layout/activity_register_admin_0".equals(tag)) {
                        return new RegisterAdminBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register_admin is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREPORTSLIST: {
                    if ("layout/activity_reports_list_0".equals(tag)) {
                        return new ReportsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_reports_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                // Case order has no effect, because dispatch depends only on the constant values.
                case  LAYOUT_ACTIVITYSUMMARY: {
                    if ("layout/activity_summary_0".equals(tag)) {
                        return new SummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_summary is invalid. Received: " + tag);
                }
                // The dialog layouts in cases 19 to 22 resolve like the activity layouts, so each
                // dialog root needs its own layout/..._0 tag.
                case  LAYOUT_DIALOGCONFIRMDELETE: {
                    if ("layout/dialog_confirm_delete_0".equals(tag)) {
                        return new DeleteDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirm_delete is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFIRMSAVE: {
                    if ("layout/dialog_confirm_save_0".equals(tag)) {
                        return new ConfirmSaveDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirm_save is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGEXITLAYOUT: {
                    if ("layout/dialog_exit_layout_0".equals(tag)) {
                        return new ExitDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_exit_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLANGUAGESLAYOUT: {
                    if ("layout/dialog_languages_layout_0".equals(tag)) {
                        return new LanguageSelectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_languages_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMREPORTCUSTOMVIEW: {
                    if ("layout/item_report_custom_view_0".equals(tag)) {
                        return new FinalReportBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_report_custom_view is invalid. Received: " + tag);
                }
                // Case 24 is the highest; a number above 24 added to the id table without a case
                // here would leave the switch and return null.
                case  LAYOUT_ITEMREPORTLISTLAYOUT: {
                    if ("layout/item_report_list_layout_0".equals(tag)) {
                        return new ReportFileItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_report_list_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known id either
        // returns a binding or throws inside the switch.
        return null;
    }

    /**
     * Multi-root variant: a null or empty array returns null before any lookup, and only the first
     * view's tag is checked.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                             int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A known layout still needs a tag on the first view, but no case here builds a binding
        // from several views, so every path ends in null; e.g. a tagged two-view array for
        // activity_login yields null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * A null tag and an unknown tag both return 0; e.g. layout/activity_login_0 returns
     * R.layout.activity_login, and the same name with any other suffix returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reading tagToLayoutId first initialises the nested class, so the map is filled on the
        // first getLayoutId call and not when the outer class loads.
        Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
        // The null check comes before unboxing, because a missing key returns null and unboxing it
        // would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Its keys are the same strings that getDataBinder compares tags with, so a tag changed in one
     * place must be changed in the other.
     */
    private static class LayoutTagLookup {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(24);

        static {
            // If a key is spelled differently here than in its getDataBinder case, the two methods
            // will disagree about that layout.
            tagToLayoutId.put("layout/activity_add_employee_0", R.layout.activity_add_employee);
            tagToLayoutId.put("layout/activity_attendance_0", R.layout.activity_attendance);
            tagToLayoutId.put("layout/activity_attendance_list_0", R.layout.activity_attendance_list);
            tagToLayoutId.put("layout/activity_backup_0", R.layout.activity_backup);
            tagToLayoutId.put("layout/activity_congrats_0", R.layout.activity_congrats);
            tagToLayoutId.put("layout/activity_employee_details_0", R.layout.activity_employee_details);
            tagToLayoutId.put("layout/activity_employee_list_0", R.layout.activity_employee_list);
            tagToLayoutId.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
            tagToLayoutId.put("layout/activity_home_0", R.layout.activity_home);
            tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
            tagToLayoutId.put("layout/activity_manage_user_0", R.layout.activity_manage_user);
            tagToLayoutId.put("layout/activity_parameters_0", R.layout.activity_parameters);
            tagToLayoutId.put("layout/activity_pay_slips_0", R.layout.activity_pay_slips);
            tagToLayoutId.put("layout/activity_premium_0", R.layout.activity_premium);
            tagToLayoutId.put("layout/activity_register_admin_0", R.layout.activity_register_admin);
            tagToLayoutId.put("layout/activity_reports_list_0", R.layout.activity_reports_list);
            tagToLayoutId.put("layout/activity_setting_0", R.layout.activity_setting);
            tagToLayoutId.put("layout/activity_summary_0", R.layout.activity_summary);
            tagToLayoutId.put("layout/dialog_confirm_delete_0", R.layout.dialog_confirm_delete);
            tagToLayoutId.put("layout/dialog_confirm_save_0", R.layout.dialog_confirm_save);
            tagToLayoutId.put("layout/dialog_exit_layout_0", R.layout.dialog_exit_layout);
            tagToLayoutId.put("layout/dialog_languages_layout_0", R.layout.dialog_languages_layout);
            tagToLayoutId.put("layout/item_report_custom_view_0", R.layout.item_report_custom_view);
            tagToLayoutId.put("layout/item_report_list_layout_0", R.layout.item_report_list_layout);
        }
    }
}
