/*
 * Receives the multi-picture result of editPictures, or onCancel when nothing is returned.
 */
package app.picker2;

import com.selnenor.pictureselector.PictureInfo;

import java.util.List;

public interface MediaSelectCallback {

    void onResult(List<PictureInfo> list);

    void onCancel();

}
