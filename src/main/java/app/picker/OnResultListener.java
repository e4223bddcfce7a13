/*
 * Adapts the picture selector's OnResultCallbackListener by forwarding its onResult list unchanged
 * to onSelect, so implementers write only onSelect and onCancel.
 */
package app.picker;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * @describe 图片结果回调
 */

public interface OnResultListener extends OnResultCallbackListener<LocalMedia> {
    void onSelect(ArrayList result);
    void onCancel();

    @Override
    default void onResult(ArrayList<LocalMedia> result) {
        onSelect(result);
    }
}
