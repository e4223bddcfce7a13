/*
 * Describes one task by id and type, with its string parameter list.
 */
package com.selnenor.pulse.manager.game.egg

import androidx.annotation.Keep

@Keep
data class EggTask(
    val taskId: String = "",
    val taskType: String = "",
    val params: List<String> = emptyList()
)
