/*
 * Looks up the confirm-save dialog's views once, when built, and hands them to the parent holder;
 * no data expressions are bound, so the binding cycle only sets and clears a dirty flag.
 * Construction maps the views, clears the root's layout tag, stores this binding on the root, then
 * requests a first rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

/**
 * Binds the confirm-save dialog: a header image, a details text and a cancel view.
 */
public class ConfirmSaveDialogBinding extends AbstractConfirmSaveDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is reserved for
        // the root, found by its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_img, 1);
        sViewsWithIds.put(R.id.details_txt, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ConfirmSaveDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmSaveDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; arguments follow the parent's order, not slot order: cancel_btn
        // from slot 3 goes first as cancelButton, and header_img from slot 1 goes last as
        // headerImage.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
