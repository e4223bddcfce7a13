/*
 * Picks the layer class for a bean from its template: nothing without a template, a TextLayer when
 * the template has no picture, and an ImageLayer otherwise.
 */
package app.layer;

import android.app.Activity;
import android.text.TextUtils;

import com.selnenor.pulse.manager.operation.layer.bean.LayerBean;
import com.selnenor.pulse.manager.operation.layer.bean.TemplateConfigBean;

public abstract class LayerFactory {

    public static LayerController create(Activity activity, LayerBean layerBean) {
        // 如果要支持其它形式的层, 在这个方法中判断, 并返回对应的实现类

        TemplateConfigBean template = layerBean.getTemplate();
        if (template == null) {
            return null;
        }
        // TextUtils.isEmpty treats both null and "" as no picture, so either choice gives a
        // TextLayer.
        if (TextUtils.isEmpty(template.getAppPic())) {
            return new TextLayer(activity, layerBean);
        } else {
            return new ImageLayer(activity, layerBean);
        }
    }

}
