/*
 * Builds the summary layout's binding: the static table gives each of thirty-eight view ids a
 * slot, mapBindings walks the inflated views into a 39-entry array, and the private constructor
 * casts every slot and passes it on. The root layout at slot 0 is kept here rather than in the
 * parent. After setup the constructor tags the root with this binding and asks for a rebind. Since
 * no data expressions are bound, executeBindings only clears the dirty flag, which
 * hasPendingBindings reports.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

/**
 * Binds the summary layout. Each view is found through the id-to-index table below and
 * passed to the parent constructor in its parameter order.
 */
public class SummaryBinding extends SummaryBaseBinding {

    /**
     * Null: the layout has no included child bindings for mapBindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 38 follow table order here, not the parent's parameter order; slot 0 is left
        // for the root, found by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_back_arrow, 2);
        sViewsWithIds.put(R.id.scrollViewSummary, 3);
        sViewsWithIds.put(R.id.scroll_view_layout, 4);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.company_logo_image, 6);
        sViewsWithIds.put(R.id.company_name_txt, 7);
        sViewsWithIds.put(R.id.monthly_pay_slip_title, 8);
        sViewsWithIds.put(R.id.start_date_et_rep_txt, 9);
        sViewsWithIds.put(R.id.date_to, 10);
        sViewsWithIds.put(R.id.end_date_txt_rep_txt, 11);
        sViewsWithIds.put(R.id.middle_layout, 12);
        sViewsWithIds.put(R.id.headings_layout, 13);
        sViewsWithIds.put(R.id.ID, 14);
        sViewsWithIds.put(R.id.name, 15);
        sViewsWithIds.put(R.id.basic_pay_monthly, 16);
        sViewsWithIds.put(R.id.payableday_monthly, 17);
        sViewsWithIds.put(R.id.total_pay_monthly, 18);
        sViewsWithIds.put(R.id.debit_monthly, 19);
        sViewsWithIds.put(R.id.bonus_monthly, 20);
        sViewsWithIds.put(R.id.total_net_pay_monthly, 21);
        sViewsWithIds.put(R.id.summary_container_layout, 22);
        sViewsWithIds.put(R.id.footer_layout, 23);
        sViewsWithIds.put(R.id.totals_pays_layout, 24);
        sViewsWithIds.put(R.id.pay_detail_no_1, 25);
        sViewsWithIds.put(R.id.debit_detail_no_1, 26);
        sViewsWithIds.put(R.id.bonus_detail_no_1, 27);
        sViewsWithIds.put(R.id.net_pay_detail_no_1, 28);
        sViewsWithIds.put(R.id.total_pay_emp_summary_txt, 29);
        sViewsWithIds.put(R.id.total_debit_summary_txt, 30);
        sViewsWithIds.put(R.id.total_bonus_summary_txt, 31);
        sViewsWithIds.put(R.id.total_net_pay_summary_txt, 32);
        sViewsWithIds.put(R.id.textView38, 33);
        sViewsWithIds.put(R.id.summary_days_range_txt, 34);
        sViewsWithIds.put(R.id.summary_print_by_txt, 35);
        sViewsWithIds.put(R.id.summary_print_by_name_txt, 36);
        sViewsWithIds.put(R.id.date_sample_txt, 37);
        sViewsWithIds.put(R.id.report_generate_date_txt, 38);
    }

    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, every bit set, so a binding reports pending work from the moment it exists;
     * markDirtyAndRebind narrows it to bit 0x1 before the first rebind.
     */
    private long dirtyFlags = -1;

    public SummaryBinding(DataBindingComponent bindingComponent, View root) {
        // One slot per table entry plus the root gives 39; a table entry beyond slot 38 would not
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot from 1 to 38 is passed exactly once. Of the 38 arguments, 27 are TextViews, 8
        // LinearLayouts, 2 ImageViews and 1 ScrollView, so a swapped pair of same-typed slots
        // still compiles. For example, company_logo_image at slot 6 is the fifth argument,
        // toolbar_back_arrow at slot 2 the thirtieth, and scrollViewSummary at slot 3 the
        // twenty-third.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[38]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[33]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[24]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag mapBindings read on the root; setRootTag then stores this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings for a later pass rather than running
        // it now.
        markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock that markDirtyAndRebind and executeBindings write under, so
            // the answer matches the latest flag set on any thread.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; with no variables it simply means the whole binding
            // needs a pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
