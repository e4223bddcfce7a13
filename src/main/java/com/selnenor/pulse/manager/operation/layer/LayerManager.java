/*
 * Chooses which operation layer, if any, to show over an activity for a page, and records each
 * showing. Layers come from a LayerRegistry and are copied into a priority queue that is rebuilt
 * after every response; a new request is made only when the last success is over 30 minutes old.
 * showLayer checks the activity, any attached layer view and a running request, picks a layer with
 * findShowableLayer, builds a controller via LayerFactory and shows it, preloading the picture
 * first for image layers. Shown events update and save the layer's counts.
 */
package com.selnenor.pulse.manager.operation.layer;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.StringUtil;
import com.selnenor.pulse.manager.operation.layer.bean.LayerBean;
import com.selnenor.pulse.manager.operation.layer.bean.LayerResponseBean;
import com.selnenor.pulse.manager.operation.layer.bean.PlanBean;
import com.selnenor.pulse.manager.operation.layer.bean.TemplateConfigBean;

import app.operation.layer.LayerRegistry;

import app.analytics.PopupTracker;
import app.config.ApiConfig;
import app.layer.BaseLayer;
import app.layer.ImageLayer;
import app.layer.LayerController;
import app.layer.LayerFactory;
import app.net.callback.SelnenorCallback;
import app.util2.JsonUtils;
import app.util2.TaskExecutors;
import app.util2.TimeUtils;
import app.util4.LocaleUtil;
import pulse.router.RouterHelper;

import prefs.PreferenceStore;

import java.util.PriorityQueue;

public class LayerManager {
    /**
     * Created eagerly when the class loads, so the constructor reads the stored layers at that
     * moment.
     */
    public static final LayerManager instance = new LayerManager();
    /**
     * Holds the time of the last successful layer request under key_request_layer_time.
     */
    public final PreferenceStore operationInfoStore;
    /**
     * A deferred showLayer call, stored while a request is running and run once after the next
     * response is applied.
     */
    public Runnable pendingAction;
    public final LayerRegistry repository;
    // Ordered by priority (highest first), then by newest creation time
    public final PriorityQueue<LayerBean> layerQueue;

    public LayerManager() {
        PreferenceStore store = PreferenceStore.open("selnenor_operation_info");
        this.operationInfoStore = store;
        this.repository = new LayerRegistry();
        // Example: for priorities 3 and 5 the comparator returns 5 - 3 = 2, so the priority 5
        // layer sorts first; with equal priorities and create times 100 and 200, the one created
        // at 200 comes first.
        this.layerQueue = new PriorityQueue<>(11, (layerBean, layerBean2) -> {
            if (layerBean.getPriority() == layerBean2.getPriority()) {
                return Long.compare(layerBean2.getCreateTime(), layerBean.getCreateTime());
            }
            return layerBean2.getPriority() - layerBean.getPriority();
        });
        // Stored layers are available before requestLayerList has ever succeeded.
        this.layerQueue.addAll(this.repository.getLayers());
    }

    public static LayerManager getInstance() {
        return instance;
    }

    public void requestLayerList() {
        // 1800000 ms is 30 minutes; with no stored time the default 0 makes the gap huge, so the
        // first call requests. The time is written only on success, so a failed request lets the
        // next call try again.
        if (System.currentTimeMillis() - this.operationInfoStore.getLong("key_request_layer_time", 0L) > 1800000L) {
            this.repository.requestLayers(new SelnenorCallback<LayerResponseBean>() {
                @Override
                public void onSuccess(LayerResponseBean layerResponseBean) {
                    LayerManager.this.getLogger().debug("request layer success");
                    LayerManager.this.operationInfoStore.putLong("key_request_layer_time", System.currentTimeMillis());
                    LayerManager.this.onLayerResponse(layerResponseBean);
                }

                @Override
                public void onFailure(SelnenorException selnenorException) {
                    LayerManager.this.getLogger().errorWithThrowable(selnenorException, "request layer error");
                    // Dropping the deferred action means a showLayer call that waited on this
                    // request is not retried.
                    LayerManager.this.pendingAction = null;
                }
            });
        } else {
            Logs.getLogger("LayerManager").debug("requestDialogList: in request interval, don't need request");
        }
    }

    public final void onLayerResponse(LayerResponseBean layerResponseBean) {
        if (layerResponseBean != null) {
            // The registry is updated first so the rebuilt queue reflects the new rows; clearing
            // before addAll keeps old entries from being duplicated.
            this.repository.updateLayers(layerResponseBean.getRows());
            this.layerQueue.clear();
            this.layerQueue.addAll(this.repository.getLayers());
            if (this.pendingAction != null) {
                // Runs at most once per response, since the field is cleared right after.
                this.pendingAction.run();
                this.pendingAction = null;
            }
        }
    }

    /**
     * Nothing is shown if the activity is finishing or destroyed, if a SelnenorActivity is in the
     * background, or if a layer view is already attached. Any earlier deferred show is cleared
     * first, so only the latest request can be retried.
     */
    public void showLayer(final Activity activity, final String pageName) {
        this.pendingAction = null;
        if (activity.isFinishing() || activity.isDestroyed() || ((activity instanceof SelnenorActivity) && !((SelnenorActivity) activity).isOnForeground())) {
            return;
        }
        if (hasLayerView(activity)) {
            return;
        }
        if (this.repository.isRequesting()) {
            // Retry once the running layer request has finished
            this.pendingAction = () -> retryShow(activity, pageName);
            return;
        }
        // findShowableLayer works on a copy, so picking a layer does not remove it from
        // layerQueue.
        final LayerBean showableLayer = findShowableLayer(pageName);
        if (showableLayer == null) {
            getLogger().debug("no showing layer data");
            return;
        }
        final LayerController controller = LayerFactory.create(activity, showableLayer);
        // A null controller ends the call without showing or tracking anything.
        if (controller == null) {
            getLogger().debug("create layer ui fail");
            return;
        }
        controller.setListener(new LayerController.LayerListener() {
            @Override
            public void onShown() {
                // Counts are recorded only when the controller reports it is shown, so an image
                // layer whose preload fails leaves its counts unchanged.
                LayerManager.this.recordShown(showableLayer);
            }

            @Override
            public void onButtonClick(int i, TemplateConfigBean.ButtonBean buttonBean) {
                LayerManager.this.onButtonClick(activity, controller, i, showableLayer, buttonBean);
            }

            // auto is true only when a button navigated away. Any other dismissal tries the next
            // eligible layer on the same page.
            @Override
            public void onDismissed(boolean auto) {
                if (!auto) {
                    // recordShown has already counted the dismissed layer, so findShowableLayer
                    // skips it once its fatigue rule is used up and the next eligible layer can
                    // show.
                    LayerManager.this.showLayer(activity, pageName);
                }
            }
        });
        if (controller instanceof ImageLayer) {
            getLogger().debug("ImageLayer preLoad");
            // The image URL comes from ApiConfig.getWebUrl applied to the template's app picture;
            // the controller is shown only from onResourceReady, after the picture has loaded.
            Glide.with(activity).load(ApiConfig.getWebUrl(showableLayer.getTemplate().getAppPic())).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException glideException, Object obj, Target<Drawable> target, boolean z) {
                    LayerManager.this.getLogger().debug("preLoad onLoadFailed");
                    // Returning false leaves Glide's default failure handling in place; show is
                    // never called, so this layer stays unshown and unrecorded.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean z) {
                    LayerManager.this.getLogger().debug("preLoad onResourceReady");
                    TaskExecutors.INSTANCE.runOnMainThread(new Runnable() {
                        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                        @Override
                        public void run() {
                            NBSRunnableInstrumentation.preRunMethod(this);
                            controller.show();
                            NBSRunnableInstrumentation.sufRunMethod(this);
                        }
                    });
                    return false;
                }
            }).preload();
        } else {
            controller.show();
        }
    }

    public final LayerBean findShowableLayer(String pageName) {
        getLogger().debug("getShowLayerBean，pageName=%s,  size=%s", pageName, Integer.valueOf(this.layerQueue.size()));
        // Polling a copy yields layers in comparator order while leaving layerQueue intact;
        // iterating a PriorityQueue directly would not be sorted.
        PriorityQueue<LayerBean> ordered = new PriorityQueue<>(this.layerQueue);
        for (LayerBean layerBean = ordered.poll(); layerBean != null; layerBean = ordered.poll()) {
            getLogger().debug("getShowLayerBean，layerBean=%s", JsonUtils.toJson(layerBean));
            // A missing plan or template, or an empty pageName, skips the layer without a log
            // line.
            if (layerBean.getDialogPlan() != null && layerBean.getTemplate() != null && !TextUtils.isEmpty(pageName)) {
                PlanBean dialogPlan = layerBean.getDialogPlan();
                long currentTimeMillis = System.currentTimeMillis();
                // Both ends of the plan window are inclusive.
                if (currentTimeMillis >= dialogPlan.getStartTime() && currentTimeMillis <= dialogPlan.getEndTime()) {
                    PlanBean.PlatformRoute platformRoute = dialogPlan.getPlatformRoute();
                    // Matching is a case-insensitive substring test, so a pageName of "home"
                    // matches a route of "HOME,MINE".
                    if (platformRoute != null && !TextUtils.isEmpty(platformRoute.getAPP()) && platformRoute.getAPP().toUpperCase().contains(pageName.toUpperCase())) {
                        TemplateConfigBean template = layerBean.getTemplate();
                        // The template language must equal the app language, ignoring case.
                        if (StringUtil.isEqualIgnoreCase(LocaleUtil.getAppLanguage(), template.getLanguage())) {
                            PlanBean.FatigueRule fatigue = dialogPlan.getFatigue();
                            // A plan without a fatigue rule is never shown.
                            if (fatigue == null) {
                                continue;
                            } else {
                                if (StringUtil.isEqualIgnoreCase("ONCE", fatigue.getType())) {
                                    // A last show time of zero or less means the layer was never
                                    // shown.
                                    if (layerBean.getLastShowDateTime() <= 0) {
                                        return layerBean;
                                    }
                                    getLogger().debug("展示一次");
                                } else if (StringUtil.isEqualIgnoreCase("MANY", fatigue.getType()) && currentTimeMillis - layerBean.getLastShowDateTime() >= fatigue.getFatigueInterval() * 60000L) {
                                    // The daily counter resets when the last show was on another
                                    // day; the reset stays on the bean and is saved only if
                                    // recordShown later runs.
                                    if (!TimeUtils.isToday(layerBean.getLastShowDateTime())) {
                                        layerBean.setTodayShowTimes(0);
                                    }
                                    // Example: a total fatigue of 3 with 3 shows today fails this
                                    // test, so the loop moves to the next layer.
                                    if (layerBean.getTodayShowTimes() < fatigue.getTotalFatigue()) {
                                        return layerBean;
                                    }
                                }
                            }
                        } else {
                            getLogger().debug("语言无效");
                        }
                    } else {
                        String app = platformRoute == null ? null : platformRoute.getAPP();
                        getLogger().debug("路径无效: %s", app == null ? null : app.toUpperCase());
                    }
                } else {
                    getLogger().debug("无效时间");
                }
            }
        }
        // Reached when no layer passes every check, including when the queue is empty.
        return null;
    }

    public final boolean hasLayerView(Activity activity) {
        ViewGroup findRootContainer = BaseLayer.findRootContainer(activity);
        // Any child in the root container counts as a layer already showing.
        return findRootContainer != null && findRootContainer.getChildCount() > 0;
    }

    public final void retryShow(Activity activity, String pageName) {
        showLayer(activity, pageName);
    }

    /**
     * Index 0 is tracked as button1 and every other index as button2. The click is tracked even
     * when buttonBean is null, but only a JUMP to H5 or INNER_APP dismisses with auto true. Every
     * other action dismisses with auto false, which lets the next layer show.
     */
    public final void onButtonClick(Context context, LayerController layerController, int i, LayerBean layerBean, TemplateConfigBean.ButtonBean buttonBean) {
        PopupTracker.trackPopupClick(layerBean.getId(), i == 0 ? "button1" : "button2");
        if (buttonBean == null) {
            return;
        }
        boolean auto = false;
        if (StringUtil.isEqualIgnoreCase(buttonBean.getButtonAction(), "JUMP")) {
            if (StringUtil.isEqualIgnoreCase(buttonBean.getAppLinkType(), "H5")) {
                RouterHelper.openSocialWeb(context, "", buttonBean.getAppLink());
                auto = true;
            } else if (StringUtil.isEqualIgnoreCase(buttonBean.getAppLinkType(), "INNER_APP")) {
                RouterHelper.jumpToPage(context, buttonBean.getAppLink());
                auto = true;
            }
        }
        layerController.dismiss(auto);
    }

    public final void recordShown(LayerBean layerBean) {
        PopupTracker.trackPopupShow(layerBean.getId());
        // Setting the last show time makes a ONCE layer ineligible from now on and restarts the
        // MANY interval.
        layerBean.setLastShowDateTime(System.currentTimeMillis());
        layerBean.setTodayShowTimes(layerBean.getTodayShowTimes() + 1);
        // The bean is the same object held in layerQueue, so later findShowableLayer calls see the
        // new counts at once, and the registry is asked to save it.
        this.repository.saveLayer(layerBean);
    }

    public final Logger2 getLogger() {
        // A logger is looked up on every call rather than kept in a field.
        return Logs.getLogger("LayerManager");
    }
}
