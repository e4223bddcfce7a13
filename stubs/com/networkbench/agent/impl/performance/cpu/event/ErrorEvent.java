// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: one error event.
package com.networkbench.agent.impl.performance.cpu.event;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorEvent {
    private final JSONObject data = new JSONObject();

    public void put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public JSONObject asJsonObject() {
        return data;
    }
}
