/*
 * Holds at most one full wake lock in a static field. acquire turns the screen on and keeps the
 * device awake until release drops the lock.
 */
package admin;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLockHelper {
    private static PowerManager.WakeLock wakeLock;

    public static void acquire(Context context) {
        // Releasing first keeps repeated acquire calls from leaving an earlier lock held.
        if (wakeLock != null)
            wakeLock.release();

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock((PowerManager.ACQUIRE_CAUSES_WAKEUP |
                        PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK),
                "WakeLock_" + context.getPackageName());
        // No timeout is given, so the lock stays held until release() is called.
        wakeLock.acquire();
    }

    public static void release() {
        if (wakeLock != null)
            wakeLock.release();
        wakeLock = null;
    }
}
