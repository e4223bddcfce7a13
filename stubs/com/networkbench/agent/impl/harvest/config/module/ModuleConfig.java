// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: base of a module's settings.
package com.networkbench.agent.impl.harvest.config.module;

public class ModuleConfig {
}
