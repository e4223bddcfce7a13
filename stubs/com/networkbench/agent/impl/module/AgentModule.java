// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: an agent module.
package com.networkbench.agent.impl.module;

import android.content.Context;

import com.networkbench.agent.impl.harvest.config.module.ModuleConfig;
import com.networkbench.agent.impl.logging.AgentLog;

public interface AgentModule {
    String getModuleData();

    String getModuleName();

    void harvestRestart();

    void harvestStop();

    void initModule(Context context, AgentLog logger, ModuleConfig config, int platformValue);
}
