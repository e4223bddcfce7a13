/*
 * Crop contract that PictureSelectHelper.toCallback adapts into the selector's crop engine, with
 * all five arguments passed through.
 */
package app.picker2;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropLauncher {

    void launchCrop(Fragment fragment, Uri src, Uri dst, ArrayList list, int requestCode);
}
