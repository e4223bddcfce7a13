/*
 * Inflates a loading layout into this frame and spins its icon with a rotation animator. The
 * animator turns the icon from 0 to 360 degrees in 800 ms at constant speed and repeats forever.
 * It only moves between startSpinning and stopSpinning.
 */
package com.selnenor.android.runtime.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.LayoutIds;
import app.core.ViewIds;

public class SelnenorLoadingView extends FrameLayout {

    public ObjectAnimator spinAnimator;

    public SelnenorLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelnenorLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), LayoutIds.loadingView, this);
        spinAnimator = ObjectAnimator.ofFloat((ImageView) findViewById(ViewIds.loadingIcon), "rotation", 0f, 360f);
        spinAnimator.setDuration(800);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
    }

    public void stopSpinning() {
        // The isRunning checks make both methods safe to call repeatedly. After cancel the icon
        // stays at its current angle, and the next start begins again from 0 degrees.
        if (spinAnimator != null && spinAnimator.isRunning()) {
            spinAnimator.cancel();
        }
    }

    public void startSpinning() {
        if (spinAnimator != null && !spinAnimator.isRunning()) {
            spinAnimator.start();
        }
    }
}
