package app.refresh.listener;

import android.view.View;

/*
 * 子视图能否滚动判断接口
 */
public interface ChildScrollChecker {
    /**
     * 判断子视图是否可以向上滚动
     *
     * @param target 需要判断的自视图
     * @return true表示可以向上滚动，false表示不可以
     */
    boolean canChildScrollUp(View target);

    /**
     * 判断子视图是否可以向下滚动
     *
     * @param target 需要判断的自视图
     * @return true表示可以向下滚动，false表示不可以
     */
    boolean canChildScrollDown(View target);
}
