package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.tech.employeemanager.R;

/**
 * Binding for the reports list layout. It has no bound variables, so the dirty flag only tracks
 * whether the first bind is still due.
 */
public class ReportsListBinding extends ReportsListBindingBase {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final RelativeLayout mboundView0;

  // enables to dirty mark the dirty flags
  private long flags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values written here are slots in the bindings array that the constructor reads. Each one
    // must match the index cast below, and slot 0 is kept for the root.
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.toolbar_back_arrow, 2);
    sViewsWithIds.put(R.id.toolbar_title_txt, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.empty_state_layout, 5);
    sViewsWithIds.put(R.id.native_ad_frame_layout, 6);
  }

  public ReportsListBinding(DataBindingComponent dataBindingComponent, View root) {
    // The count of 7 is the root plus the six id slots above. It must be at least the highest slot
    // plus one, or the indexing below runs past the array.
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ReportsListBinding(DataBindingComponent dataBindingComponent, View root,
      Object[] bindings) {
    // The zero means no observable local fields, which matches the absence of bound variables in
    // this class.
    super(dataBindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[6]
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag so it is not taken for a binding expression. setRootTag then ties the
    // view back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  public void markAllDirty() {
    synchronized(this) {
        // Setting 1 forces one full pass, and requestRebind() asks for that pass to be scheduled.
        flags = 1;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Runs when bindings execute. Clearing the flag here makes
        // hasPendingBindings() report nothing pending afterward.
        flags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (flags != 0) {
            return true;
        }
    }
    return false;
  }
}
