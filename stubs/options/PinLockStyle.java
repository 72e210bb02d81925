// Stand-in for the lock-screen library's keypad style (options.PinLockStyle): a small local
// replacement holding the look PinLockAdapter applies to its buttons. Sizes are in pixels; a null
// drawable keeps the one the item layout gives.
package options;

import android.graphics.drawable.Drawable;

public class PinLockStyle {

    private final boolean showDeleteButton;
    private final Drawable deleteButtonDrawable;
    private final int deleteButtonColor;
    private final int deleteButtonWidth;
    private final int deleteButtonHeight;
    private final Drawable buttonBackgroundDrawable;
    private final float textSize;
    private final int buttonSize;

    public PinLockStyle(boolean showDeleteButton, Drawable deleteButtonDrawable, int deleteButtonColor,
                        int deleteButtonWidth, int deleteButtonHeight, Drawable buttonBackgroundDrawable,
                        float textSize, int buttonSize) {
        this.showDeleteButton = showDeleteButton;
        this.deleteButtonDrawable = deleteButtonDrawable;
        this.deleteButtonColor = deleteButtonColor;
        this.deleteButtonWidth = deleteButtonWidth;
        this.deleteButtonHeight = deleteButtonHeight;
        this.buttonBackgroundDrawable = buttonBackgroundDrawable;
        this.textSize = textSize;
        this.buttonSize = buttonSize;
    }

    public boolean isShowDeleteButton() {
        return showDeleteButton;
    }

    public Drawable getDeleteButtonDrawable() {
        return deleteButtonDrawable;
    }

    public int getDeleteButtonColor() {
        return deleteButtonColor;
    }

    public int getDeleteButtonWidth() {
        return deleteButtonWidth;
    }

    public int getDeleteButtonHeight() {
        return deleteButtonHeight;
    }

    public Drawable getButtonBackgroundDrawable() {
        return buttonBackgroundDrawable;
    }

    /** Text size of the digits, in pixels. */
    public float getTextSize() {
        return textSize;
    }

    public int getButtonSize() {
        return buttonSize;
    }
}
