/*
 * Checks how BaseActivity paces interstitial ads. With an interval of three stored in preferences,
 * a free user is due an ad on the first and fourth of six calls. Once a one-year subscription is
 * owned, no call is due and the shared counter no longer moves.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.robolectric.Robolectric;

import app.util.PrefsStore;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dorvivia.tech.employee.utility.MyApplication;
import com.dorvivia.tech.employeemanager.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The owned subscriptions and the interstitial counter are both static, so they are reset
     * after each test and the next test does not inherit them.
     */
    @After
    public void clearBillingAndCounter() {
        BillingProcessor.ownedSubscriptions.clear();
        MyApplication.interstitialCounter = 0;
    }

    @Test
    public void interstitialIsDueEveryNthTimeForAFreeUserAndNeverForAPremiumOne() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        new PrefsStore(activity).putInt("interstitial_ad_interval", 3);
        MyApplication.interstitialCounter = 0;

        boolean[] due = new boolean[6];
        for (int i = 0; i < due.length; i++) {
            due[i] = activity.shouldShowInterstitial();
        }
        // With the counter starting at zero and an interval of three, calls one and four are due,
        // which is counter values 0 and 3.
        assertArrayEquals(new boolean[] {true, false, false, true, false, false}, due);

        BillingProcessor.ownedSubscriptions.add(activity.getString(R.string.subscription_one_year));
        for (int i = 0; i < 3; i++) {
            assertFalse(activity.shouldShowInterstitial());
        }
        // Six free calls moved the counter to six, and the three premium calls are expected to
        // leave it there.
        assertEquals(6, MyApplication.interstitialCounter);
    }
}
