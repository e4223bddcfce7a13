/*
 * Fills a layer with a text-based layout: a close button that dismisses it, a row of buttons bound
 * from the bean's template, a title, and content text that scrolls inside its own view. The view
 * is built once per show call, when BaseLayer asks for it.
 */
package app.layer;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.operation.layer.bean.LayerBean;
import com.selnenor.pulse.manager.operation.layer.bean.TemplateConfigBean;
import com.selnenor.pulse.manager.operation.layer.ui.view.ButtonView;

/**
 * 文字布局的图层
 */
public class TextLayer extends BaseLayer {

    public TextLayer(Activity activity, LayerBean bean) {
        super(activity, bean);
    }

    @Override
    public View createView() {
        // The inflated view is not attached here; BaseLayer.show adds it to the root container.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.layer_text_tile_layout, getRootContainer(), false);

        // Keeps taps on the layer's empty area from reaching the views underneath.
        view.setClickable(true);
        view.findViewById(R.id.btn_layer_close).setOnClickListener(this::onCloseClick);

        // With no template, the layer has only a working close button.
        if (layerBean.getTemplate() == null) return view;
        final TemplateConfigBean template = layerBean.getTemplate();
        layerBean.getDialogPlan();


        ButtonView llBtnContainer = (ButtonView) view.findViewById(R.id.ll_btn_container);
        // The button container gets the listener as it is when the view is built, so setListener
        // has to come before show.
        llBtnContainer.setOnClickCallback(listener);
        llBtnContainer.bind(template);

        final TextView tvLayerTitle = (TextView) view.findViewById(R.id.tv_layer_title);
        tvLayerTitle.setText(template.getTitle());

        final TextView tvLayerContent = (TextView) view.findViewById(R.id.tv_layer_content);
        tvLayerContent.setText(template.getContent());
        // Scrolling movement lets long content scroll inside the text view instead of being cut
        // off.
        tvLayerContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        return view;
    }

    /**
     * Reports auto=false to the listener through dismiss, between the instrumentation's enter and
     * exit hooks.
     */
    private void onCloseClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        dismiss(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
