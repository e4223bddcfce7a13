/*
 * Paging and filter options with pageSize 20 and pageNum 1 by default; title defaults to
 * PulseSettingManager.getFiatCurrency(), read when each instance is constructed.
 */
package wallet2

import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager

class PageRequest(
    val userId: String? = null,
    var keyword: String? = null,
    val tag: String? = null,
    val category: String? = null,
    val code: String? = null,
    val language: String? = null,
    val fromTime: Long = 0L,
    val toTime: Long = 0L,
    val title: String? = PulseSettingManager.getFiatCurrency(),
    val summary: String? = null,
    val pageSize: Int = 20,
    val pageNum: Int = 1
)
