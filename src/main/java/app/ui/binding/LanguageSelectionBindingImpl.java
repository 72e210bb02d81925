/*
 * Builds the language selection binding. The static table gives a prompt text and seven views
 * whose ids name languages slots 1 to 8, and mapBindings collects them with the root at slot 0.
 * The constructor passes the eight views to the parent in the parent's own parameter order, clears
 * the root's tag and schedules a rebind. As no expressions are bound, the dirty flags only report
 * a pending rebind until executeBindings clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employeemanager.R;

public class LanguageSelectionBindingImpl extends LanguageSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_details_upload_dialog, 1);
        sViewsWithIds.put(R.id.english_btn, 2);
        sViewsWithIds.put(R.id.urdu_btn, 3);
        sViewsWithIds.put(R.id.hindi_btn, 4);
        sViewsWithIds.put(R.id.arabic_btn, 5);
        sViewsWithIds.put(R.id.malay_btn, 6);
        sViewsWithIds.put(R.id.thai_btn, 7);
        sViewsWithIds.put(R.id.portuguese_btn, 8);
    }
    private final android.widget.LinearLayout rootLayout;

    public LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 9 must exceed the highest slot in the table, 8, because slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: the first argument is slot 5 (arabic_btn) and the
        // second is slot 2 (english_btn). Every slot is a TextView, so a wrong index would not
        // fail the cast but would wire the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
