/*
 * Keeps the reset-password screen's email field, send button and ad frame in public final fields,
 * written once by ResetPasswordBinding from views it looks up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractResetPasswordBinding extends ViewDataBinding {

    /**
     * Typed as AppCompatEditText, so the layout's email_et view must be that class or a subclass
     * of it.
     */
    public final AppCompatEditText emailEditText;
    public final FrameLayout nativeAdFrameLayout;
    public final Button resetSendButton;

    protected AbstractResetPasswordBinding(Object component, View root, int numBindings
            , AppCompatEditText emailEditText, FrameLayout nativeAdFrameLayout, Button resetSendButton) {
        super(component, root, numBindings);
        this.emailEditText = emailEditText;
        this.nativeAdFrameLayout = nativeAdFrameLayout;
        this.resetSendButton = resetSendButton;
    }

}
