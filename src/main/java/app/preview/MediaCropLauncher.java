package app.preview;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Crops sourceUri into destinationUri from the given fragment, tagged with requestCode.
 */
public interface MediaCropLauncher {
    void startCrop(Fragment fragment, Uri sourceUri, Uri destinationUri, ArrayList items, int requestCode);
}
