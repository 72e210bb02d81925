/*
 * Builds the profile binding from an inflated tree rooted in a RelativeLayout. Using the static
 * table, mapBindings places twenty-five id'd views in slots 1 to 25 of a 26-slot array, with the
 * root at slot 0. The constructor casts those slots into the parent's fields in the parent's
 * parameter order, clears the root's binding tag, attaches itself to the root and schedules a
 * rebind. As the layout binds no expressions, executeBindings only zeroes the dirty flags that
 * hasPendingBindings reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

public class ProfileBindingImpl extends ProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id appears once and each of slots 1 to 25 is used once. Adding a view needs the
        // next free slot, a larger array size below and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_back_arrow, 2);
        sViewsWithIds.put(R.id.toolbar_title_txt, 3);
        sViewsWithIds.put(R.id.title_profile, 4);
        sViewsWithIds.put(R.id.profile, 5);
        sViewsWithIds.put(R.id.update_profile_fields, 6);
        sViewsWithIds.put(R.id.field_name, 7);
        sViewsWithIds.put(R.id.field_photo, 8);
        sViewsWithIds.put(R.id.update_profile_button, 9);
        sViewsWithIds.put(R.id.update_email_fields, 10);
        sViewsWithIds.put(R.id.update_admin_profile_btn_layout, 11);
        sViewsWithIds.put(R.id.field_email, 12);
        sViewsWithIds.put(R.id.update_email_button, 13);
        sViewsWithIds.put(R.id.native_ad_frame_layout, 14);
        sViewsWithIds.put(R.id.update_password_fields, 15);
        sViewsWithIds.put(R.id.field_password, 16);
        sViewsWithIds.put(R.id.update_password_button, 17);
        sViewsWithIds.put(R.id.send_password_reset_fields, 18);
        sViewsWithIds.put(R.id.field_email_reset, 19);
        sViewsWithIds.put(R.id.send_password_reset_button, 20);
        sViewsWithIds.put(R.id.verify_text, 21);
        sViewsWithIds.put(R.id.verify_email_btn, 22);
        sViewsWithIds.put(R.id.delete_fields, 23);
        sViewsWithIds.put(R.id.update_pin_btn, 24);
        sViewsWithIds.put(R.id.delete_button, 25);
    }
    private final android.widget.RelativeLayout rootLayout;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 26 is the root slot plus the twenty-five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As a worked example, the first parameter, the delete button, takes slot 25, and the
        // second, the delete section, takes slot 23. The profile text takes slot 5 from the
        // profile id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[22]
            , (android.widget.TextView) bindings[21]
            );
        // The root occupies slot 0 and has no parent field, so it is held here only to clear its
        // tag.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x1, replacing the all-ones start value, and asks the base class to schedule
     * executeBindings.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
