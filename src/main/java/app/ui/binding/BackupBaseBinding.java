/*
 * Holds final references to the views of the backup screen: the local and cloud backup and restore
 * buttons, which are FrameLayouts, the toolbar parts, the logged email text and the native ad
 * container. A concrete subclass locates the views and passes them to the protected constructor.
 * The constructor gives the root and binding component to ViewDataBinding, then stores each view
 * in the field with the same name. Nothing reassigns the fields afterward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BackupBaseBinding extends ViewDataBinding {
  public final FrameLayout cloudBackupBtn;

  public final ImageView cloudBackupHeader;

  public final TextView cloudBackupTxt;

  public final FrameLayout headerLayout;

  public final FrameLayout localBackupBtn;

  public final TextView loggedEmailTxt;

  public final FrameLayout nativeAdFrameLayout;

  public final FrameLayout restoreCloudBackupBtn;

  public final FrameLayout restoreLocalBackupBtn;

  public final TextView textView;

  public final TextView textView2;

  public final TextView textView3;

  public final ImageView toolbarBackArrow;

  public final RelativeLayout toolbarLayout;

  public final TextView toolbarTitleTxt;

  public final View view2;

  /**
   * Arguments follow alphabetical field order, and six of them are FrameLayouts. Swapping any two
   * of those compiles but makes a field point at the wrong view, for example restoreCloudBackupBtn
   * and restoreLocalBackupBtn.
   */
  protected BackupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cloudBackupBtn, ImageView cloudBackupHeader, TextView cloudBackupTxt,
      FrameLayout headerLayout, FrameLayout localBackupBtn, TextView loggedEmailTxt,
      FrameLayout nativeAdFrameLayout, FrameLayout restoreCloudBackupBtn,
      FrameLayout restoreLocalBackupBtn, TextView textView, TextView textView2, TextView textView3,
      ImageView toolbarBackArrow, RelativeLayout toolbarLayout, TextView toolbarTitleTxt,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudBackupBtn = cloudBackupBtn;
    this.cloudBackupHeader = cloudBackupHeader;
    this.cloudBackupTxt = cloudBackupTxt;
    this.headerLayout = headerLayout;
    this.localBackupBtn = localBackupBtn;
    this.loggedEmailTxt = loggedEmailTxt;
    this.nativeAdFrameLayout = nativeAdFrameLayout;
    this.restoreCloudBackupBtn = restoreCloudBackupBtn;
    this.restoreLocalBackupBtn = restoreLocalBackupBtn;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitleTxt = toolbarTitleTxt;
    this.view2 = view2;
  }
}
