/*
 * Creates the payslip report binding from an inflated view hierarchy. The public constructor has
 * ViewDataBinding.mapBindings collect the root and every view whose id is in VIEWS_WITH_IDS into a
 * 57-slot array. The private constructor then casts each slot to the view type its superclass
 * parameter expects. No variables are bound, so the dirty flag only records that one
 * executeBindings pass is still pending. That pass clears the flag and changes no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.tech.employeemanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementation of {@link PayslipReportBinding} that maps the layout's views by their ids.
 */
public class PayslipReportBindingImpl extends PayslipReportBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    private static final IncludedLayouts INCLUDES = null;
    // Maps each view id to its slot in the bindings array.
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Slots start at 1 because slot 0 holds the root view. Each number here must match the
        // index the private constructor reads. For example, toolbar_layout lands in slot 1 and is
        // passed as toolbarLayout. Swapping two numbers would hand a field the wrong view or fail
        // a cast.
        VIEWS_WITH_IDS.put(R.id.toolbar_layout, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar_back_arrow, 2);
        VIEWS_WITH_IDS.put(R.id.scrollView, 3);
        VIEWS_WITH_IDS.put(R.id.scroll_view_layout, 4);
        VIEWS_WITH_IDS.put(R.id.header_layout, 5);
        VIEWS_WITH_IDS.put(R.id.header_portion_payslip, 6);
        VIEWS_WITH_IDS.put(R.id.company_logo_image, 7);
        VIEWS_WITH_IDS.put(R.id.company_name_txt, 8);
        VIEWS_WITH_IDS.put(R.id.payslip, 9);
        VIEWS_WITH_IDS.put(R.id.start_date_et_rep, 10);
        VIEWS_WITH_IDS.put(R.id.to, 11);
        VIEWS_WITH_IDS.put(R.id.end_date_txt_rep, 12);
        VIEWS_WITH_IDS.put(R.id.emp_id_rep_txt, 13);
        VIEWS_WITH_IDS.put(R.id.report_profile_emp, 14);
        VIEWS_WITH_IDS.put(R.id.emp_name_rep_txt, 15);
        VIEWS_WITH_IDS.put(R.id.desig_emp_txt_rep, 16);
        VIEWS_WITH_IDS.put(R.id.phone_no_emp_txt_rep, 17);
        VIEWS_WITH_IDS.put(R.id.monthly_pay_label, 18);
        VIEWS_WITH_IDS.put(R.id.monthly_pay_txt_rep, 19);
        VIEWS_WITH_IDS.put(R.id.basic_pay, 20);
        VIEWS_WITH_IDS.put(R.id.basic_pay_txt_rep, 21);
        VIEWS_WITH_IDS.put(R.id.middle_layout, 22);
        VIEWS_WITH_IDS.put(R.id.body_portion_payslip, 23);
        VIEWS_WITH_IDS.put(R.id.date, 24);
        VIEWS_WITH_IDS.put(R.id.attendance, 25);
        VIEWS_WITH_IDS.put(R.id.pay, 26);
        VIEWS_WITH_IDS.put(R.id.debit, 27);
        VIEWS_WITH_IDS.put(R.id.bonus, 28);
        VIEWS_WITH_IDS.put(R.id.net_pay, 29);
        VIEWS_WITH_IDS.put(R.id.attendance_item_layout, 30);
        VIEWS_WITH_IDS.put(R.id.footer_layout, 31);
        VIEWS_WITH_IDS.put(R.id.totals_attendance_layout, 32);
        VIEWS_WITH_IDS.put(R.id.presents_no_1, 33);
        VIEWS_WITH_IDS.put(R.id.final_report_present_total, 34);
        VIEWS_WITH_IDS.put(R.id.half_no_1, 35);
        VIEWS_WITH_IDS.put(R.id.final_report_halfday_total, 36);
        VIEWS_WITH_IDS.put(R.id.overtimes_no_1, 37);
        VIEWS_WITH_IDS.put(R.id.final_report_overtime_total, 38);
        VIEWS_WITH_IDS.put(R.id.final_report_absent_total, 39);
        VIEWS_WITH_IDS.put(R.id.final_report_doubles_total, 40);
        VIEWS_WITH_IDS.put(R.id.final_report_leave_total, 41);
        VIEWS_WITH_IDS.put(R.id.totals_pays_layout, 42);
        VIEWS_WITH_IDS.put(R.id.pay_detail_no_1, 43);
        VIEWS_WITH_IDS.put(R.id.debit_detail_no_1, 44);
        VIEWS_WITH_IDS.put(R.id.bonus_detail_no_1, 45);
        VIEWS_WITH_IDS.put(R.id.net_pay_detail_no_1, 46);
        VIEWS_WITH_IDS.put(R.id.total_pay_emp_txt, 47);
        VIEWS_WITH_IDS.put(R.id.total_debit_txt, 48);
        VIEWS_WITH_IDS.put(R.id.total_bonus_txt, 49);
        VIEWS_WITH_IDS.put(R.id.total_net_pay_txt, 50);
        // textView26 fills slot 51. The constructor casts that slot to TextView and passes it as
        // textView26, stored as daysWorkedLabel.
        VIEWS_WITH_IDS.put(R.id.textView26, 51);
        VIEWS_WITH_IDS.put(R.id.final_report_total_days, 52);
        VIEWS_WITH_IDS.put(R.id.report_design_txt, 53);
        VIEWS_WITH_IDS.put(R.id.report_admin_name_txt, 54);
        // The id Date_admin keeps its capital letter. Slot 55 is the first argument the private
        // constructor reads, and it becomes dateAdmin.
        VIEWS_WITH_IDS.put(R.id.Date_admin, 55);
        VIEWS_WITH_IDS.put(R.id.report_generate_date_txt, 56);
    }

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true even before the
     * constructor calls markDirtyAll. After that, the field only ever holds 1 or 0.
     */
    private long dirtyFlags = -1;

    public PayslipReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 57 is the size of the bindings array, slot 0 plus slots 1 to 56. A view added at slot 57
        // would need this count raised to 58, or its index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, INCLUDES, VIEWS_WITH_IDS));
    }
    private PayslipReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. Each slot from 0 to 56 is read
        // exactly once, and a cast throws at construction if a layout view is not the declared
        // type.
        super(bindingComponent, root, 0
            , (TextView) bindings[55]
            , (TextView) bindings[25]
            , (LinearLayout) bindings[30]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[28]
            , (TextView) bindings[45]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[44]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[36]
            , (TextView) bindings[41]
            , (TextView) bindings[38]
            , (TextView) bindings[34]
            , (TextView) bindings[52]
            , (LinearLayout) bindings[31]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[29]
            , (TextView) bindings[46]
            , (TextView) bindings[37]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[26]
            , (TextView) bindings[43]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[33]
            , (TextView) bindings[54]
            , (TextView) bindings[53]
            , (TextView) bindings[56]
            , (CircleImageView) bindings[14]
            , (ScrollView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[51]
            , (TextView) bindings[11]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[49]
            , (TextView) bindings[48]
            , (TextView) bindings[50]
            , (TextView) bindings[47]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[42]
            );
        // rootLayout is slot 0, the root view. Its tag is cleared before setRootTag records this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so one executeBindings pass is scheduled right
        // after construction.
        markDirtyAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is only read or written while holding this object's lock, the same lock
        // markDirtyAll and executeBindings take.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void markDirtyAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Called after the lock is released, so the rebind request does not run while this
        // binding's lock is held.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. With no variables, no view is written here, and
        // each view keeps the content it already has.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
