/*
 * Fetches deployment info for one group over HTTP and hands the parsed DeployBean to the caller's
 * callback. Callers reach the one shared instance through getInstance, which the nested holder
 * class creates when it is first touched. Each fetch builds fresh query parameters. An anonymous
 * response callback then parses the data string, and it relays either success or a business error
 * to the caller, or does nothing if the caller passed null.
 */
package com.selnenor.pulse.ui.social.manager;

import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.ui.social.bean.DeployBean;

import java.util.HashMap;

import app.net.callback.CommonResponseCallback;
import app.net.callback.SelnenorCallback;
import app.config.ApiConfig;
import app.http.HttpRequests;
import app.util2.JsonUtils;

public class DeployInfoManager {

    public static DeployInfoManager getInstance() {
        return Holder.getInstance();
    }

    private DeployInfoManager() {
    }

    /**
     * Only the group id varies between requests; channel and scene are fixed, and the id goes into
     * the query map as text.
     */
    public void fetchDeployInfo(int groupId, SelnenorCallback<DeployBean> callback) {
        HashMap map = new HashMap();
        map.put("channel", "ANDROID");
        map.put("scene", "SOCIAL_TRADE");
        map.put("groupId", String.valueOf(groupId));
        HttpRequests.getWithParams(ApiConfig.getApiUrl("pulse-activity/public/group-pass/deploy/info"),
                map, new CommonResponseCallback<DeployBean>() {
                    @Override
                    public void handleBusinessError(SelnenorException error) {
                        if (callback !=null){
                            callback.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(DeployBean data, int i) {
                        if (callback !=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public DeployBean parseData(String dataStr) {
                        return (DeployBean) JsonUtils.fromJson(dataStr, DeployBean.class);
                    }
                });
    }

    /**
     * The JVM initializes this class, and so its static instance, exactly once on first access,
     * even when several threads call getInstance at the same time.
     */
    private static abstract class Holder {
        private final static DeployInfoManager instance = new DeployInfoManager();

        public static DeployInfoManager getInstance() {
            return instance;
        }
    }
}
