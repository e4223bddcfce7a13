// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.classicui;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import java.util.ArrayList;
import java.util.List;

/** Which holder shows which message bean class; the view type of a bean is its index plus one. */
public class ClassicUIService {
    private static final ClassicUIService INSTANCE = new ClassicUIService();
    private final List<Class<? extends TUIMessageBean>> beans = new ArrayList<>();
    private final List<Class<? extends MessageBaseHolder>> holders = new ArrayList<>();
    private final List<Boolean> systemRows = new ArrayList<>();

    public static ClassicUIService getInstance() { return INSTANCE; }

    public void addMessageType(Class<? extends TUIMessageBean> beanClass, Class<? extends MessageBaseHolder> holderClass) {
        addMessageType(beanClass, holderClass, false);
    }

    /** isSystemRow: a notice line with no sender name. */
    public synchronized void addMessageType(Class<? extends TUIMessageBean> beanClass, Class<? extends MessageBaseHolder> holderClass, boolean isSystemRow) {
        int i = beans.indexOf(beanClass);
        if (i >= 0) {
            holders.set(i, holderClass);
            systemRows.set(i, isSystemRow);
            return;
        }
        beans.add(beanClass);
        holders.add(holderClass);
        systemRows.add(isSystemRow);
    }

    /** 0 for beans with no holder of their own. */
    public synchronized int getViewType(Class<? extends TUIMessageBean> beanClass) {
        return beans.indexOf(beanClass) + 1;
    }

    public synchronized Class<? extends MessageBaseHolder> getHolderClass(int viewType) {
        return viewType > 0 && viewType <= holders.size() ? holders.get(viewType - 1) : null;
    }

    public synchronized boolean isSystemRow(int viewType) {
        return viewType > 0 && viewType <= systemRows.size() && systemRows.get(viewType - 1);
    }
}
