/*
 * Builds the login binding from an inflated tree rooted in a RelativeLayout. mapBindings fills a
 * 14-slot array: the root at 0, a tagged form layout at 1, and twelve id'd views at 2 to 13 from
 * the static table. The constructor casts those slots into the parent's fields in parameter order,
 * clears the two consumed tags, attaches itself to the root and schedules a rebind. No expressions
 * are bound, so executeBindings only resets the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

public class LoginBindingImpl extends LoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 1 is filled from a binding tag, not from an id.
        sViewsWithIds.put(R.id.header_image, 2);
        sViewsWithIds.put(R.id.profile, 3);
        sViewsWithIds.put(R.id.company_name_txt, 4);
        sViewsWithIds.put(R.id.email_et_label, 5);
        sViewsWithIds.put(R.id.email_et, 6);
        sViewsWithIds.put(R.id.password_et_label, 7);
        sViewsWithIds.put(R.id.pass_et, 8);
        sViewsWithIds.put(R.id.show_pass_btn, 9);
        sViewsWithIds.put(R.id.forget_pass_btn, 10);
        sViewsWithIds.put(R.id.login_btn, 11);
        sViewsWithIds.put(R.id.google_sign_btn, 12);
        sViewsWithIds.put(R.id.register_admin_btn, 13);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the reordering, parameter one, the form layout, is slot 1, but
        // parameter two, the company name text, is slot 4. Each cast type must match the view in
        // its slot, or construction throws.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[10]
            , (com.google.android.gms.common.SignInButton) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[9]
            );
        this.formLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Starts with every bit set, which makes hasPendingBindings true. The constructor's markDirty
     * then narrows it to 0x1 before any rebind runs, since instance initializers run before the
     * constructor body.
     */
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
