/*
 * Stores the views once, after the base binding is initialised, so callers read inputs straight
 * from fields such as presentField instead of searching the tree. Six of the ten views are
 * EditText inputs, one per attendance kind, and the subclass decides which inflated view lands in
 * each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the parameters screen's pay factor fields, the ad frame and the toolbar views.
 */
public abstract class ParametersBinding extends ViewDataBinding {
  public final EditText absentField;

  public final EditText doubleField;

  public final EditText halfDayField;

  public final EditText leaveField;

  public final FrameLayout nativeAdFrame;

  public final EditText overtimeField;

  public final EditText presentField;

  public final ImageView toolbarBackArrow;

  public final RelativeLayout toolbarLayout;

  public final TextView toolbarTitleText;

  /**
   * The subclass passes views in exactly this order. Since six parameters share the EditText type,
   * swapping two of them would compile and run but read the wrong input.
   */
  protected ParametersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText absentField, EditText doubleField, EditText halfDayField, EditText leaveField,
      FrameLayout nativeAdFrame, EditText overtimeField, EditText presentField,
      ImageView toolbarBackArrow, RelativeLayout toolbarLayout, TextView toolbarTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absentField = absentField;
    this.doubleField = doubleField;
    this.halfDayField = halfDayField;
    this.leaveField = leaveField;
    this.nativeAdFrame = nativeAdFrame;
    this.overtimeField = overtimeField;
    this.presentField = presentField;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitleText = toolbarTitleText;
  }
}
