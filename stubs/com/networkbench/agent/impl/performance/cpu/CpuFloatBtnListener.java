// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the CPU module's float-button listener (no button here).
package com.networkbench.agent.impl.performance.cpu;

public class CpuFloatBtnListener {
}
