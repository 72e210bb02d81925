/*
 * Keeps final references to thirteen views of the admin registration screen, set once by the
 * constructor from views that a subclass locates and passes in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class RegisterAdminBindingBase extends ViewDataBinding {
    /**
     * The fields mix EditText and AppCompatEditText; the four AppCompatEditText fields are
     * companyNameEt, companyRegnoEt, designationEt and fulNameEt.
     */
    @NonNull
    public final EditText addressEt;

    @NonNull
    public final AppCompatEditText companyNameEt;

    @NonNull
    public final AppCompatEditText companyRegnoEt;

    /**
     * Typed as TextView despite the Et suffix, so it has no EditText methods.
     */
    @NonNull
    public final TextView countryEt;

    @NonNull
    public final CropImageView cropImageView;

    /**
     * designationEt is filled from the view whose id is desig_et.
     */
    @NonNull
    public final AppCompatEditText designationEt;

    @NonNull
    public final EditText emailEt;

    @NonNull
    public final ImageView flagImageView;

    @NonNull
    public final AppCompatEditText fulNameEt;

    @NonNull
    public final EditText passEt;

    @NonNull
    public final EditText phoneNoEt;

    /**
     * Declared as a plain ImageView, so no circle-image methods are reachable here.
     */
    @NonNull
    public final ImageView profile;

    @NonNull
    public final Button registerAdminBtn;

    /**
     * Parameters arrive in this fixed order, and the subclass's super call must list its views the
     * same way.
     */
    protected RegisterAdminBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        EditText addressEt, AppCompatEditText companyNameEt, AppCompatEditText companyRegnoEt,
        TextView countryEt, CropImageView cropImageView, AppCompatEditText designationEt, EditText emailEt,
        ImageView flagImageView, AppCompatEditText fulNameEt, EditText passEt, EditText phoneNoEt,
        ImageView profile, Button registerAdminBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEt = addressEt;
        this.companyNameEt = companyNameEt;
        this.companyRegnoEt = companyRegnoEt;
        this.countryEt = countryEt;
        this.cropImageView = cropImageView;
        this.designationEt = designationEt;
        this.emailEt = emailEt;
        this.flagImageView = flagImageView;
        this.fulNameEt = fulNameEt;
        this.passEt = passEt;
        this.phoneNoEt = phoneNoEt;
        this.profile = profile;
        this.registerAdminBtn = registerAdminBtn;
    }

}
