// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the condition a diagnosis task runs under.
package com.networkbench.agent.impl.nbsapi.netdiagnosis;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class NBSTaskCondition {
    private final String scene;
    private final List<String> errorCodes;
    private final List<String> domains;

    private NBSTaskCondition(Builder builder) {
        this.scene = builder.scene;
        this.errorCodes = new ArrayList<>(builder.errorCodes);
        this.domains = new ArrayList<>(builder.domains);
    }

    public String getConditionScene() {
        return scene == null ? "unknown_scene" : scene;
    }

    public JSONObject constructClientCondition() {
        JSONObject json = new JSONObject();
        try {
            json.put("scene", getConditionScene());
            if (!errorCodes.isEmpty()) {
                json.put("errorCodes", String.join(",", errorCodes));
            }
            if (!domains.isEmpty()) {
                json.put("domains", String.join(",", domains));
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** With no codes given, every code matches. */
    public boolean isErrorCodesMatch(String code) {
        return errorCodes.isEmpty() || errorCodes.contains(code);
    }

    /** With no domains given, every host matches. */
    public boolean isDomainMatch(String host) {
        if (domains.isEmpty()) {
            return true;
        }
        for (String d : domains) {
            if (host != null && (host.equals(d) || host.endsWith("." + d))) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private final String scene;
        private final List<String> errorCodes = new ArrayList<>();
        private final List<String> domains = new ArrayList<>();

        public Builder(String scene) {
            this.scene = scene;
        }

        public Builder addErrorCode(String code) {
            errorCodes.add(code);
            return this;
        }

        public Builder addDomain(String domain) {
            domains.add(domain);
            return this;
        }

        public NBSTaskCondition build() {
            return new NBSTaskCondition(this);
        }
    }
}
