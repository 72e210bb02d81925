/*
 * Keeps the user's messaging topics, push token and premium state in step between this device and
 * the signed-in user's node under "Admins" in Firebase Realtime Database. setPremium and
 * registerToken each compare the new value with the copy cached in PrefsStore and write to the
 * database only when the two differ. They update just their own field plus an "updateDate"
 * timestamp in milliseconds. Topic subscribe and unsubscribe only log success.
 * uploadPremiumDetails replaces the "z_premium_details" child and records the outcome as an
 * analytics event. The database writes assume a signed-in Firebase user.
 */
package admin;

import android.content.Context;
import android.util.Log;

import com.dorvivia.tech.employee.models.PremiumModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.util.EmployeeUtils;
import app.util.PrefsStore;

public class UserSegmentTracker {


    /**
     * Subscribes asynchronously. Only success is logged, so a failed subscription passes silently.
     */
    public static void subscribeTopic(Context context,String topic ) {
        FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()){
                            Log.d("FirebaseAdmin",  "subscribed for "+topic);
                        }

                    }
                });
    }

    /**
     * Mirrors subscribeTopic: the call is asynchronous and only success is logged.
     */
    public static void unsubscribeTopic(Context context,String topic ) {
        FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()){
                            Log.d("FirebaseAdmin",  "unsubscribed for "+topic);
                        }

                    }
                });
    }

    /**
     * Example: the cached value is false and b is true, so "premium" becomes true locally and
     * remotely; a second call with true then does nothing.
     */
    public static void setPremium(Context context , boolean b){
        PrefsStore prefs= new PrefsStore(context);
        boolean premium= prefs.getBoolean("premium",false);
        if (b!=premium){
            // The local value is stored before the remote write, and the write's result isn't
            // checked. If the write fails, later calls with the same b see no change and skip it.
            prefs.putBoolean("premium",b);
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Admins").child(FirebaseAuth.getInstance().getUid());
            Map<String, Object> map =new HashMap<>();
            map.put("premium",b);
            map.put("updateDate",System.currentTimeMillis());
            // updateChildren changes only these two keys and leaves the node's other fields as
            // they are.
            ref.updateChildren(map);
        }
    }

    /**
     * Fetches the current push token asynchronously and uploads it only when it differs from the
     * cached one.
     */
    public static void registerToken( Context context) {
        PrefsStore prefs= new PrefsStore(context);
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (task.isSuccessful()){
                            final String token= task.getResult();
                            Log.d("Firebase", "token "+token);
                            // A missing cached token reads as "none", so the first real token
                            // received is stored and uploaded.
                            if (!token.equals(prefs.getString("firebase_token","none"))){
                                prefs.putString("firebase_token",token);
                                DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Admins").child(FirebaseAuth.getInstance().getUid());
                                Map<String, Object> map =new HashMap<>();
                                map.put("firebaseToken",token);
                                map.put("updateDate",System.currentTimeMillis());
                                ref.updateChildren(map);

                            }

                        }

                    }
                });

    }

    /**
     * setValue overwrites the whole "z_premium_details" child with the serialized model. Success
     * and failure are each logged as a distinct analytics event.
     */
    public static void uploadPremiumDetails(Context context , PremiumModel m){
        FirebaseDatabase.getInstance().getReference("Admins").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).child("z_premium_details").setValue(m).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()){
                    EmployeeUtils.logAnalyticsEvent(context,"premium_model_updated_to_firebase");
                }else{
                    EmployeeUtils.logAnalyticsEvent(context,"premium_model_updating_failed");
                }
            }
        });
    }

}
