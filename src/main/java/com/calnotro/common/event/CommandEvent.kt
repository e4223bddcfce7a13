/*
 * A LiveEventBus event that carries a JSON object as its payload.
 */
package com.calnotro.common.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import org.json.JSONObject

class CommandEvent(val data: JSONObject) : LiveEvent
