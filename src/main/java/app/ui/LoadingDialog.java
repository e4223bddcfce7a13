/*
 * Shows a modal dialog whose loading icon spins while the dialog is visible. The constructor
 * inflates the layout and builds an endless, linear 800 ms rotation of the icon from 0 to 360
 * degrees. show starts that animation, and hide, dismiss and cancel stop it, so the animator runs
 * only while the dialog is displayed.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.core.LayoutIds;
import app.core.StyleIds;
import app.core.ViewIds;

public class LoadingDialog extends Dialog {
    // 动画
    public ObjectAnimator animator;
    public Context context;

    public LoadingDialog(Context context) {
        this(context, StyleIds.loading_dialog);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // 内容
        this.setContentView(LayoutIds.dialog_loading);
        // 设置
        this.setCanceledOnTouchOutside(false);
        // Touching outside cannot close the dialog, but the back key still can; that path goes
        // through cancel and stops the animation.
        this.setCancelable(true);
        // 加载控件
        ImageView loadingIcon = findViewById(ViewIds.loading_icon);
        // 动画
        this.animator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f);
        this.animator.setDuration(800);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void show() {
        super.show();
        // The isRunning check keeps a repeated show call from starting the animator again.
        if (this.animator != null && !this.animator.isRunning()) {
            this.animator.start();
        }
    }

    @Override
    public void hide() {
        super.hide();
        // Each closing path checks isRunning first, so stopping an animator that is already
        // stopped does nothing.
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (this.animator != null && this.animator.isRunning()) {
            this.animator.cancel();
        }
    }
}
