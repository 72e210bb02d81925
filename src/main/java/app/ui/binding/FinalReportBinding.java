/*
 * Holds the final report layout's six text columns (date, attendance, pay, debit, bonus, net pay)
 * as public final fields, which the subclass constructor fills once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FinalReportBinding extends ViewDataBinding {
  public final TextView attendanceList;

  public final TextView bonusList;

  public final TextView dateList;

  public final TextView debitList;

  public final TextView netPayList;

  public final TextView payList;

  /**
   * The subclass passes each view in this parameter order. All six are TextView, so reordering the
   * parameters would still compile and run, but each field would hold a different column's view.
   */
  protected FinalReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attendanceList, TextView bonusList, TextView dateList, TextView debitList,
      TextView netPayList, TextView payList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceList = attendanceList;
    this.bonusList = bonusList;
    this.dateList = dateList;
    this.debitList = debitList;
    this.netPayList = netPayList;
    this.payList = payList;
  }
}
