/*
 * Draws a smoothed line chart of SymbolChartEntity values with a gradient fill, min and max
 * labels, and a long-press crosshair that reports the chosen point to a listener. Each onDraw
 * recomputes the scale in updateScale, then draws the labels, the curve and the selection, in that
 * order. updateScale sets minValue, maxValue, plotRect and yScale, and toY and every draw step
 * read them. getIndexAt also sets selectedX and selectedY as a side effect. Horizontal scrolling
 * is pinned to zero, and onSizeChanged must have set viewRect before the first draw.
 */
package com.selnenor.pulse.ui.social.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.ScrollAndScaleView;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.util2.DisplayUtils;
import app.util2.VibrationUtils;

public class SymbolPriceChartView extends ScrollAndScaleView {

  public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint haloPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);




  public Rect viewRect;
  public Rect plotRect;


  public List data;
  /**
   * These starting extremes are overwritten at the start of every updateScale.
   */
  public double maxValue = Double.MIN_VALUE;

  public double minValue = Double.MAX_VALUE;
  public float yScale;// 垂直方向1个价格所占用的px值
  public int paddingPx;


  public int labelGap;
  public int greenColor;
  public int textColor;
  public int gradientColor;
  public int bgColor;
  public int lineWidth;
  public int haloRadius;
  public int pointRadius;

  /**
   * Fraction of points the curve draws; the area fill is drawn only when it is at least 1.
   */
  public float progress = 1;


  public int selectedIndex;
  /**
   * -1 means no crosshair is drawn.
   */
  public float selectedX = -1;
  public float selectedY;
  public SymbolChartEntity selectedEntry;
  public OnChartSelectListener listener;

  /**
   * With equal values, minIndex ends on the last one (the test uses <=) and maxIndex on the first
   * (the test uses >).
   */
  public int minIndex = 0, maxIndex = 0;

  /**
   * x of the last haptic tick, so the device vibrates once each time the crosshair moves to a new
   * point instead of on every frame.
   */
  public float lastVibrateX = 0;

  public SymbolPriceChartView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }


  public final void init() {
    setDisallowInterceptTouchEvent(true);

    greenColor = getResources().getColor(R.color.pulse_green1);
    textColor = getResources().getColor(R.color.pulse_text2);
    bgColor = getResources().getColor(R.color.pulse_bg_normal);

    textPaint.setColor(greenColor);
    textPaint.setTextSize(DisplayUtils.dpToPxContext(12f, getContext()));


    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setAntiAlias(true);
    paddingPx = DisplayUtils.dpToPxContext(8f, getContext());
    int strokeWidth = DisplayUtils.dpToPxContext(1, getContext());
    linePaint.setStrokeWidth(strokeWidth);

    labelGap = DisplayUtils.dpToPxDefault(5);


    int dashLength = DisplayUtils.dpToPxContext(strokeWidth, getContext());
    linePaint.setPathEffect(new DashPathEffect(new float[] { dashLength, dashLength }, 0));

    linePaint.setColor(greenColor);
    gradientColor = ContextCompat.getColor(getContext(), R.color.pulse_green2);

    lineWidth = DisplayUtils.dpToPxContext(1.5f, getContext());
    curvePaint.setStrokeWidth(lineWidth);
    curvePaint.setStyle(Paint.Style.STROKE);
    curvePaint.setColor(greenColor);

    fillPaint.setStyle(Paint.Style.FILL);

    haloPaint.setColor(Color.parseColor("#4632F469"));
    haloPaint.setStyle(Paint.Style.FILL);


    pointPaint.setColor(greenColor);
    pointPaint.setStyle(Paint.Style.FILL);

    haloRadius = DisplayUtils.dpToPxContext(6f, getContext());
    pointRadius = DisplayUtils.dpToPxContext(2f, getContext());
  }

  /**
   * Both scroll limits are zero, so the chart cannot be scrolled sideways.
   */
  @Override
  public int getMinScrollX() {
    return 0;
  }

  @Override
  public int getMaxScrollX() {
    return 0;
  }

  @Override
  public void onLongPress(MotionEvent arg0) {
    super.onLongPress(arg0);
    // Besides returning the index, getIndexAt moves selectedX and selectedY to that point.
    final int index = getIndexAt(arg0.getX());
    // 再次长按会隐藏，如果已经隐藏了，就隐藏
    if (selectedIndex == index && longPressing) {
      longPressing = false;
      invalidate();
      return;
    }
    // A press outside the plot gives -1 and only clears an active long press; the listener is not
    // told.
    if (index == -1) {
      if (longPressing) {
        longPressing = false;
        invalidate();
      }
      return;
    }
    selectedIndex = index;

    selectedEntry = (SymbolChartEntity) data.get(selectedIndex);
    invalidate();
    if (null != listener) {
      listener.onChartSelected(selectedEntry);
    }

  }

  @Override
  public void onSizeChanged(int arg0, int arg1, int arg2, int arg3) {
    super.onSizeChanged(arg0, arg1, arg2, arg3);
    // onDraw reads viewRect without a null check, so it depends on this having run first.
    viewRect = new Rect(0, 0, arg0, arg1);
  }

  /**
   * Maps maxValue to plotRect.top and lower values further down. With max 110, min 100, plot
   * height 200 and top 30, yScale is 20, so 105 gives 5 × 20 + 30 = 130.
   */
  public final float toY(final double value) {
    return (float) ((maxValue - value) * yScale + plotRect.top);
  }

  public void refresh() {
    invalidate();
  }

  /**
   * Clears the touch flags so a crosshair from the old data is not kept; the scale is recomputed
   * on the next draw.
   */
  public void setData(final List<SymbolChartEntity> data) {
    this.data = data;

    longPressing = false;
    touching = false;
    refresh();
  }

  @Override
  public void onTouchRelease(MotionEvent arg0) {
    super.onTouchRelease(arg0);
  }

  /**
   * A tap clears the selection and tells the listener.
   */
  @Override
  public void onSingleTap(float arg0, float arg1) {
    selectedIndex = -1;
    selectedEntry = null;
    selectedX = -1;
    invalidate();
    if (null != listener) {
      listener.onSelectionCleared();
    }
  }

  @Override
  public void onScrollLeftEdge() {}

  @Override
  public void onScrollRightEdge() {}

  public final void updateScale() {
    if (!touching && !longPressing) {
      selectedX = -1;
    }

    // Starting at the most negative double lets any value, including negatives, replace it.
    maxValue = -Double.MAX_VALUE;
    minValue = Double.MAX_VALUE;

    for (int i = 0; i < data.size(); i++) {
      SymbolChartEntity entity = (SymbolChartEntity) data.get(i);
      if (entity.value <= minValue) {
        minValue = entity.value;
        minIndex = i;
      }

      if (entity.value > maxValue) {
        maxValue = entity.value;
        maxIndex = i;
      }
    }
    // Reserve room for the value labels above and below the curve
    Paint.FontMetrics fm = textPaint.getFontMetrics();
    float itemHeight = fm.descent - fm.ascent;
    // Space is kept for one text line plus a gap above the curve for the max label, and three
    // lines plus two gaps below it for the min label and the time label. For example, a text
    // height of 16, a gap of 5 and a view height of 300 give a plot from 21 to 242.
    plotRect = new Rect(viewRect.left, (int) (viewRect.top + itemHeight + labelGap), viewRect.right, (int) (viewRect.bottom - itemHeight * 3 - labelGap * 2));
    // When every value is equal, yScale is 0 and the whole curve sits flat on plotRect.top, which
    // also avoids dividing by zero.
    yScale = maxValue == minValue ? 0 : (float) (plotRect.height() * 1.0f / (maxValue - minValue));
    // The gradient runs from the highest point of the curve to the lowest, fading to transparent.
    LinearGradient shader = new LinearGradient(0, toY(maxValue), 0, toY(minValue), gradientColor, 0x00000000, Shader.TileMode.MIRROR);
    fillPaint.setShader(shader);
  }

  /**
   * Splits the plot width into size - 1 equal steps and maps x to the point on the left of its
   * step. With width 300 and 4 points the step is 100, so x = 250 gives 2 and x = 300 or more
   * gives 3. An x left of the plot gives -1, and a single point matches any x at or past
   * plotRect.left.
   */
  public final int getIndexAt(final float x) {
    if (plotRect == null) {
      return -1;
    }
    float totalUnit = data.size() <= 1 ? 0 : 1.0f * plotRect.width() / (data.size() - 1);
    int index = -1;
    int i = 0;
    for (; i < data.size(); i++) {
      if (i != data.size() - 1) {
        if (x >= plotRect.left + i * totalUnit && x < plotRect.left + (i + 1) * totalUnit) {
          index = i;
          break;
        }
      } else {
        if (x >= plotRect.left + i * totalUnit) {
          index = i;
        }
      }
    }
    if (index != -1) {
      // Snaps the crosshair onto the chosen point rather than the finger's x.
      selectedX = plotRect.left + index * totalUnit;
      selectedY = toY(((SymbolChartEntity) data.get(index)).value);
    }
    return index;
  }

  public final void drawSelection(Canvas canvas) {
    // Vibration happens only during an active touch or long press and only when the snapped x has
    // changed.
    if (selectedX != -1) {
      if (touching || longPressing) {
        if (lastVibrateX != selectedX) {
          VibrationUtils.vibrateDefault();
          lastVibrateX = selectedX;
        }
      }
      // The dashed line spans the data's full vertical range, from the max y to the min y.
      canvas.drawLine(selectedX, toY(maxValue), selectedX, toY(minValue), linePaint);
      canvas.drawCircle(selectedX, selectedY, haloRadius, haloPaint);
      pointPaint.setColor(greenColor);
      canvas.drawCircle(selectedX, selectedY, pointRadius, pointPaint);
      if (selectedEntry != null) {
        textPaint.setColor(textColor);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float base = (textHeight - fm.bottom - fm.top) / 2;
        float xText = textPaint.measureText(selectedEntry.timeStr);
        // The time label is centred on the crosshair, then clamped between 0 and plotRect.right
        // minus its width.
        float x = selectedX - xText / 2;
        if (x <= 0) {
          x = 0;
        } else if (x >= plotRect.right - xText) {
          x = plotRect.right - xText;
        }
        // Drawn at the bottom of the view, in the space updateScale reserved below the plot.
        canvas.drawText(selectedEntry.timeStr, x, viewRect.bottom - base, textPaint);
      }
    }
  }

  /**
   * The min label goes below its point (baseline shifted down by base + labelGap) and the max
   * label above its point, each clamped like the time label.
   */
  public final void drawValueLabels(Canvas canvas) {
    float totalUnit;
    textPaint.setColor(greenColor);

    if (data.size() <= 1) {
      totalUnit = 0;
    } else {
      totalUnit = 1.0f * plotRect.width() / (data.size() - 1);
    }
    Paint.FontMetrics fm = textPaint.getFontMetrics();
    float textHeight = fm.descent - fm.ascent;
    float base = (textHeight - fm.bottom - fm.top) / 2;

    float valueTextWidth1 = textPaint.measureText(((SymbolChartEntity) data.get(minIndex)).valueStr);
    float valueLeft1 = plotRect.left + minIndex * totalUnit - valueTextWidth1 / 2;
    if (valueLeft1 <= 0) {
      valueLeft1 = 0;
    } else if (valueLeft1 >= plotRect.right - valueTextWidth1) {
      valueLeft1 = plotRect.right - valueTextWidth1;
    }
    canvas.drawText(((SymbolChartEntity) data.get(minIndex)).valueStr, valueLeft1, toY(minValue) + base + labelGap, textPaint);

    float valueTextWidth2 = textPaint.measureText(((SymbolChartEntity) data.get(maxIndex)).valueStr);
    float valueLeft2 = plotRect.left + maxIndex * totalUnit - valueTextWidth2 / 2;
    if (valueLeft2 <= 0) {
      valueLeft2 = 0;
    } else if (valueLeft2 >= plotRect.right - valueTextWidth2) {
      valueLeft2 = plotRect.right - valueTextWidth2;
    }
    canvas.drawText(((SymbolChartEntity) data.get(maxIndex)).valueStr, valueLeft2, toY(maxValue) - labelGap, textPaint);
  }



  public final void drawCurve(final Canvas canvas) {
    float totalUnit = data.size() <= 1 ? 0 : 1.0f * plotRect.width() / (data.size() - 1);
    // With 10 points and progress 0.5, count is 5 and 4 segments are drawn; a count of 1 draws no
    // curve.
    int count = (int) (progress * data.size());
    Path path = new Path();
    Path path2 = new Path();
    for (int i = 0; i < count; i++) {
      if (i != count - 1) {
        // control points sit halfway between the two samples
        float x = (plotRect.left + i * totalUnit + plotRect.left + (i + 1) * totalUnit) / 2;
        SymbolChartEntity entity = (SymbolChartEntity) data.get(i);
        double starV = entity.value;
        double endV = ((SymbolChartEntity) data.get(i + 1)).value;
        if (i == 0) {
          path.moveTo(plotRect.left + i * totalUnit, toY(starV));
          path2.moveTo(plotRect.left + i * totalUnit, toY(starV));
        }
        path.cubicTo(x, (float) toY(starV), x, (float) toY(endV), plotRect.left + (i + 1) * totalUnit, (float) toY(endV));
        // path2 repeats the curve so it can be closed down to the plot bottom for the fill without
        // changing the stroked path.
        path2.cubicTo(x, (float) toY(starV), x, (float) toY(endV), plotRect.left + (i + 1) * totalUnit, (float) toY(endV));
      }
    }

    if (progress >= 1) {
      // Closing at plotRect.right is correct here because progress >= 1 means the curve already
      // ends at the last point, at the right edge.
      path2.lineTo(plotRect.right, plotRect.top + plotRect.height());
      path2.lineTo(plotRect.left, plotRect.top + plotRect.height());
      try {
        canvas.drawPath(path2, fillPaint);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    canvas.drawPath(path, curvePaint);


    // Each extreme gets a background-coloured disc of radius lineWidth and then a green dot of
    // half that radius, so the marker reads as a ring cut out of the line.
    pointPaint.setColor(bgColor);
    float minLeft = plotRect.left + minIndex * totalUnit;
    float minTop = toY(minValue);
    canvas.drawCircle(minLeft, minTop, lineWidth, pointPaint);
    pointPaint.setColor(greenColor);
    canvas.drawCircle(minLeft, minTop, lineWidth / 2f, pointPaint);

    pointPaint.setColor(bgColor);
    float maxLeft = plotRect.left + maxIndex * totalUnit;
    float maxTop = toY(maxValue);
    canvas.drawCircle(maxLeft, maxTop, lineWidth, pointPaint);

    pointPaint.setColor(greenColor);
    canvas.drawCircle(maxLeft, maxTop, lineWidth / 2f, pointPaint);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (viewRect.width() == 0 || viewRect.height() == 0) {
      return;
    }
    if (data == null || data.size() <= 0) {
      return;
    }
    // Must come first because the labels, curve and selection all read plotRect, yScale and the
    // min/max fields; the selection is drawn last so it sits on top.
    updateScale();
    drawValueLabels(canvas);
    drawCurve(canvas);
    drawSelection(canvas);
  }

  public interface OnChartSelectListener {

    void onChartSelected(SymbolChartEntity entity);

    void onSelectionCleared();
  }

  public void setOnChartSelectListener(OnChartSelectListener listener) {
    this.listener = listener;
  }

}
