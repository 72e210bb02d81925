/*
 * Renders one report file row from a ReportFileItem. setItem stores the item and sets bit 0x1,
 * markDirty sets bit 0x2, and each schedules a rebind. executeBindings snapshots and clears the
 * flags under the lock; if either bit is set, it reads the item's trimmed name, trimmed path and
 * directory flag and pushes them into the two texts and the icon. All four views come from binding
 * tags, since the id table is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employee.models.ReportFileItem;

public class ReportFileItemBindingImpl extends ReportFileItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.RelativeLayout rootLayout;

    public ReportFileItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReportFileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding tags that mapBindings read to place these three views in slots 1 to
        // 3.
        this.fileNameText.setTag(null);
        this.filePathText.setTag(null);
        this.fileIcon.setTag(null);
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

    // bit 0x1 marks the item as changed, bit 0x2 requests a full rebind
    public void markDirty() {
        synchronized(this) {
            // Assigns 0x2, replacing the all-ones start value; executeBindings handles this bit
            // the same way as the item bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(ReportFileItem item) {
        this.mItem = item;
        synchronized(this) {
            // ORs rather than assigns, so a pending 0x2 from markDirty survives until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable fileIconDrawable = null;
        boolean itemDirectory = false;
        java.lang.String itemFilePath = null;
        java.lang.String itemFileName = null;
        // mItem is read once, so the whole pass uses the same item even if setItem replaces it
        // meanwhile.
        com.dorvivia.tech.employee.models.ReportFileItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both texts stay null and itemDirectory stays false, so the row
                // clears both texts and shows the non-directory icon.
                if (item != null) {
                    itemFilePath = item.getTrimmedFilePath();
                    itemFileName = item.getTrimmedFileName();
                    // read item.directory
                    itemDirectory = item.getDirectory();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDirectory) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Picks one of two drawable resources by the directory flag, resolved with the
                // icon view's context.
                fileIconDrawable = ( itemDirectory ) ?  androidx.appcompat.content.res.AppCompatResources.getDrawable(fileIcon.getContext(),2131231148) :  androidx.appcompat.content.res.AppCompatResources.getDrawable(fileIcon.getContext(),2131230892);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, itemFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filePathText, itemFilePath);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fileIcon, fileIconDrawable);
        }
    }
}
