/*
 * Browses saved reports as a folder tree rooted at the Reports folder. currentFolder tracks the
 * folder on screen. showFolder replaces the adapter's items with that folder's files and refreshes
 * the empty view, and back climbs toward the root. The adapter calls onReportClick and
 * onReportLongClick: folders open in place, PDFs go to the PDF viewer and other files open as
 * images. For non-premium users, a failed native ad is replaced by one from a second provider.
 */
package com.dorvivia.tech.employee.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employee.models.ReportFileItem;
import com.dorvivia.tech.employeemanager.R;

import java.io.File;
import java.util.ArrayList;

import app.adapter.ReportsAdapter;
import app.ui.binding.ReportsListBinding;
import app.util.EmployeeUtils;
import network.AdCallback;
import network.ReportActionListener;

/**
 * Saved reports: lists the Reports folder, opens a month folder or a report file, and offers
 * share and delete on a long press. Back leaves an opened folder first, then the screen.
 */
public class ReportsListActivity extends BaseActivity implements ReportActionListener, AdCallback {

    ReportsListBinding binding;
    ReportsAdapter adapter;
    /**
     * reportsRoot is fixed in onCreate. currentFolder starts there, and each open or back step
     * moves it by one level.
     */
    File reportsRoot, currentFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reports_list);
        if (!isPremiumUser()) {
            // The activity passes itself as the AdCallback, so onAdFailed can load the fallback
            // ad.
            AdManager.getInstance().loadNativeAd(binding.adLayout, R.layout.ad_native_layout, this, this);
        }

        // An empty month gives the Reports root that holds the month folders and the images.
        reportsRoot = EmployeeUtils.getReportsFolder("");
        adapter = new ReportsAdapter(this, this, new ArrayList<>());
        binding.reportsList.setLayoutManager(new LinearLayoutManager(this));
        binding.reportsList.setAdapter(adapter);
        showFolder(reportsRoot);
    }

    private void showFolder(File folder) {
        currentFolder = folder;
        adapter.setReports(EmployeeUtils.listReportFiles(folder.getPath()));
        // This must run after setReports, because the empty check reads the adapter's new item
        // count.
        updateEmptyView();
    }

    private void updateEmptyView() {
        boolean empty = adapter.getItemCount() == 0;
        // The two views swap: an empty folder shows the empty-state layout and hides the list, and
        // any item does the reverse.
        binding.emptyStateLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.reportsList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReportClick(ReportFileItem item) {
        File file = item.getFile();
        if (item.getDirectory()) {
            showFolder(file);
        } else if (file.getName().endsWith(".pdf")) {
            EmployeeUtils.openPdf(activityContext, file);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The file is handed over as a content URI from the authority built as the package
            // name plus ".provider", and the read grant lets the viewing app open it.
            intent.setDataAndType(FileProvider.getUriForFile(activityContext, getPackageName() + ".provider", file), "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no app can view images, the click is only logged.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReportLongClick(final ReportFileItem item) {
        // A folder can only be deleted, with everything in it.
        final boolean folder = item.getDirectory();
        String[] actions = folder ? new String[]{getString(R.string.delete_report)}
                : new String[]{getString(R.string.share_report), getString(R.string.delete_report)};
        new AlertDialog.Builder(activityContext)
                .setItems(actions, (dialog, which) -> {
                    // For a file, index 0 is share. For a folder, the single item at 0 is delete,
                    // so the folder flag picks a recursive delete or a single-file delete.
                    if (!folder && which == 0) {
                        EmployeeUtils.shareFile(activityContext, item.getFile().getPath());
                    } else if (folder ? EmployeeUtils.deleteRecursively(item.getFile())
                            : EmployeeUtils.deleteFile(item.getFile())) {
                        // The row leaves the list only when the delete call reports success.
                        adapter.removeItem(item);
                        updateEmptyView();
                    }
                })
                .show();
    }

    public void onBackArrowClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // At the root, back leaves the screen; inside a folder, it climbs one level to the parent.
        if (currentFolder.equals(reportsRoot)) {
            super.onBackPressed();
        } else {
            showFolder(currentFolder.getParentFile());
        }
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailed() {
        // Premium status is checked again before the fallback ad loads.
        if (!isPremiumUser()) {
            FacebookAdsManager.getInstance().loadNativeAd(binding.adLayout, R.layout.native_ad_facebook_layout);
        }
    }
}
