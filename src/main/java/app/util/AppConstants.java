/*
 * Holds the absolute path of the device's primary external storage directory, read once when the
 * class loads.
 */
package app.util;

import android.os.Environment;

public class AppConstants {
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
}
