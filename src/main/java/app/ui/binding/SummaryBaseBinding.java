/*
 * Holds final references to the views of a pay summary screen: twenty-seven TextViews, eight
 * LinearLayouts, one ScrollView and two ImageViews. A subclass locates these views and passes them
 * to the protected constructor. The constructor gives the root and binding component to
 * ViewDataBinding, then assigns each field once. Code that fills in a summary reads the fields
 * directly instead of searching the view tree by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The class is abstract, so it is only used through a subclass that supplies the views.
 */
public abstract class SummaryBaseBinding extends ViewDataBinding {
  /**
   * idTxt is the first view parameter even though it does not sort first by name. It is easy to
   * misplace when building the argument list alphabetically.
   */
  public final TextView idTxt;

  public final TextView basicPayMonthly;

  public final TextView bonusDetailNo1;

  public final TextView bonusMonthly;

  /**
   * This is one of only two ImageViews, the other being toolbarBackArrow. These are the two fields
   * that show an image rather than text.
   */
  public final ImageView companyLogoImage;

  public final TextView companyNameTxt;

  public final TextView dateSampleTxt;

  public final TextView dateTo;

  public final TextView debitDetailNo1;

  public final TextView debitMonthly;

  public final TextView endDateTxtRepTxt;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout headingsLayout;

  public final LinearLayout middleLayout;

  public final TextView monthlyPaySlipTitle;

  public final TextView nameTxt;

  public final TextView netPayDetailNo1;

  public final TextView payDetailNo1;

  public final TextView payabledayMonthly;

  public final TextView reportGenerateDateTxt;

  public final LinearLayout scrollViewLayout;

  /**
   * This is the only ScrollView among the fields. A subclass that casts its slot to the wrong
   * class fails at that cast, not here.
   */
  public final ScrollView scrollViewSummary;

  public final TextView startDateEtRepTxt;

  public final LinearLayout summaryContainerLayout;

  public final TextView summaryDaysRangeTxt;

  public final TextView summaryPrintByNameTxt;

  public final TextView summaryPrintByTxt;

  /**
   * daysLabelTxt is passed twenty-ninth, after summaryPrintByTxt and before toolbarBackArrow, so
   * like idTxt it sits out of name order.
   */
  public final TextView daysLabelTxt;

  public final ImageView toolbarBackArrow;

  public final LinearLayout toolbarLayout;

  public final TextView totalBonusSummaryTxt;

  public final TextView totalDebitSummaryTxt;

  public final TextView totalNetPayMonthly;

  public final TextView totalNetPaySummaryTxt;

  public final TextView totalPayEmpSummaryTxt;

  public final TextView totalPayMonthly;

  public final LinearLayout totalsPaysLayout;

  /**
   * A subclass must pass all thirty-eight views in exactly this order. The list is mostly
   * TextViews and LinearLayouts, so a swapped argument still compiles but fills the wrong field.
   * For example, companyNameTxt sits between companyLogoImage and dateSampleTxt.
   */
  protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTxt, TextView basicPayMonthly, TextView bonusDetailNo1, TextView bonusMonthly,
      ImageView companyLogoImage, TextView companyNameTxt, TextView dateSampleTxt, TextView dateTo,
      TextView debitDetailNo1, TextView debitMonthly, TextView endDateTxtRepTxt,
      LinearLayout footerLayout, LinearLayout headerLayout, LinearLayout headingsLayout,
      LinearLayout middleLayout, TextView monthlyPaySlipTitle, TextView nameTxt,
      TextView netPayDetailNo1, TextView payDetailNo1, TextView payabledayMonthly,
      TextView reportGenerateDateTxt, LinearLayout scrollViewLayout, ScrollView scrollViewSummary,
      TextView startDateEtRepTxt, LinearLayout summaryContainerLayout, TextView summaryDaysRangeTxt,
      TextView summaryPrintByNameTxt, TextView summaryPrintByTxt, TextView daysLabelTxt,
      ImageView toolbarBackArrow, LinearLayout toolbarLayout, TextView totalBonusSummaryTxt,
      TextView totalDebitSummaryTxt, TextView totalNetPayMonthly, TextView totalNetPaySummaryTxt,
      TextView totalPayEmpSummaryTxt, TextView totalPayMonthly, LinearLayout totalsPaysLayout) {
    // This call runs before any field is assigned, as Java requires. ViewDataBinding keeps the
    // root, which later serves as the binding's root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.idTxt = idTxt;
    this.basicPayMonthly = basicPayMonthly;
    this.bonusDetailNo1 = bonusDetailNo1;
    this.bonusMonthly = bonusMonthly;
    this.companyLogoImage = companyLogoImage;
    this.companyNameTxt = companyNameTxt;
    this.dateSampleTxt = dateSampleTxt;
    this.dateTo = dateTo;
    this.debitDetailNo1 = debitDetailNo1;
    this.debitMonthly = debitMonthly;
    this.endDateTxtRepTxt = endDateTxtRepTxt;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.headingsLayout = headingsLayout;
    this.middleLayout = middleLayout;
    this.monthlyPaySlipTitle = monthlyPaySlipTitle;
    this.nameTxt = nameTxt;
    this.netPayDetailNo1 = netPayDetailNo1;
    this.payDetailNo1 = payDetailNo1;
    this.payabledayMonthly = payabledayMonthly;
    this.reportGenerateDateTxt = reportGenerateDateTxt;
    this.scrollViewLayout = scrollViewLayout;
    this.scrollViewSummary = scrollViewSummary;
    this.startDateEtRepTxt = startDateEtRepTxt;
    this.summaryContainerLayout = summaryContainerLayout;
    this.summaryDaysRangeTxt = summaryDaysRangeTxt;
    this.summaryPrintByNameTxt = summaryPrintByNameTxt;
    this.summaryPrintByTxt = summaryPrintByTxt;
    this.daysLabelTxt = daysLabelTxt;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarLayout = toolbarLayout;
    this.totalBonusSummaryTxt = totalBonusSummaryTxt;
    this.totalDebitSummaryTxt = totalDebitSummaryTxt;
    this.totalNetPayMonthly = totalNetPayMonthly;
    this.totalNetPaySummaryTxt = totalNetPaySummaryTxt;
    this.totalPayEmpSummaryTxt = totalPayEmpSummaryTxt;
    this.totalPayMonthly = totalPayMonthly;
    // Each field is final and set once here, so a view that must change is changed in place, not
    // replaced.
    this.totalsPaysLayout = totalsPaysLayout;
  }
}
