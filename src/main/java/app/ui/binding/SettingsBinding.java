/*
 * Connects the settings layout to SettingsBaseBinding. The public constructor calls mapBindings
 * with a 23-slot array: slot 0 takes the root RelativeLayout, and slots 1 to 22 take the views
 * whose ids sViewsWithIds lists. The private constructor casts each slot and passes it on in the
 * base class's alphabetical parameter order. The layout has no bound values, so flags only tracks
 * whether the first binding pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.tech.employeemanager.R;

public class SettingsBinding extends SettingsBaseBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final RelativeLayout mboundView0;

  // enables to dirty mark the dirty flags
  private long flags = -1;

  static {
    sIncludes = null;
    // Slots run from 1 to 22 and must stay below the 23 passed to mapBindings. Ids keep their
    // spelling, so R.id.compnay_logo_switch maps to slot 11, which becomes companyLogoSwitch.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 1);
    sViewsWithIds.put(R.id.toolbar_back_arrow, 2);
    sViewsWithIds.put(R.id.toolbar_title_txt, 3);
    sViewsWithIds.put(R.id.auto_backup_switch, 4);
    sViewsWithIds.put(R.id.auto_backup_cloud_switch, 5);
    sViewsWithIds.put(R.id.setup_pin_switch, 6);
    sViewsWithIds.put(R.id.native_ad_frame_layout, 7);
    sViewsWithIds.put(R.id.parameters_btn_layout, 8);
    sViewsWithIds.put(R.id.currency_symbol_txt, 9);
    sViewsWithIds.put(R.id.monthly_salary_switch, 10);
    sViewsWithIds.put(R.id.compnay_logo_switch, 11);
    sViewsWithIds.put(R.id.bnw_compnay_switch, 12);
    sViewsWithIds.put(R.id.photo_switch, 13);
    sViewsWithIds.put(R.id.bnw_switch, 14);
    sViewsWithIds.put(R.id.attendance_list_switch, 15);
    sViewsWithIds.put(R.id.detailed_summary_switch, 16);
    sViewsWithIds.put(R.id.report_date_switch, 17);
    sViewsWithIds.put(R.id.signature_switch, 18);
    sViewsWithIds.put(R.id.attendance_type_switch, 19);
    sViewsWithIds.put(R.id.debug_premium_layout, 20);
    sViewsWithIds.put(R.id.intersetial_ad_btn, 21);
    sViewsWithIds.put(R.id.debug_premium_switch, 22);
  }

  public SettingsBinding(DataBindingComponent dataBindingComponent, View root) {
    this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent dataBindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are passed because nothing is observed. Slot order differs from the table
    // order: slot 15 comes first because attendanceListSwitch sorts first by name.
    super(dataBindingComponent, root, 0
        , (CheckBox) bindings[15]
        , (CheckBox) bindings[19]
        , (CheckBox) bindings[5]
        , (CheckBox) bindings[4]
        , (CheckBox) bindings[12]
        , (CheckBox) bindings[14]
        , (CheckBox) bindings[11]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[20]
        , (CheckBox) bindings[22]
        , (CheckBox) bindings[16]
        , (Button) bindings[21]
        , (CheckBox) bindings[10]
        , (FrameLayout) bindings[7]
        , (RelativeLayout) bindings[8]
        , (CheckBox) bindings[13]
        , (CheckBox) bindings[17]
        , (CheckBox) bindings[6]
        , (CheckBox) bindings[18]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The pass is requested last, after all fields and the root tag are set, so the first pass
    // sees a complete binding.
    markAllDirty();
  }

  public void markAllDirty() {
    synchronized(this) {
        // Forces the full rebind pass, and requestRebind() schedules it.
        flags = 1;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    // Clearing under the same lock that markAllDirty uses keeps a dirty mark and a clear from
    // interleaving.
    synchronized(this) {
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
