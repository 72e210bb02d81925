/*
 * Holds a report file row's name text, path text and icon as public final fields, plus the item
 * they show; the subclass stores that item in setItem and renders it during binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvivia.tech.employee.models.ReportFileItem;

public abstract class ReportFileItemBinding extends ViewDataBinding {
  public final TextView fileNameText;

  public final TextView filePathText;

  public final ImageView fileIcon;

  /**
   * Null until setItem is called.
   */
  protected ReportFileItem mItem;

  protected ReportFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileNameText, TextView filePathText, ImageView fileIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileNameText = fileNameText;
    this.filePathText = filePathText;
    this.fileIcon = fileIcon;
  }

  public abstract void setItem(ReportFileItem item);
}
