package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the employee list screen: a list, a layout shown for the empty case, an ad
 * frame and a toolbar.
 */
public abstract class ReportsListBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout noEmpLayout;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final RecyclerView employeeList;

    @NonNull
    public final ImageView addEmp;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView toolbarTitle;

    protected ReportsListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout noEmpLayout, FrameLayout adLayout, RecyclerView employeeList,
        ImageView addEmp, RelativeLayout toolbarLayout, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noEmpLayout = noEmpLayout;
        this.adLayout = adLayout;
        this.employeeList = employeeList;
        this.addEmp = addEmp;
        this.toolbarLayout = toolbarLayout;
        this.toolbarTitle = toolbarTitle;
    }

}
