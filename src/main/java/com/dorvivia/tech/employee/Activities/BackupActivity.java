/*
 * Lets premium users back up the employee databases to device storage or a server, and restore
 * them from either place. Each button click stores its view id in selectedButtonId and checks
 * storage permission, and every later step branches on that id. Local backup writes files through
 * EmployeeUtils, while cloud backup writes the same files and then uploads each one. Cloud restore
 * fetches a file list and downloads the picked entry, and local restore lists files already on the
 * device. A missing permission goes from a custom dialog (onPositiveClick) to
 * dispatchBackupAction, then to the system request with code 100, then to retryBackupAction.
 * Retrofit calls run with enqueue, and one shared loading dialog is shown before work and hidden
 * in the result paths.
 */
package com.dorvivia.tech.employee.Activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorvivia.tech.employee.Manager.AdManager;
import com.dorvivia.tech.employee.Manager.FacebookAdsManager;
import com.dorvivia.tech.employee.models.UserData;
import com.dorvivia.tech.employeemanager.R;

import app.adapter.LocalBackupAdapter;
import app.adapter.CloudBackupAdapter;

import api.ApiClient;
import api.ApiService;

import app.ui.binding.BackupBaseBinding;

import network.AdCallback;
import network.PermissionDialogListener;

import responses.BackupListResponse;
import responses.BackupFileItem;
import responses.UploadResponse;

import com.google.firebase.FirebaseApp;

import app.util.AppConstants;
import app.util.EmployeeUtils;
import app.util.SortHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackupActivity extends BaseActivity implements PermissionDialogListener, AdCallback {

    BackupBaseBinding binding;
    /**
     * Names returned by EmployeeUtils.backupDatabases in the latest backup. performLocalBackup
     * replaces the list, uploadBackupFiles walks it, and each upload callback compares its index
     * with its size to detect the last file.
     */
    ArrayList<String> backupFiles;
    /**
     * View id of the last clicked backup or restore button, 0 until one is pressed.
     * dispatchBackupAction, retryBackupAction, loadBackupFiles and performLocalBackup all branch
     * on it, so a click handler must set it before any of them runs.
     */
    int selectedButtonId = 0;
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_backup);
        backupFiles = new ArrayList<>();

        userData = new UserData();
        // Only the email is filled, from the "admin_email" preference, with "none" when the key is
        // absent; the same preference value is sent with every server call.
        userData.setEmail(prefs.getString("admin_email", "none"));
        FirebaseApp.initializeApp(this);

        // A native ad is requested only for non-premium users. This activity is the callback, so
        // onAdLoaded() and onAdFailed() may be called back.
        if (!isPremiumUser()) {
            AdManager.getInstance().loadNativeAd(binding.nativeAdFrameLayout, R.layout.ad_native_layout, this, this);
        }
        if (shouldShowInterstitial()) {
            showInterstitialIfReady();
        }
    }

    /**
     * Required by PermissionDialogListener; this screen has nothing to do here.
     */
    @Override
    public void onNegativeClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called from onPositiveClick. On Android 6 (M) and later, both read and write storage must be
     * granted at runtime; earlier versions skip the check and route at once. Any id other than the
     * two local buttons goes to loadBackupFiles, which handles the two cloud buttons.
     */
    private void dispatchBackupAction() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // Request code 100 is the value onRequestPermissionsResult matches, so the two
                // must stay equal.
                requestPermissions(perms, 100);
            } else {
                if (selectedButtonId == R.id.local_backup_btn) {
                    performLocalBackup(BackupActivity.this);
                } else if (selectedButtonId == R.id.restore_local_backup_btn) {
                    showLocalRestoreDialog();
                } else {
                    loadBackupFiles();
                }
            }
        } else {
            if (selectedButtonId == R.id.local_backup_btn) {
                performLocalBackup(BackupActivity.this);
            } else if (selectedButtonId == R.id.restore_local_backup_btn) {
                showLocalRestoreDialog();
            } else {
                loadBackupFiles();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only the first result decides, and that is the write permission because of the order
            // of the array built in dispatchBackupAction. For example, [granted, denied] still
            // proceeds.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                retryBackupAction();
            } else {
                Toast.makeText(activityContext, getString(R.string.permission_for_storage_not_granted), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs once the system grants storage access. Cloud backup goes straight to
     * performLocalBackup, which uploads because the id is cloud_backup_btn. No loading dialog is
     * shown first on this path, and an id matching no button does nothing.
     */
    private void retryBackupAction() {
        if (selectedButtonId == R.id.local_backup_btn) {
            performLocalBackup(activityContext);
        } else if (selectedButtonId == R.id.restore_local_backup_btn) {
            showLocalRestoreDialog();
        } else if (selectedButtonId == R.id.cloud_backup_btn) {
            performLocalBackup(activityContext);
        } else if (selectedButtonId == R.id.restore_cloud_backup_btn) {
            loadBackupFiles();
        }
    }

    private void loadBackupFiles() {
        // This dialog stays up until performLocalBackup, an upload callback or a
        // fetchCloudBackupList callback hides it.
        showLoadingDialogWithMessage(getString(R.string.loading_backup_files));
        userData.setEmail(prefs.getString("admin_email", "none"));
        if (selectedButtonId == R.id.cloud_backup_btn) {
            performLocalBackup(BackupActivity.this);
        } else if (selectedButtonId == R.id.restore_cloud_backup_btn) {
            fetchCloudBackupList(prefs.getString("admin_email", "none"), getString(R.string.secret_key));
        }
    }

    /**
     * Rebuilds each file's full path from its stored name. On Android 11 (R) and later the folder
     * is EmployeeManager/EmpBackups under the public Downloads directory; otherwise it is
     * EmpBackups under AppConstants.externalStoragePath. Every upload is enqueued with its list
     * index, without waiting for the one before it.
     */
    private void uploadBackupFiles() {
        if (backupFiles.size() > 0) {
            for (int i = 0; i < backupFiles.size(); i++) {
                String fileName = backupFiles.get(i);
                File file;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/EmployeeManager/EmpBackups/" + fileName);
                } else {
                    file = new File(AppConstants.externalStoragePath + "/EmpBackups/" + fileName);
                }
                uploadBackupFile(prefs.getString("admin_email", "none"), file, getString(R.string.secret_key), i);
            }
        }
    }

    /**
     * backupFiles is replaced by the new result. A null result shows the no-data message. Only a
     * list of exactly two names leads on: local backup shows both names joined by a newline and
     * hides the dialog, and cloud backup starts the uploads and leaves the dialog to their
     * callbacks. An IOException hides the dialog and shows its message.
     */
    private void performLocalBackup(Context context) {
        EmployeeUtils.logAnalyticsEvent(context, "get_backup_done");
        try {
            backupFiles = new ArrayList<>();
            backupFiles = EmployeeUtils.backupDatabases(BackupActivity.this);
            if (backupFiles != null) {
                if (backupFiles.size() == 2) {
                    if (selectedButtonId == R.id.local_backup_btn) {
                        String paths = backupFiles.get(0) + "\n" + backupFiles.get(1);
                        hideProgressDialog();
                        Toast.makeText(context, getString(R.string.successfully_backup_s_all_data_at_sd_card) + "\n" + paths, Toast.LENGTH_SHORT).show();
                    } else if (selectedButtonId == R.id.cloud_backup_btn) {
                        uploadBackupFiles();
                    }
                }
            } else {
                Toast.makeText(context, getString(R.string.no_data_found_for_backup), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
            }
        } catch (IOException e) {
            e.printStackTrace();
            hideProgressDialog();
            Toast.makeText(context, getString(R.string.backup_failed_due_to) + "\n" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Non-premium users are sent to the Premium screen instead. Only the write permission is
     * checked here. When it is missing, this activity is handed to requestStoragePermission, and
     * onPositiveClick() can later resume through dispatchBackupAction.
     */
    public void backup_click(View view) {
        EmployeeUtils.logAnalyticsEvent(activityContext, "get_backup_clicked");
        if (!isPremiumUser()) {
            startActivity(new Intent(activityContext, Premium.class));
        } else {
            // Stored before the permission check, so the flow resumed after the permission dialog
            // knows which action was asked for.
            selectedButtonId = view.getId();
            if (ContextCompat.checkSelfPermission(BackupActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                EmployeeUtils.showPermissionsDialog(activityContext, this);
            } else {
                showLoadingDialogWithMessage(getString(R.string.loading_backup_files));
                performLocalBackup(activityContext);
            }
        }
    }

    @Override
    public void onAdLoaded() {
        // The cloud backup header is hidden only after a native ad has loaded into the frame.
        binding.cloudBackupHeader.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailed() {
        if (!isPremiumUser()) {
            // Fallback when the first ad network fails: a Facebook native ad is loaded into the
            // same frame with its own layout.
            FacebookAdsManager.getInstance().loadNativeAd(binding.nativeAdFrameLayout, R.layout.native_ad_facebook_layout);
        }
    }

    @Override
    public void onPositiveClick() {
        // The positive button of the permission dialog from backup_click or load_backup_click
        // resumes here, and dispatchBackupAction then asks the system for the permissions.
        dispatchBackupAction();
    }

    /**
     * Restore entry point; the same premium gate as backup_click applies. On Android 6 (M) and
     * later, only the write permission is checked. restore_local_backup_btn opens the local list,
     * and any other id fetches the cloud list. Below M no runtime check is made.
     */
    public void load_backup_click(View view) {
        EmployeeUtils.logAnalyticsEvent(activityContext, "load_backup_clicked");
        if (!isPremiumUser()) {
            startActivity(new Intent(activityContext, Premium.class));
        } else {
            selectedButtonId = view.getId();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(BackupActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    EmployeeUtils.showPermissionsDialog(activityContext, this);
                } else if (selectedButtonId == R.id.restore_local_backup_btn) {
                    showLocalRestoreDialog();
                } else {
                    fetchCloudBackupList(prefs.getString("admin_email", "none"), getString(R.string.secret_key));
                }
            } else if (selectedButtonId == R.id.restore_local_backup_btn) {
                showLocalRestoreDialog();
            } else {
                fetchCloudBackupList(prefs.getString("admin_email", "none"), getString(R.string.secret_key));
            }
        }
    }

    private void uploadBackupFile(String userEmail, File file, String secretkey, int index) {

        ApiService service = ApiClient.getService();
        Log.e("apiResponse", file.getName());
        // Sends the email, the secret key string resource and one multipart part named "fileName"
        // that carries the file under its own name.
        Call<UploadResponse> call = service.uploadBackup(userEmail, buildMultipartBody(file, "fileName", file.getName()), secretkey);

        call.enqueue(new Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                UploadResponse uploadResponse = response.body();
                // A status of "1" is the only value treated as success.
                if (uploadResponse != null && uploadResponse.getStatus().equals("1")) {
                    Log.i("MainActivity", "apiResponse Value: " + uploadResponse.toString());
                    Log.i("MainActivity", "apiResponse Message: " + uploadResponse.getMessage());
                    Toast.makeText(activityContext, file.getName() + " " + getString(R.string.upload_successfully), Toast.LENGTH_SHORT).show();
                    // The dialog is hidden when the response for the last index arrives. For
                    // example, with two files, the callback with index 1 hides it. A failure on
                    // any file hides it at once.
                    if (index + 1 == backupFiles.size()) {
                        hideProgressDialog();
                    }
                } else {
                    Toast.makeText(activityContext, getString(R.string.error_colon) + getString(R.string.backup_failed), Toast.LENGTH_SHORT).show();
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                Toast.makeText(activityContext, getString(R.string.error_colon) + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
                Log.e("MainActivity", "apiResponse Error " + t.getLocalizedMessage());

            }
        });

    }

    private void downloadCloudBackup(BackupFileItem file) {
        showLoadingDialog();
        EmployeeUtils.logAnalyticsEvent(BackupActivity.this, "get_backup_done");
        // The download URL is the backup_server_url string followed directly by the item's
        // relative URL, so the two parts must join without a missing or doubled separator.
        String fileUrl = getString(R.string.backup_server_url) + file.getFileUrl();
        Log.e("fileUrl", fileUrl);
        Call<ResponseBody> call = ApiClient.getService().downloadFile(fileUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-successful HTTP status shows no message, but the dialog is still hidden
                // below.
                if (response.isSuccessful()) {
                    try {
                        // The target file is chosen by EmployeeUtils from the item's file name.
                        // downloadToFile reports whether the body was written there, and on true
                        // the user is told the data was restored.
                        File dbPath = EmployeeUtils.getBackupFolderFor(activityContext, file.getFileName());
                        Log.e("dbPath", dbPath.getPath());

                        if (EmployeeUtils.downloadToFile(response.body(), dbPath)) {
                            Toast.makeText(activityContext, getString(R.string.downloaded_successfully_restored_all_data_to_app), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activityContext, getString(R.string.not_found), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(activityContext, getString(R.string.backup_failed_due_to) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        EmployeeUtils.logAnalyticsEvent(activityContext, "server_error_file_download");
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                EmployeeUtils.logAnalyticsEvent(activityContext, "server_error_file_download");
                Toast.makeText(activityContext, getString(R.string.backup_failed_due_to) + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fetchCloudBackupList(String userEmail, String secretKey) {
        showLoadingDialog();

        Call<BackupListResponse> call = ApiClient.getService().fetchBackupList(userEmail, secretKey);

        call.enqueue(new Callback<BackupListResponse>() {
            @Override
            public void onResponse(Call<BackupListResponse> call, Response<BackupListResponse> response) {
                BackupListResponse apiResponse = response.body();
                // On status "1", a non-empty list opens the picker and an empty one shows the
                // no-files message. Any other status, or a missing body, counts as a server error.
                if (apiResponse != null && apiResponse.getStatus().equals("1")) {
                    Log.e("apiResponse body:", response.body().toString());
                    if (apiResponse.getFiles().size() > 0) {
                        showBackupListDialog(apiResponse.getFiles());
                    } else {
                        Toast.makeText(activityContext, R.string.no_files_found, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activityContext, getString(R.string.error_colon)+" Server Error", Toast.LENGTH_SHORT).show();
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<BackupListResponse> call, Throwable t) {
                // A network failure shows two messages in a row, then hides the dialog between
                // them.
                Toast.makeText(activityContext, getString(R.string.invalid_file), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
                Toast.makeText(activityContext, getString(R.string.no_backup_data_found_for_signed_user), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void showBackupListDialog(List<BackupFileItem> items) {
        // Sort the list before displaying
        SortHelper.sortItems(items, SortHelper.SortOrder.DSC);
        hideProgressDialog();
        final AlertDialog.Builder[] builder = {new AlertDialog.Builder(this)};
        LayoutInflater inflater = getLayoutInflater();
        View layout_view = inflater.inflate(R.layout.dialog_backups_listview, null);
        builder[0].setView(layout_view);
        builder[0].setCancelable(true);
        AlertDialog dialog = builder[0].create();
        ListView fontsLisview = layout_view.findViewById(R.id.fonts_lisview);
        TextView empty_txt = layout_view.findViewById(R.id.empty_txt);

        // The adapter and the click handler share the same list object sorted above, so a click
        // position indexes the row as shown.
        CloudBackupAdapter adapter = new CloudBackupAdapter(activityContext, R.layout.item_backups_list, items);

        fontsLisview.setAdapter(adapter);
        // Shows the empty text instead of the list when there are no items; fetchCloudBackupList
        // only opens this dialog with a non-empty list.
        if (items.size() <= 0) {
            fontsLisview.setVisibility(View.GONE);
            empty_txt.setVisibility(View.VISIBLE);

        }

        fontsLisview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                EmployeeUtils.logAnalyticsEvent(BackupActivity.this, "cloud_get_backup_done");
                // The picked item is downloaded and the picker is closed while the download
                // continues in the background.
                downloadCloudBackup(items.get(position));
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Restores by file name from EmployeeUtils.listBackupFiles. An IOException is shown to the
     * user, and the dialog still closes.
     */
    public void showLocalRestoreDialog() {
        showLoadingDialog();
        // Read synchronously, so the loading dialog shown above only lasts while the list is built
        // and is hidden just before the picker appears.
        ArrayList<File> localBackups = EmployeeUtils.listBackupFiles();

        final AlertDialog.Builder[] builder = {new AlertDialog.Builder(this)};
        LayoutInflater inflater = getLayoutInflater();
        View layout_view = inflater.inflate(R.layout.dialog_backups_listview, null);
        builder[0].setView(layout_view);
        builder[0].setCancelable(true);
        AlertDialog dialog = builder[0].create();
        ListView fontsLisview = layout_view.findViewById(R.id.fonts_lisview);
        TextView empty_txt = layout_view.findViewById(R.id.empty_txt);

        LocalBackupAdapter adapter = new LocalBackupAdapter(this, R.layout.item_backups_list, localBackups);

        fontsLisview.setAdapter(adapter);
        if (localBackups.size() <= 0) {
            fontsLisview.setVisibility(View.GONE);
            empty_txt.setVisibility(View.VISIBLE);

        }

        fontsLisview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("dbPath", localBackups.get(position).getName());
                EmployeeUtils.logAnalyticsEvent(BackupActivity.this, "get_backup_done");
                try {
                    // Only the file name is passed on, and EmployeeUtils finds the file itself.
                    EmployeeUtils.restoreBackup(BackupActivity.this, localBackups.get(position).getName());
                    Toast.makeText(BackupActivity.this, getString(R.string.successfully_restored_all_data_to_app), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("backupError", e.getLocalizedMessage());
                    Toast.makeText(BackupActivity.this, getString(R.string.backup_failed_due_to) + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

        hideProgressDialog();
        dialog.show();
    }

    // Utility method to build multipart file upload body
    public MultipartBody.Part buildMultipartBody(File file, String paramName, String fileName) {

        // The file becomes a form-data part with the given field name and file name, and its body
        // is sent with the multipart/form-data media type.
        return MultipartBody.Part
                .createFormData(paramName, fileName, RequestBody.create(MediaType.parse("multipart/form-data"), file));

    }

    /**
     * Has the public void signature with a View parameter that Android needs for a layout onClick
     * handler, and goes straight to the base class back behaviour.
     */
    public void onBackArrowClicked(View view) {
        super.onBackPressed();
    }

}
