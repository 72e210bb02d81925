package api;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import responses.BackupListResponse;
import responses.UploadResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Calls to the backup server. Uploads and lists are checked against the secret key; a download
 * takes the full URL built from the base URL and a list item's file URL.
 */
public interface ApiService {

    /**
     * Stores one backup file under the email. The email and key parts go through the Gson
     * converter, so they are sent as JSON strings.
     */
    @Multipart
    @POST("upload")
    Call<UploadResponse> uploadBackup(@Part("email") String email, @Part MultipartBody.Part file, @Part("secret_key") String secretKey);

    @FormUrlEncoded
    @POST("list")
    Call<BackupListResponse> fetchBackupList(@Field("email") String email, @Field("secret_key") String secretKey);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
