package api;

import android.os.Handler;
import android.os.Looper;

import com.dorvivia.tech.employee.utility.MyApplication;
import com.dorvivia.tech.employeemanager.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backup server's ApiService once. The base URL is the string resource
 * backup_server_url and must end with a slash. Callbacks are posted to the main thread, as the
 * screens show toasts and dialogs from them (Retrofit does this by itself only when it detects
 * the Dalvik VM).
 */
public class ApiClient {

    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            String baseUrl = MyApplication.getAppContext().getString(R.string.backup_server_url);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            service = retrofit.create(ApiService.class);
        }
        return service;
    }
}
