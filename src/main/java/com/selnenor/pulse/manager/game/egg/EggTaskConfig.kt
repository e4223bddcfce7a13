/*
 * Holds the task rows with egg interval and daily free limits, and reads a task's first or second
 * parameter by id, falling back to a default.
 */
package com.selnenor.pulse.manager.game.egg

import androidx.annotation.Keep

@Keep
data class EggTaskConfig(
    val total: Int,
    val rows: List<EggTask> = emptyList(),
    val eggHourInterval: Int = 2,
    val maxDailyFreeEggNum: Int = 12
) {
    /**
     * Only the first row with a matching id is read; no match or empty params returns
     * defaultValue.
     */
    fun getTaskParamsNum1(id: String, defaultValue: String): String {
        return rows.find { it.taskId == id }?.params?.takeIf {
            it.isNotEmpty()
        }?.get(0) ?: defaultValue
    }

    /**
     * The size check guards index 1, so params ["5"] returns defaultValue.
     */
    fun getTaskParamsNum2(id: String, defaultValue: String): String {
        return rows.find { it.taskId == id }?.params?.takeIf {
            it.isNotEmpty() && it.size >= 2
        }?.get(1) ?: defaultValue
    }
}
