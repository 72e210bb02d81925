/*
 * Keeps final references to thirty-one views of the purchase screen, each assigned once in the
 * constructor. A subclass finds the views and passes them in a fixed order. The base
 * ViewDataBinding receives the component, the root and the count of observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PurchaseBindingBase extends ViewDataBinding {
    /**
     * The only layout-typed field here; every other field is a TextView, an ImageView or a Button.
     */
    @NonNull
    public final FrameLayout about;

    @NonNull
    public final TextView basicText;

    @NonNull
    public final TextView lifeTimeDiscText;

    @NonNull
    public final TextView lifeTimePerMonthText;

    @NonNull
    public final TextView lifeTimePriceText;

    @NonNull
    public final TextView lifeTimeTrialText;

    /**
     * lifetimePurchaseBtn, oneyearPurchaseBtn and sixMonthPurchaseBtn are ImageView, not Button;
     * premiumBtn and restoreBtn are the only Button fields.
     */
    @NonNull
    public final ImageView lifetimePurchaseBtn;

    @NonNull
    public final TextView lifetimeTxt;

    @NonNull
    public final TextView oneYearDiscTxt;

    @NonNull
    public final TextView oneYearPerMonthTxt;

    @NonNull
    public final TextView oneYearPriceTxt;

    @NonNull
    public final TextView oneYearTxt;

    @NonNull
    public final ImageView oneyearPurchaseBtn;

    @NonNull
    public final Button premiumBtn;

    @NonNull
    public final Button restoreBtn;

    @NonNull
    public final TextView save25Txt;

    @NonNull
    public final TextView saveTxt;

    @NonNull
    public final ImageView sixMonthPurchaseBtn;

    @NonNull
    public final TextView sixMonthTrialTxt;

    @NonNull
    public final TextView sixMonthTxt;

    /**
     * The name follows the id sixe_month_disc_txt, so renaming the field alone leaves the id and
     * the subclass's table unchanged.
     */
    @NonNull
    public final TextView sixeMonthDiscTxt;

    /**
     * textView4 to textView11 carry only their ids as names. The constructor takes textView10 and
     * textView11 before textView4 because its parameters are in string order.
     */
    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView threeMonthPriceTxt;

    @NonNull
    public final TextView threeMonthsPerMonthTxt;

    /**
     * Takes thirty-one view parameters, most of them TextView, so a mismatch between this order
     * and the subclass's super call still compiles but wires the wrong view.
     */
    protected PurchaseBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout about, TextView basicText, TextView lifeTimeDiscText,
        TextView lifeTimePerMonthText, TextView lifeTimePriceText, TextView lifeTimeTrialText,
        ImageView lifetimePurchaseBtn, TextView lifetimeTxt, TextView oneYearDiscTxt,
        TextView oneYearPerMonthTxt, TextView oneYearPriceTxt, TextView oneYearTxt,
        ImageView oneyearPurchaseBtn, Button premiumBtn, Button restoreBtn, TextView save25Txt,
        TextView saveTxt, ImageView sixMonthPurchaseBtn, TextView sixMonthTrialTxt,
        TextView sixMonthTxt, TextView sixeMonthDiscTxt, TextView textView10, TextView textView11,
        TextView textView4, TextView textView5, TextView textView6, TextView textView7,
        TextView textView8, TextView textView9, TextView threeMonthPriceTxt,
        TextView threeMonthsPerMonthTxt) {
        // Hands the component, the root and the observed-field count to ViewDataBinding before any
        // field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.basicText = basicText;
        this.lifeTimeDiscText = lifeTimeDiscText;
        this.lifeTimePerMonthText = lifeTimePerMonthText;
        this.lifeTimePriceText = lifeTimePriceText;
        this.lifeTimeTrialText = lifeTimeTrialText;
        this.lifetimePurchaseBtn = lifetimePurchaseBtn;
        this.lifetimeTxt = lifetimeTxt;
        this.oneYearDiscTxt = oneYearDiscTxt;
        this.oneYearPerMonthTxt = oneYearPerMonthTxt;
        this.oneYearPriceTxt = oneYearPriceTxt;
        this.oneYearTxt = oneYearTxt;
        this.oneyearPurchaseBtn = oneyearPurchaseBtn;
        this.premiumBtn = premiumBtn;
        this.restoreBtn = restoreBtn;
        this.save25Txt = save25Txt;
        this.saveTxt = saveTxt;
        this.sixMonthPurchaseBtn = sixMonthPurchaseBtn;
        this.sixMonthTrialTxt = sixMonthTrialTxt;
        this.sixMonthTxt = sixMonthTxt;
        this.sixeMonthDiscTxt = sixeMonthDiscTxt;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.threeMonthPriceTxt = threeMonthPriceTxt;
        this.threeMonthsPerMonthTxt = threeMonthsPerMonthTxt;
    }

}
