/*
 * Gives the profile screen's views to callers as public final fields. They are named by task: a
 * name and photo form, an email update form, a password update form, a password reset form and a
 * delete section. Alongside these are verification text, a PIN update button, the toolbar and an
 * ad frame. The constructor sets up the base binding before storing the twenty-five views, which
 * then stay fixed for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
  public final Button deleteButton;

  public final LinearLayout deleteFields;

  public final EditText emailField;

  public final EditText emailResetField;

  public final EditText nameField;

  public final EditText passwordField;

  public final EditText photoField;

  public final FrameLayout nativeAdFrame;

  /**
   * Bound to the view with id profile (slot 5), not to a title id; titleProfileText holds the
   * title_profile view instead.
   */
  public final TextView profileText;

  public final Button sendResetButton;

  public final LinearLayout sendResetFields;

  public final TextView titleProfileText;

  public final ImageView toolbarBackArrow;

  public final RelativeLayout toolbarLayout;

  public final TextView toolbarTitleText;

  /**
   * Holds the view with id update_admin_profile_btn_layout, slot 11. In slot order it sits between
   * the email form's container (slot 10) and its input (slot 12).
   */
  public final RelativeLayout adminProfileBtnLayout;

  public final Button updateEmailButton;

  public final LinearLayout updateEmailFields;

  public final Button updatePasswordButton;

  public final LinearLayout updatePasswordFields;

  public final Button updatePinButton;

  public final Button updateProfileButton;

  public final LinearLayout updateProfileFields;

  public final Button verifyEmailButton;

  public final TextView verifyText;

  /**
   * Takes twenty-five views in a fixed order that the subclass argument list must mirror. Many
   * share the Button, EditText or LinearLayout types, so a swap compiles and only shows up as the
   * wrong view at run time.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteButton, LinearLayout deleteFields, EditText emailField, EditText emailResetField,
      EditText nameField, EditText passwordField, EditText photoField, FrameLayout nativeAdFrame,
      TextView profileText, Button sendResetButton, LinearLayout sendResetFields,
      TextView titleProfileText, ImageView toolbarBackArrow, RelativeLayout toolbarLayout,
      TextView toolbarTitleText, RelativeLayout adminProfileBtnLayout, Button updateEmailButton,
      LinearLayout updateEmailFields, Button updatePasswordButton, LinearLayout updatePasswordFields,
      Button updatePinButton, Button updateProfileButton, LinearLayout updateProfileFields,
      Button verifyEmailButton, TextView verifyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.deleteFields = deleteFields;
    this.emailField = emailField;
    this.emailResetField = emailResetField;
    this.nameField = nameField;
    this.passwordField = passwordField;
    this.photoField = photoField;
    this.nativeAdFrame = nativeAdFrame;
    this.profileText = profileText;
    this.sendResetButton = sendResetButton;
    this.sendResetFields = sendResetFields;
    this.titleProfileText = titleProfileText;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitleText = toolbarTitleText;
    this.adminProfileBtnLayout = adminProfileBtnLayout;
    this.updateEmailButton = updateEmailButton;
    this.updateEmailFields = updateEmailFields;
    this.updatePasswordButton = updatePasswordButton;
    this.updatePasswordFields = updatePasswordFields;
    this.updatePinButton = updatePinButton;
    this.updateProfileButton = updateProfileButton;
    this.updateProfileFields = updateProfileFields;
    this.verifyEmailButton = verifyEmailButton;
    this.verifyText = verifyText;
  }
}
