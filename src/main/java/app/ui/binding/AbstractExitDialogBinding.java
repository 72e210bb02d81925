package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holder for the exit dialog views. It has the same buttons and texts as the delete dialog,
 * plus an ad frame.
 */
public abstract class AbstractExitDialogBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button deleteButton;
    public final TextView discText;
    public final FrameLayout nativeAdFrameLayout;
    public final TextView detailsUploadText;

    /**
     * Stores the five views in the order they are given. numBindings is passed through unchanged.
     */
    protected AbstractExitDialogBinding(Object component, View root, int numBindings
            , Button cancelButton, Button deleteButton, TextView discText, FrameLayout nativeAdFrameLayout, TextView detailsUploadText) {
        super(component, root, numBindings);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.discText = discText;
        this.nativeAdFrameLayout = nativeAdFrameLayout;
        this.detailsUploadText = detailsUploadText;
    }

}
