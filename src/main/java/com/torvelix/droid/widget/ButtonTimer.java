/*
 * Button that, after start(), disables itself and counts down 60 seconds. It shows the remaining
 * whole seconds, then restores its label and enables itself again.
 */
package com.torvelix.droid.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 倒计时按钮: after start() it is disabled and counts down 60 seconds, then shows its text again.
 */
public class ButtonTimer extends Button {

    private CountDownTimer timer;
    private CharSequence text;

    public ButtonTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Saves the label before the ticks overwrite it, so onFinish can restore it.
        text = getText();
        setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,500 ms left shows "59s".
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText(text);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks once the view leaves the window. timer is still null if start() never
        // ran.
        if (timer != null) {
            timer.cancel();
        }
    }
}
