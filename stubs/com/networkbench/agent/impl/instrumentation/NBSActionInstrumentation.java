// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: instrumentation hook; calls hand on what they wrap and do nothing else.
package com.networkbench.agent.impl.instrumentation;

public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(Object view) {
    }

    public static void onClickEventExit() {
    }

    public static void onKeyDownAction(int keyCode) {
    }

    public static void setRowTagForList(Object holder, int position) {
    }
}
