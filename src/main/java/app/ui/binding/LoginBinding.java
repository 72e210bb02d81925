/*
 * Holds the login screen's views as public final fields. These are the root and form containers,
 * the header and profile images, labelled email and password inputs with a show-password toggle,
 * and buttons for login, forgotten password, sign-in and admin registration. The constructor runs
 * the base binding setup first and then stores each view it receives, so the fields are fixed once
 * built and callers reach them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginBinding extends ViewDataBinding {
  public final LinearLayout formLayout;

  public final AppCompatTextView companyNameTxt;

  public final AppCompatEditText emailEt;

  public final AppCompatTextView emailEtLabel;

  public final Button forgetPassBtn;

  public final SignInButton googleSignBtn;

  public final ImageView headerImage;

  public final Button loginBtn;

  /**
   * Holds the inflated tree's root view, which the subclass takes from slot 0.
   */
  public final RelativeLayout rootLayout;

  public final TextInputEditText passEt;

  public final AppCompatTextView passwordEtLabel;

  public final ImageView profile;

  public final Button registerAdminBtn;

  public final ImageView showPassBtn;

  /**
   * Parameter order is neither alphabetical nor slot order, and the subclass matches it argument
   * by argument, so both lists must change together.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout formLayout, AppCompatTextView companyNameTxt, AppCompatEditText emailEt,
      AppCompatTextView emailEtLabel, Button forgetPassBtn, SignInButton googleSignBtn,
      ImageView headerImage, Button loginBtn, RelativeLayout rootLayout, TextInputEditText passEt,
      AppCompatTextView passwordEtLabel, ImageView profile, Button registerAdminBtn,
      ImageView showPassBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.companyNameTxt = companyNameTxt;
    this.emailEt = emailEt;
    this.emailEtLabel = emailEtLabel;
    this.forgetPassBtn = forgetPassBtn;
    this.googleSignBtn = googleSignBtn;
    this.headerImage = headerImage;
    this.loginBtn = loginBtn;
    this.rootLayout = rootLayout;
    this.passEt = passEt;
    this.passwordEtLabel = passwordEtLabel;
    this.profile = profile;
    this.registerAdminBtn = registerAdminBtn;
    this.showPassBtn = showPassBtn;
  }
}
