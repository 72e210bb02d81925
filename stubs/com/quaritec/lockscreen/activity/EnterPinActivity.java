// Stand-in for the lock-screen library's PIN screen (com.quaritec.lockscreen.activity.EnterPinActivity):
// a small local replacement with a 4-digit keypad (the app's PinLockAdapter). Set mode asks for the
// PIN twice and keeps its SHA-256 hash in the stand-in's own SharedPreferences; check mode (also set
// mode when no PIN is kept yet) compares against it. Results: RESULT_OK (-1) once set or matched,
// 1 on back, 2 on "Forgot PIN?".
package com.quaritec.lockscreen.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaritec.lockscreen.andrognito.pinlockview.PinLockAdapter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import options.PinLockStyle;

public class EnterPinActivity extends Activity {

    private static final String EXTRA_SET_PIN = "set_pin";
    private static final String PREFS_NAME = "lockscreen_pin";
    private static final String KEY_PIN_HASH = "pin_hash";
    private static final int PIN_LENGTH = 4;
    private static final int RESULT_BACK_PRESSED = 1;
    private static final int RESULT_FORGOT = 2;

    private final StringBuilder entered = new StringBuilder();
    private SharedPreferences prefs;
    private boolean setMode;
    private String firstPin;
    private TextView statusView;
    private TextView dotsView;

    /** An intent for this screen: setPin true to choose a new PIN, false to check the kept one. */
    public static Intent getIntent(Context context, boolean setPin) {
        return new Intent(context, EnterPinActivity.class).putExtra(EXTRA_SET_PIN, setPin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        setMode = getIntent().getBooleanExtra(EXTRA_SET_PIN, false)
                || prefs.getString(KEY_PIN_HASH, null) == null;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(0, dp(48), 0, dp(24));

        statusView = new TextView(this);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        statusView.setGravity(Gravity.CENTER);
        statusView.setText(setMode ? "Set a 4-digit PIN" : "Enter your PIN");
        root.addView(statusView);

        dotsView = new TextView(this);
        dotsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        dotsView.setPadding(0, dp(16), 0, dp(16));
        root.addView(dotsView);
        showDots();

        PinLockAdapter adapter = new PinLockAdapter();
        adapter.setStyle(new PinLockStyle(true, getDrawable(android.R.drawable.ic_input_delete),
                Color.DKGRAY, dp(32), dp(32), null, sp(28), dp(72)));
        // The adapter wires the delete button only when the length is above zero as it is created.
        adapter.setPinLength(PIN_LENGTH);
        adapter.setPinClickListener(this::onDigit);
        adapter.setDeleteActionListener(new PinLockAdapter.DeleteActionListener() {
            @Override
            public void onDeleteClick() {
                if (entered.length() > 0) {
                    entered.setLength(entered.length() - 1);
                    showDots();
                }
            }

            @Override
            public void onDeleteLongClick() {
                entered.setLength(0);
                showDots();
            }
        });
        RecyclerView keypad = new RecyclerView(this);
        keypad.setLayoutManager(new GridLayoutManager(this, 3));
        keypad.setAdapter(adapter);
        root.addView(keypad, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        if (!setMode) {
            TextView forgot = new TextView(this);
            forgot.setText("Forgot PIN?");
            forgot.setPadding(dp(16), dp(16), dp(16), dp(16));
            forgot.setOnClickListener(v -> {
                setResult(RESULT_FORGOT);
                finish();
            });
            root.addView(forgot);
        }

        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_BACK_PRESSED);
        finish();
    }

    private void onDigit(int digit) {
        if (entered.length() >= PIN_LENGTH) {
            return;
        }
        entered.append(digit);
        if (entered.length() < PIN_LENGTH) {
            showDots();
            return;
        }
        String pin = entered.toString();
        entered.setLength(0);
        showDots();

        if (!setMode) {
            if (hash(pin).equals(prefs.getString(KEY_PIN_HASH, null))) {
                setResult(RESULT_OK);
                finish();
            } else {
                statusView.setText("Wrong PIN, try again");
            }
        } else if (firstPin == null) {
            firstPin = pin;
            statusView.setText("Enter the PIN again");
        } else if (firstPin.equals(pin)) {
            prefs.edit().putString(KEY_PIN_HASH, hash(pin)).apply();
            setResult(RESULT_OK);
            finish();
        } else {
            firstPin = null;
            statusView.setText("The PINs did not match. Set a 4-digit PIN");
        }
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < PIN_LENGTH; i++) {
            dots.append(i < entered.length() ? '\u25CF' : '\u25CB');
            if (i < PIN_LENGTH - 1) {
                dots.append(' ');
            }
        }
        dotsView.setText(dots);
    }

    private static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
