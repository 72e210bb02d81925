/*
 * Holds the home screen's drawer, app bar, toolbar, title, scroll area, navigation view, badge row
 * and footer image as public final fields. The constructor sets up the base binding first and then
 * only stores the views it receives. Each field is therefore fixed for the binding's lifetime, and
 * callers use the fields directly instead of searching the tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class HomeDrawerBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ConstraintLayout constraintLayout;

  public final DrawerLayout drawerLayout;

  public final ImageView footerHomeIlustration;

  public final NavigationView navView;

  public final LinearLayout premiumBadgeLayout;

  public final ScrollView scrollView;

  public final TextView titleTxt;

  public final Toolbar toolbar;

  /**
   * Views arrive in alphabetical field order, and the subclass casts each slot to the matching
   * type. Because most of these types differ, passing them in a mismatched order fails with a
   * ClassCastException during construction.
   */
  protected HomeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout constraintLayout, DrawerLayout drawerLayout,
      ImageView footerHomeIlustration, NavigationView navView, LinearLayout premiumBadgeLayout,
      ScrollView scrollView, TextView titleTxt, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.drawerLayout = drawerLayout;
    this.footerHomeIlustration = footerHomeIlustration;
    this.navView = navView;
    this.premiumBadgeLayout = premiumBadgeLayout;
    this.scrollView = scrollView;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
  }
}
