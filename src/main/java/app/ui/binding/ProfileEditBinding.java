/*
 * Finds the profile edit screen's views in an inflated hierarchy and hands them to
 * ProfileEditBindingBase as typed fields. mapBindings fills a 20-slot array, placing each view in
 * the slot that sViewsWithIds gives its id. The private constructor casts the slots in the base
 * constructor's parameter order. Nothing is bound, so invalidateAll and executeBindings only set
 * and clear mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEditBinding extends ProfileEditBindingBase {
    /**
     * Null: this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Uses slot numbers 1 to 19; slot 0 is the root RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.toolbar_layout, 1);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.toolbar_back_arrow, 2);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.toolbar_title_txt, 3);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.profile_layout, 4);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.profile, 5);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.profile_btn, 6);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.emp_id_register, 7);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.joining_date_txt, 8);
        // The bare id name lands in slot 9 and is cast to EditText for nameET; likewise desig, pay
        // and phone_no feed designationET, payET and phoneNoET.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.name, 9);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.desig, 10);
        // native_ad_frame_layout takes slot 11 and is passed on as adsLayout.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.native_ad_frame_layout, 11);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.phone_no, 12);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.pay, 13);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.monthly_txt, 14);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.address_et, 15);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.details_et, 16);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.add_btns_layout, 17);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.update_btn, 18);
        // cropImageView holds slot 19, the highest, which is why the array built below has 20
        // entries.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.cropImageView, 19);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // number of changes and states
    private long mDirtyFlags = -1L;
    public ProfileEditBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 20 is the slot count: the root plus 19 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
            sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the layout's class, for example slot 19 must be a CropImageView, or a
     * ClassCastException stops construction.
     */
    private ProfileEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[17]
            , (EditText) bindings[15]
            , (CropImageView) bindings[19]
            , (EditText) bindings[10]
            , (EditText) bindings[16]
            , (EditText) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (EditText) bindings[9]
            , (FrameLayout) bindings[11]
            , (EditText) bindings[13]
            , (EditText) bindings[12]
            , (CircleImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[18]
            );
        // Clears the root's tag, then setRootTag links root back to this binding; invalidateAll
        // comes last so the pending rebind starts from a complete object.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings runs, then false until the next invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flags; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
