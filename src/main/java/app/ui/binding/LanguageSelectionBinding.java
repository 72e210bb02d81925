/*
 * Keeps the language dialog's eight TextViews in public final fields, written once by a subclass
 * constructor that also passes the root and numBindings to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holder for the language dialog's texts: the title and the seven language buttons.
 */
public abstract class LanguageSelectionBinding extends ViewDataBinding {

    public final TextView arabicBtn;
    public final TextView englishBtn;
    public final TextView hindiBtn;
    public final TextView malayBtn;
    public final TextView portugueseBtn;
    public final TextView titleText;
    public final TextView thaiBtn;
    public final TextView urduBtn;

    /**
     * Every parameter is a TextView, so arguments out of order compile yet fill the wrong fields;
     * note that titleText sits between portugueseBtn and thaiBtn.
     */
    protected LanguageSelectionBinding(Object component, View root, int numBindings
            , TextView arabicBtn, TextView englishBtn, TextView hindiBtn
            , TextView malayBtn, TextView portugueseBtn, TextView titleText
            , TextView thaiBtn, TextView urduBtn) {
        super(component, root, numBindings);
        this.arabicBtn = arabicBtn;
        this.englishBtn = englishBtn;
        this.hindiBtn = hindiBtn;
        this.malayBtn = malayBtn;
        this.portugueseBtn = portugueseBtn;
        this.titleText = titleText;
        this.thaiBtn = thaiBtn;
        this.urduBtn = urduBtn;
    }

}
