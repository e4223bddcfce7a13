/*
 * Decides whether to show a promotional dialog, and stores each show time through PrefsUtils.
 * maybeShow requires the current time to be within the bean's start and end. The first showing
 * must also come after a fixed parsed instant. Later showings need seven days since
 * last_toast_time, and must fall within thirty days of first_toast_time. getFirstToastTime fills
 * first_toast_time from last_toast_time on its first call.
 */
package app.popup

import app.util2.PrefsUtils
import com.calnotro.lib.model.tag.TagAiGeneratePopupBean
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object PopupScheduler {
    fun maybeShow(bean: TagAiGeneratePopupBean, showDialog: () -> Unit) {
        val now = System.currentTimeMillis() // 当前时间（毫秒）
        // A null endTime becomes 0, so no current time falls inside the range and the dialog is
        // suppressed.
        val start = bean.startTime ?: 0L // 活动开始时间
        val end = bean.endTime ?: 0L // 活动结束时间

        // 如果不在活动时间范围内，则不显示弹窗
        if (now !in start..end) return

        // 设置一个特定的开始时间点（2025-08-15 14:30:00）
        val activityStart = parseDateTime("2025-08-15 14:30:00")

        // 获取最后一次显示的时间
        val lastToast = PrefsUtils.getLong2("last_toast_time", -1L) // -1 代表从未显示过

        // 首次显示
        if (lastToast == -1L) {
            // 活动时间范围和限定的下限时间都满足才显示
            if (now >= activityStart) {
                showDialog() // 显示弹窗
                PrefsUtils.putLong("last_toast_time", now) // 记录当前时间为显示时间
            }
        } else { // 非首次显示
            // 连续提醒最多持续1个月（30天），从首次提醒时间开始计算
            if (now <= getFirstToastTime() + 30L * 24 * 60 * 60 * 1000) {
                // 距上一次弹出已满7天
                if (now - lastToast >= 7L * 24 * 60 * 60 * 1000) {
                    // The limits are 2,592,000,000 ms (30 days) and 604,800,000 ms (7 days). If
                    // the dialog is first shown on day 0, it can reappear on days 7, 14, 21 and
                    // 28. A call on day 35 fails the window.
                    showDialog() // 显示弹窗
                    PrefsUtils.putLong("last_toast_time", now) // 更新最后显示时间
                }
            }
        }
    }

    // 将字符串格式的时间转换为毫秒时间戳
    fun parseDateTime(dateTimeString: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getDefault() // 使用当前设备的默认时区
        val date = format.parse(dateTimeString)
        return date?.time ?: 0L
    }

    // 获取首次显示时间
    fun getFirstToastTime(): Long {
        // 尝试获取第一次显示时间
        val firstToastTime = PrefsUtils.getLong2("first_toast_time", -1L)
        if (firstToastTime != -1L) {
            return firstToastTime // 如果已有记录，返回该时间
        }
        // 如果首次显示时间不存在，则使用当前的最后显示时间作为首次显示时间
        val lastToast = PrefsUtils.getLong2("last_toast_time", -1L)
        PrefsUtils.putLong("first_toast_time", lastToast) // 保存首次显示时间
        return lastToast
    }
}
