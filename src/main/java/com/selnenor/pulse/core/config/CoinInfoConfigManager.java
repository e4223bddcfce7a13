/*
 * Keeps a process-wide cache of recommendation items grouped by tag name, filled by a throttled
 * network fetch. updateSymbolList does nothing when called within three minutes of the last
 * response, or once tagGroups already holds data. Otherwise it picks one of two endpoints and
 * requests a list of RecommendBean rows. The success callback rebuilds tagGroups, keeping only
 * items with a non-blank tag name and tag id, and sorts each group by rank.
 */
package com.selnenor.pulse.core.config;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.ApiRequest2;
import com.selnenor.pulse.common.util.StringUtil;
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean;
import com.selnenor.pulse.ui.social.group.profile.BaseResponseDataList;
import com.selnenor.pulse.ui.social.manager.SocialCastManager;
import app.net.callback.SelnenorCallback;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CoinInfoConfigManager {

    private static final String TAG = CoinInfoConfigManager.class.getSimpleName();
    /**
     * Starts three minutes in the past, so the first updateSymbolList call passes the throttle
     * check at once.
     */
    private long lastUpdateTime = System.currentTimeMillis() - 3 * 60 * 1000L;
    private static CoinInfoConfigManager instance;

    ConcurrentHashMap symbolMap = new ConcurrentHashMap<>();
    ConcurrentHashMap tagMap = new ConcurrentHashMap<>();
    /**
     * Maps each tag name to its items in ascending rank order; it is written only in the fetch
     * callback below.
     */
    public HashMap<String, List<RecommendBean>> tagGroups = new HashMap<>();


    /**
     * Creates the instance lazily; the second null check inside the lock stops two racing first
     * callers from each building an instance.
     */
    public static CoinInfoConfigManager getInstance() {
        if (instance == null) {
            synchronized (CoinInfoConfigManager.class) {
                if (instance == null) {
                    instance = new CoinInfoConfigManager();
                }
            }
        }
        return instance;
    }

    private Logger2 obtainLogger() {
        return Logs.getLogger(TAG);
    }

    public void updateSymbolList(){
        // Throttle example: a call 90 seconds after the last response returns here, while one at
        // 180 seconds or later goes on. lastUpdateTime changes only on a response, so a failed
        // fetch does not delay the next try.
        if (System.currentTimeMillis() - lastUpdateTime < 3 * 60 * 1000L) {
            return ;
        }
        // Once groups are loaded no new request is made, even after the throttle window; only an
        // empty map leads to a fetch.
        if(tagGroups.isEmpty()) {
            String path = "pulse-social/public/data/symbol/all";
            // The query flag selects the endpoint: true keeps the base path and false switches to
            // the v2 path.
            if (!SocialCastManager.getInstance().isSymbolQuery()) {
                path = "pulse-social/public/data/symbol/all/v2";
            }
            ApiRequest2.get(path).responseType(new TypeToken<BaseResponseDataList<RecommendBean>>() {
            }.getType()).callback(new SelnenorCallback<BaseResponseDataList<RecommendBean>>() {
                @Override
                public void onFailure(SelnenorException e) {
                    obtainLogger().debug("updateSymbol List");
                }

                @Override
                public void onSuccess(BaseResponseDataList<RecommendBean> response) {
                    handleSymbols(response);
                }

                private void handleSymbols(BaseResponseDataList<RecommendBean> response) {
                    // Stamped before the empty check, so an empty response also holds off the next
                    // request for three minutes.
                    lastUpdateTime = System.currentTimeMillis();
                    if (response.getRows() == null || response.getRows().isEmpty()) {
                        return;
                    }
                    // Cleared only after rows are known to exist, then rebuilt from scratch so no
                    // item from an earlier response survives.
                    tagGroups.clear();
                    for (RecommendBean item : response.getRows()) {
                        if (StringUtil.isNotBlank(item.getTagName()) && StringUtil.isNotBlank(item.getTagId())) {
                            tagGroups.computeIfAbsent(item.getTagName(), k -> new ArrayList<>()).add(item);
                        }
                    }

                    for (List<RecommendBean> list : tagGroups.values()) {
                        if (list.size() > 1) {
                            // Groups of one need no sorting; larger groups are ordered by
                            // ascending rank, for example ranks 3, 1, 2 become 1, 2, 3.
                            list.sort(Comparator.comparingInt(RecommendBean::getRank));
                        }
                    }
                }
            }).build().execute();
        }
    }
}
