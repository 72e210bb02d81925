/*
 * Supplies a PIN keypad to a RecyclerView as number cells plus a delete cell in the last position.
 * Every values array is passed through withEmptySlot, which for ten values puts -1 at index 9;
 * bindNumberButton hides that cell and sets each other value as the button's text and tag. Number
 * clicks report the tag through PinClickListener, and delete clicks and long clicks go to
 * DeleteActionListener. style and pinLength are read both when holders are created and when they
 * are bound, so style must be set before a delete holder is created, and neither setStyle nor
 * setPinLength redraws the keypad.
 */
package com.quaritec.lockscreen.andrognito.pinlockview;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import options.PinLockStyle;
import resources.R;

public class PinLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Press animation length in milliseconds, read each time createPressAnimation runs.
     */
    private int animationDuration = 150;

    /**
     * Applied only when number holders are created, so a later setTypeface does not restyle
     * buttons that already exist.
     */
    private Typeface typeface = null;

    private PinLockStyle style;

    /**
     * After withEmptySlot the default is 1 to 9, -1, 0: eleven entries for positions 0 to 10.
     */
    private int[] buttonValues = withEmptySlot(new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 0});
    private PinClickListener pinClickListener;
    private DeleteActionListener deleteActionListener;
    /**
     * Number of digits already entered; 0 hides the delete icon in bindDeleteView.
     */
    private int pinLength;

    private void bindDeleteView(DeleteViewHolder holder) {

        if (holder != null) {

            // The icon shows only while the PIN has digits to delete. Style must be non-null here,
            // unlike in bindNumberButton.
            if (style.isShowDeleteButton() && pinLength > 0) {

                holder.deleteIcon.setVisibility(View.VISIBLE);
                if (style.getDeleteButtonDrawable() != null) {
                    holder.deleteIcon.setImageDrawable(style.getDeleteButtonDrawable());
                }
                holder.deleteIcon.setColorFilter(style.getDeleteButtonColor(), PorterDuff.Mode.SRC_ATOP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.getDeleteButtonWidth(),
                        style.getDeleteButtonHeight());
                holder.deleteIcon.setLayoutParams(params);
            } else {
                holder.deleteIcon.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Position 9 is the blank slot and is hidden. Positions 0 to 8 and 10 show
     * buttonValues[position], e.g. position 10 shows 0 and gets tag 0.
     */
    private void bindNumberButton(NumberViewHolder holder, int position) {
        if (holder != null) {
            if (position == 9) {
                holder.numberButton.setVisibility(View.GONE);
            } else {
                holder.numberButton.setText(String.valueOf(buttonValues[position]));
                holder.numberButton.setVisibility(View.VISIBLE);
                holder.numberButton.setTag(buttonValues[position]);
            }

            // Background and size apply to every number cell, including the hidden one; with a
            // null style the layout's own sizing stays.
            if (style != null) {

                if (style.getButtonBackgroundDrawable() != null) {
                    holder.numberButton.setBackground(style.getButtonBackgroundDrawable());
                }
                holder.numberButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(style.getButtonSize(),
                        style.getButtonSize());
                holder.numberButton.setLayoutParams(params);
            }

        }
    }

    /**
     * Copies the values into an array one longer. Trace for {1..9, 0}: i = 0 to 8 copy 1 to 9,
     * then i = 9 writes -1 at index 9 and 0 at index 10. With fewer than ten inputs, no -1 is
     * written.
     */
    private int[] withEmptySlot(int[] buttonValues) {

        int[] result = new int[buttonValues.length + 1];

        for (int i = 0; i < buttonValues.length; i++) {

            if (i < 9) {
                result[i] = buttonValues[i];
            } else {
                result[i] = -1;  // Empty slot
                result[i + 1] = buttonValues[i];
            }
        }

        return result;
    }

    /**
     * Scales from 75% to full size around the view's centre, and fillAfter keeps the full-size end
     * state; a new Animation is built for each touch.
     */
    private Animation createPressAnimation() {
        Animation pressAnimation = new ScaleAnimation(0.75f, 1.0f, 0.75f, 1.0f,
                Animation.RELATIVE_TO_SELF
                , 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pressAnimation.setDuration(animationDuration);
        pressAnimation.setFillAfter(true);
        return pressAnimation;
    }

    public void setStyle(PinLockStyle style) {
        this.style = style;
    }

    /**
     * The keypad expects ten values in display order, which become eleven slots once the blank is
     * added.
     */
    public void setButtonValues(int[] buttonValues) {
        this.buttonValues = withEmptySlot(buttonValues);
        notifyDataSetChanged();
    }

    public void setDeleteActionListener(DeleteActionListener deleteActionListener) {
        this.deleteActionListener = deleteActionListener;
    }

    public void setPinClickListener(PinClickListener pinClickListener) {
        this.pinClickListener = pinClickListener;
    }

    /**
     * Does not notify the adapter, so the delete icon changes only when the delete cell is
     * rebound.
     */
    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public interface PinClickListener {
        void onPinClick(int pin);
    }

    public interface DeleteActionListener {
        void onDeleteClick();

        void onDeleteLongClick();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The casts depend on onCreateViewHolder building NumberViewHolder for type 0 and
        // DeleteViewHolder for every other type.
        if (holder.getItemViewType() == 0) {
            bindNumberButton((NumberViewHolder) holder, position);
        } else if (holder.getItemViewType() == 1) {
            bindDeleteView((DeleteViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v;
        if (viewType == 0) {
            v = layoutInflater.inflate(R.layout.listitem_pinlockview_button, parent, false);
            holder = new NumberViewHolder(v, typeface);
        } else {
            v = layoutInflater.inflate(R.layout.listitem_pinlockview_delete_button, parent, false);
            holder = new DeleteViewHolder(v);
        }
        return holder;
    }

    // Eleven keypad slots followed by the delete button
    @Override
    public int getItemCount() {
        return 12;
    }

    public class NumberViewHolder extends RecyclerView.ViewHolder {

        Button numberButton;

        public NumberViewHolder(View itemView, Typeface typeface) {
            super(itemView);
            this.numberButton = itemView.findViewById(R.id.button_id);
            if (typeface != null) {
                numberButton.setTypeface(typeface);
            }
            numberButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pinClickListener != null) {
                        pinClickListener.onPinClick((Integer) v.getTag());
                    }
                }
            });

            numberButton.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // Returns false so the touch is not consumed and the click listener still
                    // fires.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        numberButton.startAnimation(createPressAnimation());
                    }

                    return false;
                }
            });

        }

    }

    public class DeleteViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteIcon;
        LinearLayout container;

        /**
         * style is dereferenced here, so it must be set before this holder is created. The
         * listeners are attached only if, at creation, the delete button is shown and pinLength is
         * above 0; rebinding does not repeat this check.
         */
        public DeleteViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.button_id);
            deleteIcon = itemView.findViewById(R.id.deleteIcon);

            if (style.isShowDeleteButton() && pinLength > 0) {

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteActionListener != null) {
                        deleteActionListener.onDeleteClick();
                    }
                }
            });

                container.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (deleteActionListener != null) {
                            deleteActionListener.onDeleteLongClick();
                        }
                        // Returning true consumes the long press, so no short click is delivered
                        // for it as well.
                        return true;
                    }
                });

                container.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            container.startAnimation(createPressAnimation());
                        }

                        return false;
                    }
                });

            }

        }

    }
}
