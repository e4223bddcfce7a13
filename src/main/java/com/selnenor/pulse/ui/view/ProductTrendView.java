/*
 * Draws a line chart of a list of doubles with a gradient fill under it. setData stores the list
 * and requests a redraw. Each onDraw calls computePoints, which scales the values into the size
 * recorded by onSizeChanged, then draws a segment and a filled band for each adjacent pair of
 * points. Nothing is drawn until both data and a size are present.
 */
package com.selnenor.pulse.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ProductTrendView extends View {

  public Paint linePaint, fillPaint;

  public List<Double> data;
  public Rect bounds;
  public int minY;
  public int endColor;

  public List<PointF> points;
  public LinearGradient gradient;

  public ProductTrendView(Context context) {
    super(context);

    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    linePaint.setColor(0xFF81EFD3);
    linePaint.setStrokeWidth(2);

    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    endColor = 0x1A00F3FF;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (data != null && data.size() > 0) {
      // Points are rebuilt on every draw, so new data or a new size shows on the next redraw.
      computePoints();

      if (points != null) {
        // The vertical gradient runs from endColor at the top edge to fully transparent at the
        // bottom.
        gradient =
            new LinearGradient(0, 0, 0, bounds.bottom, endColor, 0, Shader.TileMode.MIRROR);
        fillPaint.setShader(gradient);

        for (int i = 0; i < points.size(); i++) {
          if (i != 0) {
            PointF from = points.get(i - 1);
            PointF to = points.get(i);

            canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);

            // Each band is closed down to the bottom edge, so the fill spans from the segment to
            // the baseline.
            Path path = new Path();
            path.moveTo(from.x, bounds.height());
            path.lineTo(from.x, from.y);
            path.lineTo(to.x, to.y);
            path.lineTo(to.x, bounds.height());
            path.close();

            canvas.drawPath(path, fillPaint);
          }
        }
      }
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    bounds = new Rect(0, 0, w, h);
  }

  public final void computePoints() {
    if (data == null || data.size() <= 0 || bounds == null) {
      return;
    }

    double maxValue = -Double.MAX_VALUE;
    double minValue = Double.MAX_VALUE;
    for (int i = 0; i < data.size(); i++) {
      double value = data.get(i);
      maxValue = Math.max(maxValue, value);
      minValue = Math.min(minValue, value);
    }
    // Equal values would give a zero range and divide by zero below. Widening by one each way puts
    // a flat series at mid-height: all 5s give range 4 to 6 and y = h/2.
    if (maxValue == minValue) {
      maxValue += 1d;
      minValue -= 1d;
    }

    // Three values over width 300 give a step of 150, so x is 0, 150 and 300. A single value
    // yields only x = 0, and onDraw draws no segment.
    double xStep = bounds.width() * 1d / (data.size() - 1);

    points = new ArrayList<>(data.size());

    float x = 0;
    for (Double value : data) {
      // Larger values sit nearer the top: values 2, 4, 6 at height 100 give y of 100, 50 and 0.
      float y = (float) ((maxValue - value) * bounds.height() / (maxValue - minValue));
      // No point rises above minY, which is 0 unless set.
      y = y < minY ? minY : y;
      points.add(new PointF(x, y));

      x = (float) (x + xStep);
    }
  }

  public void setData(List<Double> data) {
    this.data = data;

    invalidate();
  }
}
