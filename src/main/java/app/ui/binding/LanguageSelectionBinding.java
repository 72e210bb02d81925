package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holder for the report summary texts: the totals, the printed-by fields, the day range and
 * the date.
 */
public abstract class LanguageSelectionBinding extends ViewDataBinding {

    public final TextView summaryTotalPayText;
    public final TextView summaryDebitText;
    public final TextView summaryBonusText;
    public final TextView summaryNetPayText;
    public final TextView summaryPrintByText;
    public final TextView summaryPrintByNameText;
    public final TextView summaryDaysRangeText;
    public final TextView summaryDateText;

    /**
     * Subclasses must supply the eight text views in this parameter order. Each field is set once.
     */
    protected LanguageSelectionBinding(Object component, View root, int numBindings
            , TextView summaryTotalPayText, TextView summaryDebitText, TextView summaryBonusText
            , TextView summaryNetPayText, TextView summaryPrintByText, TextView summaryPrintByNameText
            , TextView summaryDaysRangeText, TextView summaryDateText) {
        super(component, root, numBindings);
        this.summaryTotalPayText = summaryTotalPayText;
        this.summaryDebitText = summaryDebitText;
        this.summaryBonusText = summaryBonusText;
        this.summaryNetPayText = summaryNetPayText;
        this.summaryPrintByText = summaryPrintByText;
        this.summaryPrintByNameText = summaryPrintByNameText;
        this.summaryDaysRangeText = summaryDaysRangeText;
        this.summaryDateText = summaryDateText;
    }

}
