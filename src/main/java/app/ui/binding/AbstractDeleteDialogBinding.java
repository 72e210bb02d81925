/*
 * Holds the delete dialog's two buttons and two texts in public final fields, set once by
 * DeleteDialogBinding from views it finds by id, so screen code reaches them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDeleteDialogBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button deleteButton;
    public final TextView discText;
    public final TextView detailsUploadText;

    /**
     * numBindings goes to ViewDataBinding as its count of observed fields; DeleteDialogBinding
     * passes zero.
     */
    protected AbstractDeleteDialogBinding(Object component, View root, int numBindings
            , Button cancelButton, Button deleteButton, TextView discText, TextView detailsUploadText) {
        super(component, root, numBindings);
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.discText = discText;
        this.detailsUploadText = detailsUploadText;
    }

}
