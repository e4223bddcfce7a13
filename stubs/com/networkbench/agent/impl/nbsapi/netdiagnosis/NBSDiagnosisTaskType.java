// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: kinds of network diagnosis task.
package com.networkbench.agent.impl.nbsapi.netdiagnosis;

public enum NBSDiagnosisTaskType {
    NBSDiagnosisTaskTCPPing,
    NBSDiagnosisTaskICMPPing,
    NBSDiagnosisTaskMTR,
    NBSDiagnosisTaskDownload
}
