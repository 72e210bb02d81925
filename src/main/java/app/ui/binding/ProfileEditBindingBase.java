/*
 * Keeps final references to nineteen views of the profile edit screen, set once by the constructor
 * and never reassigned. A subclass locates the views and passes them in. The base ViewDataBinding
 * receives the component, the root and the count of observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileEditBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout addBtnsLayout;

    @NonNull
    public final EditText addressEt;

    /**
     * Holds the CropImageView from the com.theartofdev.edmodo.cropper package, not a plain
     * ImageView.
     */
    @NonNull
    public final CropImageView cropImageView;

    @NonNull
    public final EditText designationET;

    @NonNull
    public final EditText detailsEt;

    @NonNull
    public final EditText empIdET;

    /**
     * joiningDateTxt and monthlyTxt are TextView, unlike the seven EditText fields, so they carry
     * no EditText behavior.
     */
    @NonNull
    public final TextView joiningDateTxt;

    @NonNull
    public final TextView monthlyTxt;

    @NonNull
    public final EditText nameET;

    /**
     * adsLayout is filled from the id native_ad_frame_layout, so its name does not follow its id.
     */
    @NonNull
    public final FrameLayout adsLayout;

    @NonNull
    public final EditText payET;

    @NonNull
    public final EditText phoneNoET;

    @NonNull
    public final CircleImageView profile;

    @NonNull
    public final ImageView profileBtn;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final ImageView toolbarBackArrow;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final Button updateBtn;

    /**
     * Several parameters share the EditText type, so the order here and in the subclass's super
     * call must line up one to one; a swap compiles but wires the wrong view.
     */
    protected ProfileEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addBtnsLayout, EditText addressEt, CropImageView cropImageView,
        EditText designationET, EditText detailsEt, EditText empIdET, TextView joiningDateTxt,
        TextView monthlyTxt, EditText nameET, FrameLayout adsLayout, EditText payET,
        EditText phoneNoET, CircleImageView profile, ImageView profileBtn,
        ConstraintLayout profileLayout, ImageView toolbarBackArrow, RelativeLayout toolbarLayout,
        TextView toolbarTitle, Button updateBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addBtnsLayout = addBtnsLayout;
        this.addressEt = addressEt;
        this.cropImageView = cropImageView;
        this.designationET = designationET;
        this.detailsEt = detailsEt;
        this.empIdET = empIdET;
        this.joiningDateTxt = joiningDateTxt;
        this.monthlyTxt = monthlyTxt;
        this.nameET = nameET;
        this.adsLayout = adsLayout;
        this.payET = payET;
        this.phoneNoET = phoneNoET;
        this.profile = profile;
        this.profileBtn = profileBtn;
        this.profileLayout = profileLayout;
        this.toolbarBackArrow = toolbarBackArrow;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.updateBtn = updateBtn;
    }

}
