/*
 * Runs the Premium screen under Robolectric and checks four things: the price labels, the toast
 * from every purchase button, the restore toast, and the developer credit that reveals the about
 * card on its twentieth tap. Each test starts a fresh activity through startPremium.
 * BillingProcessor.ownedProducts is static and shared across tests, which is why the @After hook
 * empties it.
 */
package com.dorvivia.tech.employee.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsStore;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dorvivia.tech.employeemanager.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @After
    public void clearBilling() {
        // Without this, the product added at the end of the first test would make isPremiumUser
        // true in any later test.
        BillingProcessor.ownedProducts.clear();
    }

    private Premium startPremium() {
        return Robolectric.buildActivity(Premium.class,
                new Intent(RuntimeEnvironment.getApplication(), Premium.class)).setup().get();
    }

    private void tap(View view) {
        view.performClick();
        // Idling the main looper runs work that the click posted, such as a toast, before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pricesShowAndEveryPurchaseButtonEndsUnpaidAtTheBillingStandIn() {
        // Only the lifetime price is stored, but the test expects all three labels with the values
        // shown.
        new PrefsStore(RuntimeEnvironment.getApplication()).putString("lifetime_price", "$9.99");
        Premium premium = startPremium();
        assertEquals("$9.99", ((TextView) premium.findViewById(R.id.life_time_price_txt)).getText().toString());
        assertEquals("$3.33", ((TextView) premium.findViewById(R.id.three_month_price_txt)).getText().toString());
        assertEquals("$1.50", ((TextView) premium.findViewById(R.id.one_year_price_txt)).getText().toString());

        // Every purchase button should end with the same toast: the error_code text followed by "
        // 3".
        String billingError = premium.getString(R.string.error_code) + " 3";
        for (int button : new int[] {R.id.lifetime_purchase_btn, R.id.oneyear_purchase_btn,
                R.id.six_month_purchase_btn, R.id.premium_btn}) {
            // The toast is reset each round, so an earlier button's toast cannot satisfy the
            // assertion for this one.
            ShadowToast.reset();
            tap(premium.findViewById(button));
            assertEquals(billingError, ShadowToast.getTextOfLatestToast());
        }
        tap(premium.findViewById(R.id.restore_btn));
        assertEquals(premium.getString(R.string.purchase_restore_initiated), ShadowToast.getTextOfLatestToast());
        assertFalse(premium.isPremiumUser());

        // Adding the lifetime product id to the static owned set turns isPremiumUser true without
        // restarting the activity.
        BillingProcessor.ownedProducts.add(premium.getString(R.string.product_life_time));
        assertTrue(premium.isPremiumUser());
    }

    @Test
    public void twentiethDeveloperTapShowsTheAboutCard() {
        Premium premium = startPremium();
        ViewGroup about = premium.findViewById(R.id.about);
        ViewGroup parent = (ViewGroup) about.getParent();
        // The developer view is the about card's previous sibling in the same parent.
        View developer = parent.getChildAt(parent.indexOfChild(about) - 1);

        // Nineteen taps is one short of the reveal: the toast begins "Your are 1 " and the about
        // card stays empty.
        for (int i = 0; i < 19; i++) {
            tap(developer);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your are 1 "));
        assertEquals(0, about.getChildCount());

        tap(developer);
        assertEquals(1, about.getChildCount());
        assertTrue(TestViews.find(about, v -> v instanceof TextView
                && "Version 10.0.4".contentEquals(((TextView) v).getText())) != null);
        // After twenty taps clickCount reads 10, so the field is not a plain count of taps.
        assertEquals(10, premium.clickCount);
    }
}
