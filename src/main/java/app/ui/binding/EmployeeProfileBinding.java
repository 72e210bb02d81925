/*
 * Builds the employee profile binding by finding its fifteen views through an id-to-slot table and
 * handing them to AbstractEmployeeProfileBinding in that class's parameter order. No data
 * expressions are bound: the constructor sets a dirty flag and requests a rebind, and
 * executeBindings only clears it, so hasPendingBindings is true just between those two points.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

public class EmployeeProfileBinding extends AbstractEmployeeProfileBinding {

    /**
     * Null because the layout has no included child bindings for mapBindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar_back_arrow, 2);
        sViewsWithIds.put(R.id.toolbar_title_txt, 3);
        sViewsWithIds.put(R.id.profile_layout, 4);
        sViewsWithIds.put(R.id.profile_emp, 5);
        sViewsWithIds.put(R.id.empid_txt, 6);
        sViewsWithIds.put(R.id.joining_txt, 7);
        sViewsWithIds.put(R.id.name_txt, 8);
        sViewsWithIds.put(R.id.desig_txt, 9);
        sViewsWithIds.put(R.id.native_ad_frame_layout, 10);
        sViewsWithIds.put(R.id.phone_no_txt, 11);
        sViewsWithIds.put(R.id.pay_txt, 12);
        sViewsWithIds.put(R.id.monthly_txt, 13);
        sViewsWithIds.put(R.id.address_txt, 14);
        sViewsWithIds.put(R.id.details_txt, 15);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public EmployeeProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root at 0 and ids mapped to 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private EmployeeProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; every slot from 1 to 15 is passed once, reordered: address_txt
        // from slot 14 comes first as addressText, profile_emp from slot 5 is cast to
        // CircleImageView, and toolbar_title_txt from slot 3 comes last.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings read on the root layout; setRootTag then stores this binding
        // on the root view so it can be fetched from it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirtyAndRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here, so hasPendingBindings
        // stays true until then.
        requestRebind();
    }

}
