/*
 * Builds a styled SpannableString by recording substrings with the style each should get, then
 * finding them in the full text when build runs. The add methods only fill lists and return this,
 * so calls chain. They skip empty input and do not check that the substring occurs. Clickable
 * parts use ClickableColorSpan, which sets its own colour and underline; DashedUnderlineSpan draws
 * its text with a dashed line beneath it.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sendbird.uikit.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.util2.CollectionUtils;
import app.util2.DisplayUtils;

public class SpanBuilder {
    public String text;
    public List<String> boldTexts = new ArrayList<>();
    public List<String> underlineTexts = new ArrayList<>();
    public List<String> linkTexts = new ArrayList<>();
    public List<Pair<String, Integer>> colorSpans = new ArrayList<>();
    public List<Pair<String, ClickableColorSpan>> clickSpans = new ArrayList<>();

    public SpanBuilder(String text) {
        this.text = text;
    }

    // 外部类获取实例
    public static SpanBuilder create(String text) {
        return new SpanBuilder(text);
    }

    // 添加加粗的文本
    public SpanBuilder addBold(String boldText) {
        // Colour 0 means bold with no colour span.
        return addStyledText(boldText, 0);
    }

    // 添加带扩展样式的文本
    public SpanBuilder addStyledText(String boldText, int color) {
        // A colour of 0 is read as "no colour", so fully transparent 0x00000000 can never be
        // applied through this method or addColor.
        if (!TextUtils.isEmpty(boldText)) {
            boldTexts.add(boldText);
            if (color != 0) {
                colorSpans.add(new Pair<>(boldText, color));
            }
        }
        return this;
    }

    public SpanBuilder addClickable(String clickText, int color, boolean underline, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(clickText)) {
            // The span object is created here, so its colour, underline flag and listener are
            // fixed at this call.
            clickSpans.add(new Pair<>(clickText, new ClickableColorSpan(color, underline, listener)));
        }
        return this;
    }

    // 添加带颜色的文本
    public SpanBuilder addColor(String colorText, int color) {
        if (!TextUtils.isEmpty(colorText) && color != 0) {
            colorSpans.add(new Pair<>(colorText, color));
        }
        return this;
    }

    // 构建 SpannableString
    public SpannableString build() {
        SpannableString spannableString = new SpannableString(text);

        if (!CollectionUtils.isCollectionEmpty(colorSpans)) {
            for (Pair<String, Integer> colorSpan : colorSpans) {
                // indexOf finds only the first occurrence. For text "a and a" with addColor("a",
                // c), only index 0 to 1 is coloured, and a string absent from text is skipped
                // without error.
                int start = text.indexOf(colorSpan.first);
                if (start >= 0) {
                    spannableString.setSpan(new ForegroundColorSpan(colorSpan.second), start, start + colorSpan.first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isCollectionEmpty(boldTexts)) {
            for (String boldText : boldTexts) {
                int start = text.indexOf(boldText);
                if (start >= 0) {
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + boldText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isCollectionEmpty(underlineTexts)) {
            for (String underlineText : underlineTexts) {
                int start = text.indexOf(underlineText);
                if (start >= 0) {
                    spannableString.setSpan(new UnderlineSpan(), start, start + underlineText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isCollectionEmpty(linkTexts)) {
            for (String linkText : linkTexts) {
                int start = text.indexOf(linkText);
                if (start >= 0) {
                    // Each range gets its own DashedUnderlineSpan, which takes over drawing of
                    // those characters.
                    spannableString.setSpan(new DashedUnderlineSpan(), start, start + linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        if (!CollectionUtils.isCollectionEmpty(clickSpans)) {
            for (Pair<String, ClickableColorSpan> colorSpan : clickSpans) {
                int start = text.indexOf(colorSpan.first);
                if (start >= 0) {
                    // Click spans are set last and reuse the instance made in addClickable. Clicks
                    // only arrive when the TextView uses a movement method such as
                    // LinkMovementMethod.
                    spannableString.setSpan(colorSpan.second, start, start + colorSpan.first.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }


    public static class ClickableColorSpan extends ClickableSpan {
        public final int color;
        public final boolean underlined;
        public final View.OnClickListener clickListener;

        public ClickableColorSpan(int color, boolean underlined, @Nullable final View.OnClickListener clickListener) {
            this.color = color;
            this.underlined = underlined;
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View widget) {
            // The listener call sits between the NBSActionInstrumentation enter and exit calls;
            // with a null listener both calls are still made.
            NBSActionInstrumentation.onClickEventEnter(widget);
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the paint's link colour and an underline; both are then replaced by
            // this span's own values.
            super.updateDrawState(ds);
            ds.setUnderlineText(underlined);
            ds.setColor(color);
        }

    }

    public static class DashedUnderlineSpan extends ReplacementSpan {
        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(paint.measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // 绘制文本
            canvas.drawText(text, start, end, x, y, paint);


            // 虚线下划线
            float width = paint.measureText(text, start, end);
            // The line is drawn with a copy of the text paint. It keeps the text colour, while the
            // stroke width, style and dash changes stay off the paint that drew the text.
            Paint linePaint = new Paint(paint);
            linePaint.setStrokeWidth(DisplayUtils.dpToPx(1.0F)); // 设置线的粗细
            linePaint.setStyle(Paint.Style.STROKE);
            float dashLength = DisplayUtils.dpToPx(2.0F); // 虚线长度与间隔
            linePaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0)); // 应用虚线效果
            // The line sits one stroke width below the baseline y. For example, if dpToPx(1) gives
            // 3 and dpToPx(2) gives 6, it runs 3 px below the baseline as 6 px dashes with 6 px
            // gaps across the measured text width.
            canvas.drawLine(x, y + linePaint.getStrokeWidth(), x + width, y + linePaint.getStrokeWidth(), linePaint); // 绘制下划线
        }
    }


}
