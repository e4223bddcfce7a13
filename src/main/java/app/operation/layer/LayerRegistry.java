/*
 * Holds the in-memory list of layers, loaded from the layer database when the instance is built.
 * It also fetches the currently available layers from the server and writes merged lists back to
 * the database. updateLayers first merges an incoming list with the stored per-layer display
 * counters, then replaces the database contents with the merged list. A volatile requesting flag
 * stops a new fetch from starting while one is still pending.
 */
package app.operation.layer;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.ApiRequest;
import com.selnenor.pulse.manager.operation.layer.bean.LayerBean;
import com.selnenor.pulse.manager.operation.layer.bean.LayerResponseBean;

import java.util.HashMap;
import java.util.List;

import app.net.callback.SelnenorCallback;
import app.operation.database.DatabaseManager;
import app.util4.LocaleUtil;

public class LayerRegistry {
    /**
     * Read once at construction. getLayerList returns a list even on failure, so this field is not
     * null. getLayers hands out this same mutable list.
     */
    public final List<LayerBean> layers = DatabaseManager.getInstance().getLayerDatabase().getLayerList();
    public volatile boolean requesting;

    public void requestLayers(SelnenorCallback<LayerResponseBean> callback) {
        // While a request is pending, a second call returns at once, and its callback is never
        // invoked.
        if (this.requesting) {
            getLogger().debug("layer is requesting, return");
            return;
        }
        // The flag is cleared on both failure and success before the caller's callback runs, so
        // the callback may start a new request.
        this.requesting = true;
        HashMap params = new HashMap();
        params.put("channel", "ANDROID");
        params.put("platform", "ANDROID");
        // Sends fixed channel and platform values of "ANDROID" plus the app's current language.
        params.put("language", LocaleUtil.getAppLanguage());
        ApiRequest.post("pulse-activity/public/dialog/available/list").params(params).callback(new SelnenorCallback<LayerResponseBean>() {
            @Override
            public void onFailure(SelnenorException selnenorException) {
                LayerRegistry.this.requesting = false;
                SelnenorCallback<LayerResponseBean> listener = callback;
                if (listener != null) {
                    listener.onFailure(selnenorException);
                }
            }

            public void handleResponse(LayerResponseBean layerResponseBean) {
                LayerRegistry.this.requesting = false;
                SelnenorCallback<LayerResponseBean> listener = callback;
                if (listener != null) {
                    listener.onSuccess(layerResponseBean);
                }
            }

            @Override
            public void onSuccess(LayerResponseBean layerResponseBean) {
                handleResponse(layerResponseBean);
            }
        }).responseType(LayerResponseBean.class).build().execute();
    }

    public void updateLayers(List<LayerBean> list) {
        // Merging must come first so the stored counters are copied onto the new beans before the
        // database is overwritten. For example, updateLayers(null) empties the memory list and
        // then deletes every row.
        mergeLayers(list);
        saveLayers(this.layers);
    }

    public void saveLayer(LayerBean layerBean) {
        DatabaseManager.getInstance().getLayerDatabase().updateLayer(layerBean);
    }

    public List<LayerBean> getLayers() {
        return this.layers;
    }

    public boolean isRequesting() {
        return this.requesting;
    }

    public final void saveLayers(List<LayerBean> list) {
        DatabaseManager.getInstance().getLayerDatabase().updateLayerList(list);
    }

    public final LayerBean findLayer(LayerBean layerBean) {
        for (LayerBean storedLayer : this.layers) {
            // Returns the first stored layer whose id matches, or null when none does.
            if (layerBean.getId() == storedLayer.getId()) {
                return storedLayer;
            }
        }
        return null;
    }

    // keeps the local display counters of layers that are already known
    public final void mergeLayers(List<LayerBean> list) {
        if (list == null) {
            this.layers.clear();
            return;
        }
        for (LayerBean layerBean : list) {
            LayerBean storedLayer = findLayer(layerBean);
            if (storedLayer != null) {
                // Copies the counters onto the incoming bean itself. The lookup reads the old
                // list, which is why the clear runs only after this loop.
                layerBean.setLastShowDateTime(storedLayer.getLastShowDateTime());
                layerBean.setTodayShowTimes(storedLayer.getTodayShowTimes());
            }
        }
        this.layers.clear();
        // The memory list now holds the caller's own bean objects, not copies.
        this.layers.addAll(list);
    }

    public final Logger2 getLogger() {
        return Logs.getLogger("LayerRegistry");
    }
}
