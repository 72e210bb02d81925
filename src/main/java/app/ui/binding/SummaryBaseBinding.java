package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the summary screen's views. Fields are not alphabetical; their order is what the
 * constructor's parameter list follows.
 */
public abstract class SummaryBaseBinding extends ViewDataBinding {
  public final TextView a4SummaryAmountTxt;

  public final TextView a4SummarySubtitleTxt;

  public final TextView a4SummaryTimeTxt;

  public final TextView amountInWordTxt;

  public final ImageView clietLogoImg;

  public final TextView summaryTxt1;

  public final TextView fixtedSalaryTxt;

  public final TextView fixtedSalaryTxt2;

  public final TextView summaryTxt2;

  public final TextView summaryTxt3;

  public final TextView incentivesTxt;

  public final LinearLayout summaryLayout1;

  public final LinearLayout summaryLayout2;

  public final LinearLayout summaryLayout3;

  public final LinearLayout summaryLayout4;

  public final TextView pfTxt2;

  public final TextView salaryPaidTxt;

  public final TextView summaryTxt4;

  public final TextView summarytitleTxt;

  public final TextView summarytitleTxt2;

  public final TextView totalOtHoursTxt;

  public final LinearLayout summaryLayout5;

  public final ScrollView summaryScrollView;

  public final TextView summaryTxt5;

  public final LinearLayout summaryLayout6;

  public final TextView summaryTxt6;

  public final TextView summaryTxt7;

  public final TextView summaryTxt8;

  public final TextView summaryTxt9;

  public final ImageView summaryImg;

  public final LinearLayout summaryLayout7;

  public final TextView summaryTxt10;

  public final TextView summaryTxt11;

  public final TextView summaryTxt12;

  public final TextView summaryTxt13;

  public final TextView summaryTxt14;

  public final TextView summaryTxt15;

  public final LinearLayout summaryLayout8;

  /**
   * A subclass must pass all thirty-eight views in exactly this order. The list is mostly
   * TextViews and LinearLayouts, so a swapped argument still compiles but fills the wrong field.
   * For example, summaryTxt1 sits between clietLogoImg and fixtedSalaryTxt.
   */
  protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a4SummaryAmountTxt, TextView a4SummarySubtitleTxt, TextView a4SummaryTimeTxt,
      TextView amountInWordTxt, ImageView clietLogoImg, TextView summaryTxt1,
      TextView fixtedSalaryTxt, TextView fixtedSalaryTxt2, TextView summaryTxt2,
      TextView summaryTxt3, TextView incentivesTxt, LinearLayout summaryLayout1,
      LinearLayout summaryLayout2, LinearLayout summaryLayout3, LinearLayout summaryLayout4,
      TextView pfTxt2, TextView salaryPaidTxt, TextView summaryTxt4, TextView summarytitleTxt,
      TextView summarytitleTxt2, TextView totalOtHoursTxt, LinearLayout summaryLayout5,
      ScrollView summaryScrollView, TextView summaryTxt5, LinearLayout summaryLayout6,
      TextView summaryTxt6, TextView summaryTxt7, TextView summaryTxt8, TextView summaryTxt9,
      ImageView summaryImg, LinearLayout summaryLayout7, TextView summaryTxt10,
      TextView summaryTxt11, TextView summaryTxt12, TextView summaryTxt13, TextView summaryTxt14,
      TextView summaryTxt15, LinearLayout summaryLayout8) {
    // The parent has to be initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.a4SummaryAmountTxt = a4SummaryAmountTxt;
    this.a4SummarySubtitleTxt = a4SummarySubtitleTxt;
    this.a4SummaryTimeTxt = a4SummaryTimeTxt;
    this.amountInWordTxt = amountInWordTxt;
    // The field names clietLogoImg and fixtedSalaryTxt are kept as spelled, so callers must use
    // these exact names.
    this.clietLogoImg = clietLogoImg;
    this.summaryTxt1 = summaryTxt1;
    this.fixtedSalaryTxt = fixtedSalaryTxt;
    this.fixtedSalaryTxt2 = fixtedSalaryTxt2;
    this.summaryTxt2 = summaryTxt2;
    this.summaryTxt3 = summaryTxt3;
    this.incentivesTxt = incentivesTxt;
    this.summaryLayout1 = summaryLayout1;
    this.summaryLayout2 = summaryLayout2;
    this.summaryLayout3 = summaryLayout3;
    this.summaryLayout4 = summaryLayout4;
    this.pfTxt2 = pfTxt2;
    this.salaryPaidTxt = salaryPaidTxt;
    this.summaryTxt4 = summaryTxt4;
    this.summarytitleTxt = summarytitleTxt;
    this.summarytitleTxt2 = summarytitleTxt2;
    this.totalOtHoursTxt = totalOtHoursTxt;
    this.summaryLayout5 = summaryLayout5;
    this.summaryScrollView = summaryScrollView;
    this.summaryTxt5 = summaryTxt5;
    this.summaryLayout6 = summaryLayout6;
    this.summaryTxt6 = summaryTxt6;
    this.summaryTxt7 = summaryTxt7;
    this.summaryTxt8 = summaryTxt8;
    this.summaryTxt9 = summaryTxt9;
    this.summaryImg = summaryImg;
    this.summaryLayout7 = summaryLayout7;
    this.summaryTxt10 = summaryTxt10;
    this.summaryTxt11 = summaryTxt11;
    this.summaryTxt12 = summaryTxt12;
    this.summaryTxt13 = summaryTxt13;
    this.summaryTxt14 = summaryTxt14;
    this.summaryTxt15 = summaryTxt15;
    this.summaryLayout8 = summaryLayout8;
  }
}
