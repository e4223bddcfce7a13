/*
 * Receives one chosen picture from the single-pick flows, or onCancel.
 */
package app.picker2;

import com.selnenor.pictureselector.PictureInfo;

public interface PictureSelectCallback {

    void onResult(PictureInfo pictureInfo);

    void onCancel();
}
