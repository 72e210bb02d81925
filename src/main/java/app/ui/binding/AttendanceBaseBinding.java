/*
 * Holds typed, final references to the views of the attendance report screen that callers work
 * with, so code reads fields such as recyclerView or reportButton instead of looking views up by
 * id. A concrete subclass finds the views and passes them to the protected constructor. The
 * constructor gives the root and binding component to ViewDataBinding, then stores each view in
 * the field of the same name. Nothing reassigns the fields after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AttendanceBaseBinding extends ViewDataBinding {
  public final AdManagerAdView adView;

  public final FrameLayout bannerAdLayout;

  public final LinearLayout buttonLayout;

  public final TextView dateTxt;

  public final TextView empDesigTxt;

  public final TextView empIdTxt;

  public final TextView empNameTxt;

  public final LinearLayout emptyStateLayout;

  public final TextView endDateTxt;

  public final TextView idTxt;

  public final CircleImageView profileImage;

  public final RecyclerView recyclerView;

  public final Button reportButton;

  public final TextView startDateTxt;

  public final TextView timeTxt;

  public final ImageView toolbarBackArrow;

  /**
   * The view parameters follow the field names in alphabetical order. Swapping two views of the
   * same type still compiles but fills the wrong fields, for example dateTxt and empDesigTxt,
   * which are both TextViews.
   */
  protected AttendanceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdManagerAdView adView, FrameLayout bannerAdLayout, LinearLayout buttonLayout, TextView dateTxt,
      TextView empDesigTxt, TextView empIdTxt, TextView empNameTxt, LinearLayout emptyStateLayout,
      TextView endDateTxt, TextView idTxt, CircleImageView profileImage, RecyclerView recyclerView,
      Button reportButton, TextView startDateTxt, TextView timeTxt, ImageView toolbarBackArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerAdLayout = bannerAdLayout;
    this.buttonLayout = buttonLayout;
    this.dateTxt = dateTxt;
    this.empDesigTxt = empDesigTxt;
    this.empIdTxt = empIdTxt;
    this.empNameTxt = empNameTxt;
    this.emptyStateLayout = emptyStateLayout;
    this.endDateTxt = endDateTxt;
    this.idTxt = idTxt;
    this.profileImage = profileImage;
    this.recyclerView = recyclerView;
    this.reportButton = reportButton;
    this.startDateTxt = startDateTxt;
    this.timeTxt = timeTxt;
    this.toolbarBackArrow = toolbarBackArrow;
  }
}
