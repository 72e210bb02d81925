/*
 * Connects the attendance report layout to AttendanceBaseBinding. The public constructor asks
 * mapBindings to walk the inflated tree and fill a 17-slot array: the root goes in slot 0, and
 * each view whose id appears in sViewsWithIds goes in that id's slot. The private constructor then
 * casts each slot and passes it to the base class. The layout binds no values, so flags only
 * records whether the initial binding pass is still due: markAllDirty sets it, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.tech.employeemanager.R;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AttendanceReportBinding extends AttendanceBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout mboundView0;

  // enables to dirty mark the dirty flags
  private long flags = -1;

  static {
    // No other layouts are included, so mapBindings gets null for the include table.
    sIncludes = null;
    // Keys are view ids and values are array slots. Each slot number must stay below 17, the size
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_back_arrow, 1);
    sViewsWithIds.put(R.id.profile_img_item, 2);
    sViewsWithIds.put(R.id.emp_name_txt, 3);
    sViewsWithIds.put(R.id.emp_desig_txt, 4);
    sViewsWithIds.put(R.id.emp_id_txt, 5);
    sViewsWithIds.put(R.id.id_txt, 6);
    sViewsWithIds.put(R.id.date_txt, 7);
    sViewsWithIds.put(R.id.time_txt, 8);
    sViewsWithIds.put(R.id.recyclerView_Attendence, 9);
    sViewsWithIds.put(R.id.empty_state_layout, 10);
    sViewsWithIds.put(R.id.button_layout, 11);
    sViewsWithIds.put(R.id.startDateTxt, 12);
    sViewsWithIds.put(R.id.endDateTxt, 13);
    sViewsWithIds.put(R.id.report_btn, 14);
    sViewsWithIds.put(R.id.banner_ad_layout, 15);
    sViewsWithIds.put(R.id.ad_view, 16);
  }

  public AttendanceReportBinding(DataBindingComponent dataBindingComponent,
      View root) {
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private AttendanceReportBinding(DataBindingComponent dataBindingComponent,
      View root, Object[] bindings) {
    // Each cast must match the view's real class. For example, R.id.ad_view maps to slot 16, and
    // bindings[16] becomes adView.
    super(dataBindingComponent, root, 0
        , (AdManagerAdView) bindings[16]
        , (FrameLayout) bindings[15]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[6]
        , (CircleImageView) bindings[2]
        , (RecyclerView) bindings[9]
        , (Button) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marking dirty last means the first pass is requested only after every field and the root tag
    // are set.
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
        // Runs when bindings execute. Resetting the flag to zero is what lets
        // hasPendingBindings() return false after a pass.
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
