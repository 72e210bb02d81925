/*
 * Counts down a trial number. It shows a countdown toast for values 1 to 5. At zero or below it
 * shows the about card, logs an analytics event and restarts the count at 10.
 */
package app.util;

import android.app.Activity;
import android.widget.Toast;

import com.dorvivia.tech.employeemanager.R;

public class TrialCounter {

    /**
     * Callers must keep the returned value. For example, 1 becomes 0, which shows the card and
     * returns 10.
     */
    public static int decrementTrialCount(int trailNo, Activity activity){
        trailNo -= 1;

        if (trailNo <= 0){
            AboutScreen.create(activity).applyTheme().showAboutCard();
            EmployeeUtils.logAnalyticsEvent(activity, "d_pro_triggered");
            trailNo = 10;
        }
        else if(trailNo <=5 && trailNo > 0){
            String msg = activity.getResources().getString(R.string.d_count) + " Developer Profile...";
            Toast.makeText(activity, "Your are " + trailNo + " " + msg, Toast.LENGTH_SHORT).show();
        }

        return trailNo;

    }

}
