/*
 * Finds the purchase screen's views in an inflated hierarchy whose root is a ScrollView and hands
 * them to PurchaseBindingBase. mapBindings fills a 32-slot array using sViewsWithIds, which maps
 * each id from the imported R class to a slot. The private constructor casts the slots in the base
 * constructor's parameter order. Nothing is bound, so the rebind methods only raise and clear
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

public class PurchaseBinding extends PurchaseBindingBase {
    /**
     * Null: this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table; slots run from 1 to 31 and follow the order of this table, not the view
     * names.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        // textView4 through textView11 take slots 1 to 8 in order, so textView10 reads bindings[7]
        // and textView11 reads bindings[8].
        sViewsWithIds.put(R.id.textView4, 1);
        sViewsWithIds.put(R.id.textView5, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.textView7, 4);
        sViewsWithIds.put(R.id.textView8, 5);
        sViewsWithIds.put(R.id.textView9, 6);
        sViewsWithIds.put(R.id.textView10, 7);
        sViewsWithIds.put(R.id.textView11, 8);
        sViewsWithIds.put(R.id.oneyear_purchase_btn, 9);
        sViewsWithIds.put(R.id.basic_txt, 10);
        sViewsWithIds.put(R.id.one_year_txt, 11);
        sViewsWithIds.put(R.id.one_year_disc_txt, 12);
        sViewsWithIds.put(R.id.three_month_price_txt, 13);
        sViewsWithIds.put(R.id.three_months_per_month_txt, 14);
        sViewsWithIds.put(R.id.lifetime_purchase_btn, 15);
        sViewsWithIds.put(R.id.save_txt, 16);
        sViewsWithIds.put(R.id.lifetime_txt, 17);
        sViewsWithIds.put(R.id.life_time_disc_txt, 18);
        sViewsWithIds.put(R.id.life_time_price_txt, 19);
        sViewsWithIds.put(R.id.life_time_per_month_txt, 20);
        sViewsWithIds.put(R.id.life_time_trial_txt, 21);
        sViewsWithIds.put(R.id.six_month_purchase_btn, 22);
        sViewsWithIds.put(R.id.save_25_txt, 23);
        sViewsWithIds.put(R.id.six_month_txt, 24);
        sViewsWithIds.put(R.id.sixe_month_disc_txt, 25);
        // one_year_price_txt gets slot 26 and one_year_per_month_txt slot 27, so oneYearPriceTxt
        // reads bindings[26] even though the other one-year ids sit at 11 and 12.
        sViewsWithIds.put(R.id.one_year_price_txt, 26);
        sViewsWithIds.put(R.id.one_year_per_month_txt, 27);
        sViewsWithIds.put(R.id.six_month_trial_txt, 28);
        sViewsWithIds.put(R.id.restore_btn, 29);
        sViewsWithIds.put(R.id.premium_btn, 30);
        // about takes slot 31, the last; it is cast to FrameLayout and passed first, as about.
        sViewsWithIds.put(R.id.about, 31);
    }
    // views
    @NonNull
    private final ScrollView rootScroll;
    // number of changes and states
    private long mDirtyFlags = -1L;
    public PurchaseBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 32 slots: the root at 0 plus 31 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32,
            sIncludes, sViewsWithIds));
    }
    /**
     * Three slots (9, 15, 22) are cast to ImageView and two (29, 30) to Button; each cast must
     * match the class in the layout, or construction throws ClassCastException.
     */
    private PurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[31]
            , (TextView) bindings[10]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (ImageView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[11]
            , (ImageView) bindings[9]
            , (Button) bindings[30]
            , (Button) bindings[29]
            , (TextView) bindings[23]
            , (TextView) bindings[16]
            , (ImageView) bindings[22]
            , (TextView) bindings[28]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        // Slot 0 is the ScrollView root. Clearing its tag and calling setRootTag lets the binding
        // be fetched from root, and invalidateAll follows once all fields are set.
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Pending from construction until the first executeBindings, and again after each
     * invalidateAll.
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
     * Only resets the flags; no view is changed.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
