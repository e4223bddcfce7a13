/*
 * Shows a draggable floating card with a group's name and photo that the user can move inside its
 * parent and that snaps to the left or right edge when released. Touch handling records the press
 * position, moves the view through the clamping setters while the finger drags, and on release
 * either treats a short, still press as a click or animates the view to the nearer side. The
 * horizontal bounds and snap targets come from the screen width read once at construction. The
 * vertical bound comes from the parent's height, so the view must be attached to a parent View
 * before it is dragged.
 */
package com.selnenor.pulse.ui.social.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnenor.pulse.R;
import com.selnenor.pulse.common.util.ImageUtil2;

import androidx.core.content.ContextCompat;

import app.util2.ColorUtils;
import app.util2.DrawableUtils2;
import app.util2.DisplayUtils;

public class GroupPassFloatView extends FrameLayout {

    /**
     * Read once when the view is built. Horizontal clamping and the right-side snap target both
     * use it rather than the parent's width, so the card's right edge can sit flush against the
     * screen edge.
     */
    public final int screenWidth;
    public final int leftMargin;
    public final int bottomMargin;

    /**
     * View position at ACTION_DOWN. Each move adds the finger's total offset to it rather than to
     * the current position, so small steps do not add up to drift.
     */
    public float startX, startY;
    public float touchDownX, touchDownY;
    public long touchDownTime;

    public GroupPassFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Returns the parent's height, which setYInternal uses as the vertical limit; the parent must
     * be a View.
     */
    private int getParentWidth() {
        return ((View) getParent()).getHeight();
    }

    private void setXInternal(float xx) {
        // Clamps x into [leftMargin, screenWidth - width], with max applied last, so leftMargin
        // wins if the card is too wide for that range. For example, screenWidth 1080, width 300
        // and leftMargin 36 give 36..780, so 900 becomes 780 and -10 becomes 36.
        xx = Math.min(screenWidth - getWidth(), xx);
        super.setX(Math.max(leftMargin, xx));
    }

    private void setYInternal(float yy) {
        //底部至少留出bottomMargin
        yy = Math.max(0, Math.min(getParentWidth() - getHeight() - bottomMargin, yy));
        super.setY(yy);
    }

    public void bindGroup(String name, String imageUrl) {
        TextView textName = findViewById(R.id.tv_name);
        // The label reads as the name, an apostrophe-s, then the localized pass string.
        String strGroupPass = String.format("%s's %s", name,
                getContext().getString(R.string.social_group_pass));
        textName.setText(strGroupPass);

        ImageView imgPhoto = findViewById(R.id.img_photo);
        // The image is loaded by URL into the photo view, and the account icon is the drawable
        // handed to the loader alongside the URL.
        ImageUtil2.loadImage(getContext(), imgPhoto, imageUrl, R.drawable.icon_social_trade_account);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                startX = getX();
                startY = getY();
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                // Returning true claims the gesture, so the later MOVE and UP events of this touch
                // come to this view.
                return true;

            case MotionEvent.ACTION_MOVE:
                // 获取手指划过的距离
                float offsetX = event.getRawX() - touchDownX;
                float offsetY = event.getRawY() - touchDownY;
                // Raw screen coordinates are used because the event's local coordinates are
                // relative to this view, which itself moves under the finger.
                setXInternal(startX + offsetX);
                setYInternal(startY + offsetY);
                return true;

            case MotionEvent.ACTION_UP:
                // A release within 300 ms of the press, with the finger still within the touch slop,
                // counts as a click, and the edge snap is skipped.
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (System.currentTimeMillis() - touchDownTime < 300
                        && Math.abs(event.getRawX() - touchDownX) < slop
                        && Math.abs(event.getRawY() - touchDownY) < slop) {
                    performClick();
                    return true;
                }
                // 处理贴边
                float centerX = getX() + getWidth() / 2f;
                // The snap side is chosen by the card's centre against the screen centre. With
                // screenWidth 1080 and width 300, a card at x 350 has centre 500 < 540 and goes to
                // leftMargin, while one at x 400 has centre 550 and goes to 780.
                float parentCenterX = screenWidth / 2f;
                float targetX;
                if (centerX < parentCenterX) {
                    targetX = leftMargin;
                } else {
                    targetX = screenWidth - getWidth();
                }

                // Only x is animated, over 150 ms; y stays where the drag left it.
                ViewPropertyAnimator animate = animate();
                animate.x(targetX)
                        .setDuration(150)
                        .start();
                return true;
            // Other actions, including ACTION_CANCEL, go to the superclass, so a cancelled drag
            // leaves the card where it was, without snapping.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick runs the listener set with setOnClickListener; this method reports
        // true whether or not one is set.
        super.performClick();
        return true;
    }

    public GroupPassFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates the card layout into this view so that bindGroup can find its children.
        inflate(context, R.layout.layout_social_group_pass_float, this);

        screenWidth = DisplayUtils.getScreenWidth() ;

        // Margins are converted from dp to pixels once: 12 dp on the left, and 60 dp kept free at
        // the bottom.
        leftMargin = DisplayUtils.dpToPx(12.0F);
        bottomMargin = DisplayUtils.dpToPx(60.0F);

        // The background is a rounded drawable in the grey3 colour with its alpha set to the
        // fraction 0.95.
        setBackground(DrawableUtils2.createRoundedDrawable(context, 18.0F, ColorUtils.setAlphaFraction(
                ContextCompat.getColor(context, R.color.pulse_grey3), 0.95f)));
    }

}
