/*
 * Holds the views of the payslip report layout as public final fields. Each field is set once, in
 * the constructor, and never changes afterwards. The class keeps no variables and runs no binding
 * logic of its own. It passes the binding component, root view and field count up to
 * ViewDataBinding and stores the views it receives. PayslipReportBindingImpl resolves those views
 * from the inflated layout and calls this constructor with them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Data binding for the payslip report layout. Parent class of
 * {@link PayslipReportBindingImpl}.
 */
public abstract class PayslipReportBinding extends ViewDataBinding {

  /**
   * Every view is passed in already resolved and stored in a final field, so the binding never
   * looks a view up again. The parameter names follow the layout ids, while the fields use other
   * names. For example, attendance goes into attendanceTitle, startDateEtRep into startDateText
   * and textView26 into daysWorkedLabel. When a parameter is added or reordered, the argument
   * list in PayslipReportBindingImpl has to change in the same place, because the arguments are
   * matched by position only.
   */
  protected PayslipReportBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateAdmin, TextView attendance, LinearLayout attendanceItemLayout, TextView basicPay, TextView basicPayTxtRep, LinearLayout bodyPortionPayslip, TextView bonus, TextView bonusDetailNo1, ImageView companyLogoImage, TextView companyNameTxt, TextView date, TextView debit, TextView debitDetailNo1, TextView designEmpTxtRep, TextView empIdRepTxt, TextView empNameRepTxt, TextView endDateTxtRep, TextView finalReportAbsentTotal, TextView finalReportDoublesTotal, TextView finalReportHalfdayTotal, TextView finalReportLeaveTotal, TextView finalReportOvertimeTotal, TextView finalReportPresentTotal, TextView finalReportTotalDays, LinearLayout footerLayout, TextView halfNo1, LinearLayout headerLayout, ConstraintLayout headerPortionPayslip, LinearLayout middleLayout, TextView monthlyPayLabel, TextView monthlyPayTxtRep, TextView netPay, TextView netPayDetailNo1, TextView overtimesNo1, RelativeLayout payScreenTopLayoutsPayslip, TextView pay, TextView payDetailNo1, TextView payslip, TextView phoneNoEmpTxtRep, TextView presentsNo1, TextView reportAdminNameTxt, TextView reportDesignTxt, TextView reportGenerateDateTxt, CircleImageView reportProfileEmp, ScrollView scrollView, LinearLayout scrollViewLayout, TextView startDateEtRep, TextView textView26, TextView to, ImageView toolbarBackArrow, LinearLayout toolbarLayout, TextView totalBonusTxt, TextView totalDebitTxt, TextView totalNetPayTxt, TextView totalPayEmpTxt, LinearLayout totalsAttendanceLayout, LinearLayout totalsPaysLayout) {
    // The third argument is the number of observable local fields the binding tracks;
    // PayslipReportBindingImpl passes 0, so there are none to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so each must be assigned exactly once here or the class does not
    // compile. The order of these assignments does not matter; only which parameter goes to which
    // field does.
    this.dateAdmin = dateAdmin;
    this.attendanceTitle = attendance;
    this.attendanceItemLayout = attendanceItemLayout;
    this.basicPayLabel = basicPay;
    this.basicPayValue = basicPayTxtRep;
    this.bodyLayout = bodyPortionPayslip;
    this.bonusLabel = bonus;
    this.bonusDetail = bonusDetailNo1;
    this.companyLogo = companyLogoImage;
    this.companyName = companyNameTxt;
    this.date = date;
    this.debitLabel = debit;
    this.debitDetail = debitDetailNo1;
    this.designationText = designEmpTxtRep;
    this.empIdText = empIdRepTxt;
    this.empNameText = empNameRepTxt;
    this.endDateText = endDateTxtRep;
    this.absentTotal = finalReportAbsentTotal;
    this.doublesTotal = finalReportDoublesTotal;
    this.halfDayTotal = finalReportHalfdayTotal;
    this.leaveTotal = finalReportLeaveTotal;
    this.overtimeTotal = finalReportOvertimeTotal;
    this.presentTotal = finalReportPresentTotal;
    this.totalDays = finalReportTotalDays;
    this.footerLayout = footerLayout;
    this.halfDayCount = halfNo1;
    this.headerLayout = headerLayout;
    this.headerPortion = headerPortionPayslip;
    this.middleLayout = middleLayout;
    this.monthlyPayLabel = monthlyPayLabel;
    this.monthlyPayValue = monthlyPayTxtRep;
    this.netPayLabel = netPay;
    this.netPayDetail = netPayDetailNo1;
    this.overtimeCount = overtimesNo1;
    // This RelativeLayout parameter comes from slot 0 of the bindings array. VIEWS_WITH_IDS never
    // assigns slot 0, because it holds the layout's root view.
    this.rootLayout = payScreenTopLayoutsPayslip;
    this.payLabel = pay;
    this.payDetail = payDetailNo1;
    this.payslipTitle = payslip;
    this.phoneText = phoneNoEmpTxtRep;
    this.presentsCount = presentsNo1;
    this.reportAdminName = reportAdminNameTxt;
    this.reportDesign = reportDesignTxt;
    this.reportGenerateDate = reportGenerateDateTxt;
    this.reportProfileImage = reportProfileEmp;
    this.scrollView = scrollView;
    this.scrollViewLayout = scrollViewLayout;
    this.startDateText = startDateEtRep;
    this.daysWorkedLabel = textView26;
    this.toLabel = to;
    this.toolbarBackArrow = toolbarBackArrow;
    this.toolbarLayout = toolbarLayout;
    this.totalBonus = totalBonusTxt;
    this.totalDebit = totalDebitTxt;
    this.totalNetPay = totalNetPayTxt;
    this.totalPayEmp = totalPayEmpTxt;
    this.totalsAttendanceLayout = totalsAttendanceLayout;
    this.totalsPaysLayout = totalsPaysLayout;
  }
  /**
   * Filled from slot 55, the view with id Date_admin. PayslipReportBindingImpl sets the slot for
   * every field and casts each slot to the type declared here.
   */
  public final TextView dateAdmin;
  public final TextView attendanceTitle;
  public final LinearLayout attendanceItemLayout;
  public final TextView basicPayLabel;
  public final TextView basicPayValue;
  public final LinearLayout bodyLayout;
  public final TextView bonusLabel;
  public final TextView bonusDetail;
  public final ImageView companyLogo;
  public final TextView companyName;
  /**
   * Holds the view with id date (slot 24), not a date value. It is a different view from
   * startDateText, endDateText and reportGenerateDate.
   */
  public final TextView date;
  public final TextView debitLabel;
  public final TextView debitDetail;
  public final TextView designationText;
  public final TextView empIdText;
  public final TextView empNameText;
  public final TextView endDateText;
  /**
   * These seven fields hold the final_report views, from slots 34, 36, 38 to 41 and 52.
   */
  public final TextView absentTotal;
  public final TextView doublesTotal;
  public final TextView halfDayTotal;
  public final TextView leaveTotal;
  public final TextView overtimeTotal;
  public final TextView presentTotal;
  public final TextView totalDays;
  public final LinearLayout footerLayout;
  /**
   * Holds half_no_1 (slot 35). halfDayCount and halfDayTotal are two different views, as are
   * presentsCount and presentTotal, and overtimeCount and overtimeTotal.
   */
  public final TextView halfDayCount;
  public final LinearLayout headerLayout;
  public final ConstraintLayout headerPortion;
  public final LinearLayout middleLayout;
  public final TextView monthlyPayLabel;
  public final TextView monthlyPayValue;
  public final TextView netPayLabel;
  public final TextView netPayDetail;
  public final TextView overtimeCount;
  /**
   * Declared as RelativeLayout, so the root of the inflated layout must be a RelativeLayout.
   * Otherwise the cast in PayslipReportBindingImpl throws ClassCastException when the binding is
   * created.
   */
  public final RelativeLayout rootLayout;
  public final TextView payLabel;
  public final TextView payDetail;
  public final TextView payslipTitle;
  public final TextView phoneText;
  public final TextView presentsCount;
  public final TextView reportAdminName;
  public final TextView reportDesign;
  public final TextView reportGenerateDate;
  /**
   * Typed as CircleImageView from the hdodenhof library, so report_profile_emp in the layout must
   * be that view class for the cast to succeed.
   */
  public final CircleImageView reportProfileImage;
  public final ScrollView scrollView;
  public final LinearLayout scrollViewLayout;
  public final TextView startDateText;
  public final TextView daysWorkedLabel;
  public final TextView toLabel;
  public final ImageView toolbarBackArrow;
  public final LinearLayout toolbarLayout;
  /**
   * The four totals fields come from total_bonus_txt, total_debit_txt, total_net_pay_txt and
   * total_pay_emp_txt, in slots 49, 48, 50 and 47.
   */
  public final TextView totalBonus;
  public final TextView totalDebit;
  public final TextView totalNetPay;
  public final TextView totalPayEmp;
  public final LinearLayout totalsAttendanceLayout;
  public final LinearLayout totalsPaysLayout;

}
