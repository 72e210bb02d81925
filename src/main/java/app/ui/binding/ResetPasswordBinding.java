/*
 * Finds the reset-password screen's email field, send button and ad frame by id at construction
 * and passes them to AbstractResetPasswordBinding, keeping the ScrollView root itself. Nothing is
 * bound from data: the constructor marks the binding dirty and requests a rebind, and
 * executeBindings just clears the flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

public class ResetPasswordBinding extends AbstractResetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_et, 1);
        sViewsWithIds.put(R.id.reset_send_btn, 2);
        sViewsWithIds.put(R.id.native_ad_frame_layout, 3);
    }

    private final ScrollView rootLayout;
    private long dirtyFlags = -1;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus email_et, reset_send_btn and native_ad_frame_layout at 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: the ad frame at slot 3 goes second and the send
        // button at slot 2 third.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.Button) bindings[2]
        );
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zero means nothing pending; hasPendingBindings returns false from here until the
            // next markDirtyAndRebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
