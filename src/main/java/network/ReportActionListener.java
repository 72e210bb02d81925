package network;

import com.dorvivia.tech.employee.models.ReportFileItem;

/** Taps and long presses on the rows of ReportsAdapter. */
public interface ReportActionListener {

    void onReportClick(ReportFileItem item);

    void onReportLongClick(ReportFileItem item);
}
