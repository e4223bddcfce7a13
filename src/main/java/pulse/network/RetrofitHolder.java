/*
 * Looks up the RetrofitProvide service through ARouter once, when the class is initialized, and
 * getRetrofitProvide returns that same static value.
 */
package pulse.network;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnotro.common.provide.RetrofitProvide;

public final class RetrofitHolder {
    public static final RetrofitHolder instance = new RetrofitHolder();
    public static final RetrofitProvide retrofitProvide = (RetrofitProvide) ARouter.getInstance()
            .navigation(RetrofitProvide.class);

    public final RetrofitProvide getRetrofitProvide() {
        return retrofitProvide;
    }
}
