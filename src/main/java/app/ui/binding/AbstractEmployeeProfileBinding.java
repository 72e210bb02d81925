/*
 * Exposes fifteen views of the employee profile screen as public final fields: the toolbar with
 * its back arrow and title, the profile picture and its frame, an ad frame, and the texts for id,
 * joining, name, designation, phone, pay, monthly amount, address and details.
 * EmployeeProfileBinding finds each view by id and writes all of them once through this
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AbstractEmployeeProfileBinding extends ViewDataBinding {

    public final TextView addressText;
    public final TextView designationText;
    public final TextView detailsText;
    public final TextView employeeIdText;
    public final TextView joiningText;
    public final TextView monthlyText;
    public final TextView nameText;
    public final FrameLayout nativeAdFrameLayout;
    public final TextView payText;
    public final TextView phoneNumberText;
    /**
     * A CircleImageView from the hdodenhof library, so the layout's profile_emp view must be of
     * that class or the cast in EmployeeProfileBinding throws.
     */
    public final CircleImageView profileImage;
    public final FrameLayout profileLayout;
    public final ImageView backArrow;
    public final RelativeLayout toolbarLayout;
    public final TextView toolbarTitleText;

    /**
     * Ten parameters are TextViews, so an argument passed out of order still compiles and silently
     * lands in the wrong field; the subclass must match this order exactly.
     */
    protected AbstractEmployeeProfileBinding(Object component, View root, int numBindings
            , TextView addressText, TextView designationText, TextView detailsText, TextView employeeIdText
            , TextView joiningText, TextView monthlyText, TextView nameText, FrameLayout nativeAdFrameLayout
            , TextView payText, TextView phoneNumberText, CircleImageView profileImage, FrameLayout profileLayout
            , ImageView backArrow, RelativeLayout toolbarLayout, TextView toolbarTitleText) {
        super(component, root, numBindings);
        this.addressText = addressText;
        this.designationText = designationText;
        this.detailsText = detailsText;
        this.employeeIdText = employeeIdText;
        this.joiningText = joiningText;
        this.monthlyText = monthlyText;
        this.nameText = nameText;
        this.nativeAdFrameLayout = nativeAdFrameLayout;
        this.payText = payText;
        this.phoneNumberText = phoneNumberText;
        this.profileImage = profileImage;
        this.profileLayout = profileLayout;
        this.backArrow = backArrow;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitleText = toolbarTitleText;
    }

}
