/*
 * Crop engine contract whose default onStartCrop forwards every argument unchanged to startCrop.
 * Implementers therefore only write startCrop, which takes the list without a type argument.
 */
package app.preview;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.util.ArrayList;

public interface MediaCropLauncher extends CropFileEngine {
    void startCrop(Fragment fragment, Uri sourceUri, Uri destinationUri, ArrayList items, int requestCode);

    @Override
    default void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        startCrop(fragment, srcUri, destinationUri, dataSource, requestCode);
    }
}
