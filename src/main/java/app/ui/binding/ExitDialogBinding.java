/*
 * Maps the exit dialog's five views from their ids and hands them to AbstractExitDialogBinding,
 * keeping the LinearLayout root separately. Construction ends by marking the binding dirty and
 * asking for a rebind; executeBindings binds nothing and clears the flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

/**
 * Binds the exit dialog, under a LinearLayout root.
 */
public class ExitDialogBinding extends AbstractExitDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Shares four ids with DeleteDialogBinding, but the ad frame takes slot 1, so
        // text_details_upload_dialog, disc_txt, cancel_btn_del and delete_btn_del sit at slots 2
        // to 5.
        sViewsWithIds.put(R.id.native_ad_frame_layout, 1);
        sViewsWithIds.put(R.id.text_details_upload_dialog, 2);
        sViewsWithIds.put(R.id.disc_txt, 3);
        sViewsWithIds.put(R.id.cancel_btn_del, 4);
        sViewsWithIds.put(R.id.delete_btn_del, 5);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ExitDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons at slots 4 and 5 go first as cancel and delete, then disc_txt at 3, the ad
        // frame at 1 and the upload text at 2, in the parent's order.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
