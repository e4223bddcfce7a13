/*
 * Contract for an overlay layer: show it, dismiss it with an auto flag, and register a listener
 * for shown, dismissed and button-click events.
 */
package app.layer;

import com.selnenor.pulse.manager.operation.layer.bean.TemplateConfigBean;

public interface LayerController {

    void show();

    void dismiss(boolean auto);

    void setListener(LayerListener listener);

    interface LayerListener {
        void onShown();

        void onDismissed(boolean auto);

        void onButtonClick(int id, TemplateConfigBean.ButtonBean button);
    }
}
