/*
 * Connects the backup layout to BackupBaseBinding. mapBindings fills a 17-slot array from the
 * inflated tree: slot 0 holds the root RelativeLayout, and slots 1 to 16 hold the views whose ids
 * sViewsWithIds lists. The private constructor casts each slot into its base-class field. The
 * layout binds no values, so flags only tracks whether the initial binding pass is pending;
 * markAllDirty sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.tech.employeemanager.R;

public class BackupBinding extends BackupBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final RelativeLayout mboundView0;

  // enables to dirty mark the dirty flags
  private long flags = -1;

  static {
    sIncludes = null;
    // Adding a view here needs a new slot number and a larger count in the mapBindings call,
    // because slot 17 would fall outside a 17-element array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.toolbar_back_arrow, 2);
    sViewsWithIds.put(R.id.toolbar_title_txt, 3);
    sViewsWithIds.put(R.id.header_layout, 4);
    sViewsWithIds.put(R.id.cloud_backup_header, 5);
    sViewsWithIds.put(R.id.native_ad_frame_layout, 6);
    sViewsWithIds.put(R.id.view2, 7);
    sViewsWithIds.put(R.id.restore_local_backup_btn, 8);
    sViewsWithIds.put(R.id.textView, 9);
    sViewsWithIds.put(R.id.local_backup_btn, 10);
    sViewsWithIds.put(R.id.textView2, 11);
    sViewsWithIds.put(R.id.restore_cloud_backup_btn, 12);
    sViewsWithIds.put(R.id.textView3, 13);
    sViewsWithIds.put(R.id.cloud_backup_btn, 14);
    sViewsWithIds.put(R.id.cloud_backup_txt, 15);
    sViewsWithIds.put(R.id.logged_email_txt, 16);
  }

  public BackupBinding(DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private BackupBinding(DataBindingComponent dataBindingComponent, View root,
      Object[] bindings) {
    // Slot 7 is passed as a plain View for view2, so any view class fits there. Every other slot
    // must match its cast type.
    super(dataBindingComponent, root, 0
        , (FrameLayout) bindings[14]
        , (ImageView) bindings[5]
        , (TextView) bindings[15]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[10]
        , (TextView) bindings[16]
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[12]
        , (FrameLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (View) bindings[7]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    markAllDirty();
  }

  public void markAllDirty() {
    synchronized(this) {
        flags = 1;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Runs when bindings execute, so afterward hasPendingBindings() reports nothing pending.
        flags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, including the initial -1, though the constructor
        // replaces that with 1 through markAllDirty.
        if (flags != 0) {
            return true;
        }
    }
    return false;
  }
}
