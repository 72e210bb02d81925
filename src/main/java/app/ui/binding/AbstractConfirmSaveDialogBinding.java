package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holder for confirm-save dialog views. Note that cancelButton is a TextView, not a Button.
 */
public abstract class AbstractConfirmSaveDialogBinding extends ViewDataBinding {

    public final TextView cancelButton;
    public final TextView detailsText;
    public final ImageView headerImage;

    /**
     * Stores the three views in the order they are given.
     */
    protected AbstractConfirmSaveDialogBinding(Object component, View root, int numBindings
            , TextView cancelButton, TextView detailsText, ImageView headerImage) {
        super(component, root, numBindings);
        this.cancelButton = cancelButton;
        this.detailsText = detailsText;
        this.headerImage = headerImage;
    }

}
