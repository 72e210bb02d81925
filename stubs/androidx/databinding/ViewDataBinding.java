// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime): a small local
// replacement that maps a layout's tagged and id-carrying views into the array the generated
// bindings read, remembers which binding owns a root view, and runs executeBindings on the main
// thread when a rebind is requested.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {

    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Root view to its binding. The real runtime keeps the binding in a keyed view tag; no id
     * resource exists for that here, and the view's own tag holds the "layout/..._0" name. The
     * binding is held weakly because it references its root, which would otherwise keep the
     * entry, and the whole view tree, alive for good.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> ROOT_BINDINGS =
            new WeakHashMap<>();

    private final View mRoot;

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private boolean mPendingRebind;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * bindingComponent is always null in this app and no binding observes fields, so neither it
     * nor localFieldCount is kept.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /** Only the type is used: this app has no included layouts, so it is always passed as null. */
    protected static class IncludedLayouts {
    }

    public View getRoot() {
        return mRoot;
    }

    /** Writes the current variable values into the views. Called by executePendingBindings. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Subclasses that keep dirty flags override this to mark everything dirty. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Runs executeBindings now if anything is pending. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings on the main thread; repeated requests share one pass. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    /** No observers are ever registered on a binding in this app, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Records this binding as the one owning view, for DataBindingUtil.bind. */
    protected void setRootTag(View view) {
        synchronized (ROOT_BINDINGS) {
            ROOT_BINDINGS.put(view, new WeakReference<>(this));
        }
    }

    /** The binding recorded by setRootTag for view, or null. */
    static ViewDataBinding getBinding(View view) {
        synchronized (ROOT_BINDINGS) {
            WeakReference<ViewDataBinding> ref = ROOT_BINDINGS.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /**
     * Walks the tree under root and returns an array of numBindings slots: the root goes to slot 0
     * when its tag starts with "layout/", a view tagged "binding_N" to slot N, and a view whose id
     * is a key of viewsWithIds (which may be null) to the slot it maps to. A slot already filled
     * is kept. includes is ignored: this app has no included layouts.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        boolean isBound = false;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagName = (String) tag;
            int index = -1;
            if (isRoot && tagName.startsWith(LAYOUT_TAG_PREFIX)) {
                index = 0;
            } else if (tagName.startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(tagName.substring(BINDING_TAG_PREFIX.length()));
            }
            if (index >= 0) {
                isBound = true;
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!isBound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
