/*
 * Finds the admin registration screen's views in an inflated LinearLayout hierarchy and hands them
 * to RegisterAdminBindingBase. mapBindings fills a 14-slot array using the slots that
 * sViewsWithIds assigns. The private constructor casts the slots in the base constructor's
 * parameter order. Nothing is bound, so the rebind methods only set and clear mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

public class RegisterAdminBinding extends RegisterAdminBindingBase {
    /**
     * Null: this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids map to slots 1 to 13; slot 0 is the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.profile, 1);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.company_name_et, 2);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.company_regno_et, 3);
        // fulName_et at slot 4 is cast to AppCompatEditText and passed on as fulNameEt.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.fulName_et, 4);
        // The id desig_et fills the designationEt field.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.desig_et, 5);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.country_et, 6);
        // flag_image_view at slot 7 becomes flagImageView, while country_et at slot 6 is cast to
        // TextView rather than EditText.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.flag_image_view, 7);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.phone_no_et, 8);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.address_et, 9);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.email_et, 10);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.pass_et, 11);
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.register_admin_btn, 12);
        // cropImageView takes slot 13, the highest.
        sViewsWithIds.put(com.dorvivia.tech.employeemanager.R.id.cropImageView, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // number of changes and states
    private long mDirtyFlags = -1L;
    public RegisterAdminBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 14 entries: the root plus 13 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
            sIncludes, sViewsWithIds));
    }
    /**
     * Four slots (2, 3, 4, 5) are cast to AppCompatEditText and four (8, 9, 10, 11) to EditText.
     * An AppCompatEditText view passes an EditText cast, but a plain EditText fails an
     * AppCompatEditText cast.
     */
    private RegisterAdminBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (TextView) bindings[6]
            , (CropImageView) bindings[13]
            , (AppCompatEditText) bindings[5]
            , (EditText) bindings[10]
            , (ImageView) bindings[7]
            , (AppCompatEditText) bindings[4]
            , (EditText) bindings[11]
            , (EditText) bindings[8]
            , (ImageView) bindings[1]
            , (Button) bindings[12]
            );
        // Clears the root's tag, records the binding on root, then invalidates once every field is
        // set.
        this.rootLayout = (LinearLayout) bindings[0];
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
     * True until executeBindings clears the flags.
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
     * Only resets the flags; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
