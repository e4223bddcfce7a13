// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the receiver of a diagnosis task's result.
package com.networkbench.agent.impl.plugin.callback;

public interface NBSDiagnosisTaskDelegate {
}
