/*
 * Holds typed, final references to twenty-nine views of the attendance screen, so callers read
 * fields such as binding.presentBtn instead of looking views up by id. A subclass finds the views
 * and passes all of them through the constructor in one call, and the references never change
 * after that. The three leading constructor parameters go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AttendanceBindingBase extends ViewDataBinding {
    @NonNull
    public final RadioButton absentBtn;

    /**
     * One of only two EditText fields, along with debitInput; every other field holds a TextView,
     * a button, an image or a layout.
     */
    @NonNull
    public final EditText bonusInput;

    @NonNull
    public final RadioButton customBtn;

    @NonNull
    public final TextView dTxt;

    @NonNull
    public final TextView dateTxt;

    @NonNull
    public final TextView dayLabel;

    @NonNull
    public final TextView dayTxt;

    @NonNull
    public final EditText debitInput;

    @NonNull
    public final TextView desigTxt;

    @NonNull
    public final RadioButton doubleBtn;

    @NonNull
    public final TextView empIdTxt;

    @NonNull
    public final RadioButton halfdayBtn;

    @NonNull
    public final TextView idTxt;

    @NonNull
    public final Button insertAttendanceBtn;

    @NonNull
    public final RadioButton leaveBtn;

    /**
     * Typed as ImageView, not CheckBox, so code using it gets no isChecked or setChecked.
     */
    @NonNull
    public final ImageView markedCheckbox;

    @NonNull
    public final TextView nameTxt;

    /**
     * Filled from the view whose id is native_ad_frame_layout, so the field name differs from the
     * id; toolbarTitle and profileEmp likewise come from toolbar_title_txt and profile_emp.
     */
    @NonNull
    public final FrameLayout nativeAdLayout;

    @NonNull
    public final RadioButton overtimeBtn;

    @NonNull
    public final TextView payTxt;

    @NonNull
    public final RadioButton presentBtn;

    /**
     * Holds the hdodenhof CircleImageView class, so that library's methods are reachable without a
     * cast.
     */
    @NonNull
    public final CircleImageView profileEmp;

    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final TextView timeTxt;

    @NonNull
    public final ImageView toolbarBackArrow;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView totalPayToday;

    @NonNull
    public final LinearLayout updateLayout;

    /**
     * Parameter order must match the subclass's super call exactly. Many parameters share a type,
     * so a swap would still compile but would wire the wrong view. For example, the two EditText
     * parameters, bonusInput and debitInput, sit apart in the list.
     */
    protected AttendanceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton absentBtn, EditText bonusInput, RadioButton customBtn, TextView dTxt,
        TextView dateTxt, TextView dayLabel, TextView dayTxt, EditText debitInput,
        TextView desigTxt, RadioButton doubleBtn, TextView empIdTxt, RadioButton halfdayBtn,
        TextView idTxt, Button insertAttendanceBtn, RadioButton leaveBtn, ImageView markedCheckbox,
        TextView nameTxt, FrameLayout nativeAdLayout, RadioButton overtimeBtn, TextView payTxt,
        RadioButton presentBtn, CircleImageView profileEmp, RadioGroup radiogroup, TextView timeTxt,
        ImageView toolbarBackArrow, RelativeLayout toolbarLayout, TextView toolbarTitle,
        TextView totalPayToday, LinearLayout updateLayout) {
        // Passes the component, the root and the count of observed fields (zero from the subclass)
        // to ViewDataBinding before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.absentBtn = absentBtn;
        this.bonusInput = bonusInput;
        this.customBtn = customBtn;
        this.dTxt = dTxt;
        this.dateTxt = dateTxt;
        this.dayLabel = dayLabel;
        this.dayTxt = dayTxt;
        this.debitInput = debitInput;
        this.desigTxt = desigTxt;
        this.doubleBtn = doubleBtn;
        this.empIdTxt = empIdTxt;
        this.halfdayBtn = halfdayBtn;
        this.idTxt = idTxt;
        this.insertAttendanceBtn = insertAttendanceBtn;
        this.leaveBtn = leaveBtn;
        this.markedCheckbox = markedCheckbox;
        this.nameTxt = nameTxt;
        this.nativeAdLayout = nativeAdLayout;
        this.overtimeBtn = overtimeBtn;
        this.payTxt = payTxt;
        this.presentBtn = presentBtn;
        this.profileEmp = profileEmp;
        this.radiogroup = radiogroup;
        this.timeTxt = timeTxt;
        this.toolbarBackArrow = toolbarBackArrow;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
        this.totalPayToday = totalPayToday;
        this.updateLayout = updateLayout;
    }

}
