/*
 * Holds one chart sample with a raw value and timestamp; formatData fills the display strings,
 * giving values of at least 1 two decimals, values below 1e-8 a fixed label, and the rest eight
 * decimals.
 */
package com.selnenor.pulse.ui.social.tag;

import androidx.annotation.Keep;

import com.selnenor.pulse.common.util.DateUtil;
import com.selnenor.pulse.common.util.StringUtil;

import app.util2.NumberUtils;

@Keep
public class SymbolChartEntity {
  public String timeStr;
  public String valueStr;

  public double value;
  public long time;

  public void formatData() {
    if (value >= 1) {
      valueStr = StringUtil.formatThousands(NumberUtils.formatFixed(value, 2));
    } else if (value < 1e-08) {
      valueStr = "<0.00000001";
    } else {
      valueStr = StringUtil.formatThousands(NumberUtils.formatFixed(value, 8));
    }
    timeStr = DateUtil.formatTime(time, DateUtil.TIME_PATTERN);
  }
}
