package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the done button and the native ad container. Callers reach them as fields instead
 * of through id lookup.
 */
public abstract class CongratsBinding extends ViewDataBinding {
  public final Button doneBtn;

  public final FrameLayout nativeAdFrameLayout;

  protected CongratsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button doneBtn, FrameLayout nativeAdFrameLayout) {
    // The parent must be initialised before either view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.nativeAdFrameLayout = nativeAdFrameLayout;
  }
}
