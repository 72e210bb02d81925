/*
 * Wraps one private shared preferences file with typed getters and putters, plus static helpers
 * that write an admin profile and its attendance parameters. Each put opens an editor through
 * ensureEditor, writes one entry and commits at once through commit. commit then drops the editor,
 * so the next put starts a new one.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvivia.tech.employee.models.Admin;
import com.dorvivia.tech.employee.models.ParametersModel;

public class PrefsStore {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private boolean batchMode = false;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences("com.dorvivia.tech.employeemanager_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Opens an editor only if none is pending and batch mode is off. Every put calls this before
     * touching editor.
     */
    private void ensureEditor(){
        if (!batchMode && editor == null) {
            editor = preferences.edit();
        }
    }

    private void commit(){
        if(!batchMode && editor != null) {
            // commit writes synchronously and blocks the calling thread until done. Clearing
            // editor afterwards makes the next put start a fresh editor.
            editor.commit();
            editor = null;
        }
    }

    public static void saveAdmin(Context context, Admin admin) {
        // Every put below is its own synchronous commit: ten strings, one boolean and one long
        // here, plus six strings in saveParameters, eighteen in all.
        PrefsStore store = new PrefsStore(context);
        store.putString("company_reg_no", admin.getRegNo());
        store.putString("company_name", admin.getCompanyName());

        store.putString("admin_name", admin.getUserName());
        store.putString("designation", admin.getDesignation());
        store.putString("phone_no", admin.getPhoneNo());
        store.putString("office_address", admin.getAddress());
        store.putString("country", admin.getCountry());
        store.putString("admin_email", admin.getEmail());
        store.putString("logo_path", admin.getLogoUrl());
        store.putString("firebase_token", admin.getFirebaseToken());
        store.putBoolean("premium", admin.isPremium());
        store.putLong("registration_date", admin.getRegisterDate());
        saveParameters(store, admin.getParametersModel());
    }

    /**
     * Stores each attendance value as a string under its display label, such as Half day.
     * saveDefaults writes the same keys.
     */
    public static void saveParameters(PrefsStore pref, ParametersModel parametersModel) {
        pref.putString("Present", parametersModel.getPresent());
        pref.putString("Absent", parametersModel.getAbsent());
        pref.putString("Half day", parametersModel.getHalfDay());
        pref.putString("Double", parametersModel.getDoubleDay());
        pref.putString("Leave", parametersModel.getLeave());
        pref.putString("Overtime", parametersModel.getOverTime());
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue){
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue){
        return preferences.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue){
        return preferences.getString(key, defaultValue);
    }

    public void putInt(String key, int value){
        ensureEditor();
        editor.putInt(key, value);
        commit();
    }

    public void putLong(String key, long value){
        ensureEditor();
        editor.putLong(key, value);
        commit();
    }

    public void putString(String key, String value) {
        ensureEditor();
        editor.putString(key, value);
        commit();
    }

    public void putBoolean(String key, boolean value) {
        ensureEditor();
        editor.putBoolean(key, value);
        commit();
    }

    /**
     * Writes ten entries in a single commit. Overtime is not among them, so any earlier value for
     * it stays.
     */
    public void saveDefaults() {
        ensureEditor();

        editor.putString("Present", "1.0");
        editor.putString("Absent", "0.0");
        editor.putString("Half day", "0.5");
        editor.putString("Double", "2.0");
        editor.putString("Leave", "1.0");

        editor.putBoolean("photo_in_report", true);
        editor.putBoolean("black_and_white", true);

        editor.putBoolean("listview_report", true);
        editor.putBoolean("creation_date", false);

        editor.putBoolean("auto_signature", false);
        commit();

    }

}
