// Stand-in for Play Core (com.google.android.play.core.appupdate.AppUpdateManagerFactory): no
// update is ever available, so no update flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

/**
 * Its manager always reports no update, at once, and never starts an update flow.
 */
public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return new Task<>(new AppUpdateInfo());
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo,
                    int appUpdateType, Activity activity, int requestCode) {
                return false;
            }
        };
    }
}
