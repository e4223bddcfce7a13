/*
 * Abstract callback receiving a raw result list and a boolean flag named isOriginalImage.
 */
package app.picker;

import java.util.ArrayList;

public abstract class SelectionHandler {

    /**
     * 结果回调
     */
    public abstract void onSelection(ArrayList result, boolean isOriginalImage);
}
