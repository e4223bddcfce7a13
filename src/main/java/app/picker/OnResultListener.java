package app.picker;

import java.util.ArrayList;

/**
 * @describe 图片结果回调
 */

public interface OnResultListener {
    /**
     * Called with the chosen items; onCancel is called when nothing is chosen.
     */
    void onSelect(ArrayList result);
    void onCancel();
}
