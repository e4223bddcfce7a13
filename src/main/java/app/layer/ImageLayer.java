/*
 * Fills a layer with an image-based layout: a close button that dismisses it, a row of buttons
 * bound from the bean's template, and a picture that Glide loads from the template's app picture,
 * with the URL built by ApiConfig. The height limits on the picture change depending on whether
 * the load succeeds or fails.
 */
package app.layer;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.operation.layer.bean.LayerBean;
import com.selnenor.pulse.manager.operation.layer.bean.TemplateConfigBean;
import com.selnenor.pulse.manager.operation.layer.ui.view.ButtonView;

import app.config.ApiConfig;
import app.util2.DisplayUtils;

import com.bumptech.glide.request.RequestListener;

/**
 * 图片布局的图层
 */
public class ImageLayer extends BaseLayer {

    public ImageLayer(Activity activity, LayerBean bean) {
        super(activity, bean);

    }

    @Override
    public View createView() {
        // The root container is passed so the layout params can be resolved, but attachToRoot is
        // false because BaseLayer.show adds the view itself.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.layer_image_layout, getRootContainer(), false);

        // A clickable root takes taps on the layer's empty area, so they do not reach the views
        // underneath.
        view.setClickable(true);
        view.findViewById(R.id.btn_layer_close).setOnClickListener(this::onCloseClick);

        // With no template, only the close button is wired up.
        if (layerBean.getTemplate() == null) return view;
        final TemplateConfigBean template = layerBean.getTemplate();

        ButtonView llBtnContainer = (ButtonView) view.findViewById(R.id.ll_btn_container);
        // This passes whatever listener is set right now. A listener set after show is never seen
        // by the button container.
        llBtnContainer.setOnClickCallback(listener);

        llBtnContainer.bind(template);

        final ImageView image = (ImageView) view.findViewById(R.id.iv_image_content);
        Glide.with(activity)
                .load(ApiConfig.getWebUrl(template.getAppPic()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(final GlideException e, final Object model, final Target<Drawable> target, final boolean isFirstResource) {

                        // When the load fails, the image keeps at least 240 dp of height.
                        // Returning false lets Glide carry on with its own failure handling.
                        image.setMinimumHeight(DisplayUtils.dpToPx(240.0F));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {

                        // On success the image is capped at the screen height. Returning false
                        // lets Glide still put the drawable into the view.
                        image.setMaxHeight(DisplayUtils.getScreenHeight());
                        return false;
                    }
                })
                .into(image);
        return view;
    }

    /**
     * Passes false for auto, and that value reaches the listener's onDismissed. The call sits
     * between the instrumentation's enter and exit hooks.
     */
    public final void onCloseClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
