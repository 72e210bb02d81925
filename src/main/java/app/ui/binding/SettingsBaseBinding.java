/*
 * Holds final references to the views of the settings screen: fourteen CheckBox toggles, the
 * currency symbol text, a debug premium layout, one button, the parameters row, the native ad
 * container and the toolbar parts. A concrete subclass looks the views up and passes them to the
 * protected constructor. The constructor gives the root and binding component to ViewDataBinding,
 * then stores each view in the same-named field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  /**
   * Each switch field is final, so callers change a toggle's checked state in place but cannot
   * swap in another CheckBox.
   */
  public final CheckBox attendanceListSwitch;

  public final CheckBox attendanceTypeSwitch;

  public final CheckBox autoBackupCloudSwitch;

  public final CheckBox autoBackupSwitch;

  public final CheckBox bnwCompanySwitch;

  public final CheckBox bnwSwitch;

  public final CheckBox companyLogoSwitch;

  public final TextView currencySymbolTxt;

  public final LinearLayout debugPremiumLayout;

  public final CheckBox debugPremiumSwitch;

  public final CheckBox detailedSummarySwitch;

  public final Button intersetialAdBtn;

  public final CheckBox monthlySalarySwitch;

  public final FrameLayout nativeAdFrameLayout;

  public final RelativeLayout parametersBtnLayout;

  public final CheckBox photoSwitch;

  public final CheckBox reportDateSwitch;

  public final CheckBox setupPinSwitch;

  public final CheckBox signatureSwitch;

  public final ImageView toolbarBackArrow;

  public final RelativeLayout toolbarLayout;

  public final TextView toolbarTitleTxt;

  /**
   * The twenty-two views arrive in alphabetical order of field name, and fourteen of them are
   * CheckBoxes. Passing two toggles in swapped order compiles without error but makes, for
   * example, bnwSwitch refer to the view meant for bnwCompanySwitch.
   */
  protected SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox attendanceListSwitch, CheckBox attendanceTypeSwitch, CheckBox autoBackupCloudSwitch,
      CheckBox autoBackupSwitch, CheckBox bnwCompanySwitch, CheckBox bnwSwitch,
      CheckBox companyLogoSwitch, TextView currencySymbolTxt, LinearLayout debugPremiumLayout,
      CheckBox debugPremiumSwitch, CheckBox detailedSummarySwitch, Button intersetialAdBtn,
      CheckBox monthlySalarySwitch, FrameLayout nativeAdFrameLayout,
      RelativeLayout parametersBtnLayout, CheckBox photoSwitch, CheckBox reportDateSwitch,
      CheckBox setupPinSwitch, CheckBox signatureSwitch, ImageView toolbarBackArrow,
      RelativeLayout toolbarLayout, TextView toolbarTitleTxt) {
    // The base call must come first, so the view fields are still unassigned while
    // ViewDataBinding's constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceListSwitch = attendanceListSwitch;
    this.attendanceTypeSwitch = attendanceTypeSwitch;
    this.autoBackupCloudSwitch = autoBackupCloudSwitch;
    this.autoBackupSwitch = autoBackupSwitch;
    this.bnwCompanySwitch = bnwCompanySwitch;
    this.bnwSwitch = bnwSwitch;
    this.companyLogoSwitch = companyLogoSwitch;
    this.currencySymbolTxt = currencySymbolTxt;
    this.debugPremiumLayout = debugPremiumLayout;
    this.debugPremiumSwitch = debugPremiumSwitch;
    this.detailedSummarySwitch = detailedSummarySwitch;
    this.intersetialAdBtn = intersetialAdBtn;
    this.monthlySalarySwitch = monthlySalarySwitch;
    this.nativeAdFrameLayout = nativeAdFrameLayout;
    this.parametersBtnLayout = parametersBtnLayout;
    this.photoSwitch = photoSwitch;
    this.reportDateSwitch = reportDateSwitch;
    this.setupPinSwitch = setupPinSwitch;
    this.signatureSwitch = signatureSwitch;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitleTxt = toolbarTitleTxt;
  }
}
