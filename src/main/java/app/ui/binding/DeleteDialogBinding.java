/*
 * Finds the delete dialog's four views by id and hands them to AbstractDeleteDialogBinding, then
 * runs an empty binding cycle: the constructor marks the binding dirty and schedules a rebind, and
 * executeBindings, which evaluates nothing, clears the flag.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

public class DeleteDialogBinding extends AbstractDeleteDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The upload-details text takes slot 1 and the two buttons take slots 3 and 4;
        // ExitDialogBinding reuses these ids with each slot shifted up by one.
        sViewsWithIds.put(R.id.text_details_upload_dialog, 1);
        sViewsWithIds.put(R.id.disc_txt, 2);
        sViewsWithIds.put(R.id.cancel_btn_del, 3);
        sViewsWithIds.put(R.id.delete_btn_del, 4);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public DeleteDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five entries: the root at slot 0 and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeleteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters: cancel_btn_del at 3 becomes
        // cancelButton, delete_btn_del at 4 deleteButton, disc_txt at 2 discText, and slot 1
        // detailsUploadText.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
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
