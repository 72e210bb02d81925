/*
 * Locates the attendance screen's views in an inflated hierarchy and hands them to
 * AttendanceBindingBase as typed fields. The public constructor has ViewDataBinding.mapBindings
 * walk the root and fill a 30-slot array, using sViewsWithIds to decide which slot each view id
 * lands in. The private constructor then casts each slot and passes it on. No expressions are
 * bound, so the rebind cycle only raises and clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceBinding extends AttendanceBindingBase {
    /**
     * Null tells mapBindings that the layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array; slot 0 is reserved for the root, so
     * entries start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.toolbar_layout, 1);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.toolbar_back_arrow, 2);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.toolbar_title_txt, 3);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.profile_emp, 4);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.name_txt, 5);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.desig_txt, 6);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.emp_id_txt, 7);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.marked_checkbox, 8);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.id_txt, 9);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.date_txt, 10);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.time_txt, 11);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.day_label, 12);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.day_txt, 13);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.d_txt, 14);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.radiogroup, 15);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.present_btn, 16);
        // absent_btn lands in slot 17, which the private constructor reads first, as absentBtn;
        // two ids sharing a slot, or a read with the wrong index, would hand the base class a
        // different view.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.absent_btn, 17);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.halfday_btn, 18);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.double_btn, 19);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.overtime_btn, 20);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.leave_btn, 21);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.custom_btn, 22);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.native_ad_frame_layout, 23);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.pay_txt, 24);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.debit_input, 25);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.bonus_input, 26);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.total_pay_today, 27);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.insertAttendanceBtn, 28);
        // 29 is the highest slot, so the array built by mapBindings needs at least 30 entries; a
        // new id here takes the next slot and needs a larger count below.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.update_layout, 29);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // number of changes and states
    private long mDirtyFlags = -1L;
    /**
     * Builds the slot array from root and delegates; 30 is the array size, one entry for the root
     * plus slots 1 to 29 from the table.
     */
    public AttendanceBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30,
            sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout, or construction fails with
     * ClassCastException; the argument order follows the base constructor's parameter list, not
     * the slot numbers.
     */
    private AttendanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[17]
            , (EditText) bindings[26]
            , (RadioButton) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (EditText) bindings[25]
            , (TextView) bindings[6]
            , (RadioButton) bindings[19]
            , (TextView) bindings[7]
            , (RadioButton) bindings[18]
            , (TextView) bindings[9]
            , (Button) bindings[28]
            , (RadioButton) bindings[21]
            , (ImageView) bindings[8]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[23]
            , (RadioButton) bindings[20]
            , (TextView) bindings[24]
            , (RadioButton) bindings[16]
            , (CircleImageView) bindings[4]
            , (RadioGroup) bindings[15]
            , (TextView) bindings[11]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[29]
            );
        // Slot 0 holds the layout's root view; its tag is cleared after mapping, and setRootTag
        // then records this binding on root so the binding can be found from the view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the first rebind it requests sees a fully built
        // object.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the base class to schedule executeBindings; the lock
     * pairs with the ones in executeBindings and hasPendingBindings, which may run on another
     * thread.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll;
     * the initial -1 is nonzero, though the constructor's invalidateAll replaces it with 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With nothing bound, this only resets the flags to zero, which makes hasPendingBindings
     * return false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
