/*
 * Static entry points that open the picture selector for camera capture, a single-image gallery
 * pick or multi-image editing, and deliver results through PictureSelectCallback or
 * MediaSelectCallback. Each flow builds a selector from the activity, sets engines and styling,
 * and registers an OnResultListener that turns a null or empty result into onCancel, just like a
 * real cancel. Conversions between PictureInfo and LocalMedia carry selections in and out.
 * createStyle and PictureStyleProvider supply the colors, icons and layouts shared by the gallery
 * flows.
 */
package app.picker2;

import static android.Manifest.permission.READ_MEDIA_IMAGES;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.dialog.ConfirmDialog;
import app.picker.OnResultListener;
import app.preview.MediaCropLauncher;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selnenor.pictureselector.PictureInfo;

import androidx.core.content.ContextCompat;

import engine.ImageEngineHolder;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.util.ArrayList;
import java.util.List;

public abstract class PictureSelectHelper {

    /**
     * Builds a new list with one PictureInfo per entry, in input order, via PictureInfo.create.
     */
    public static List<PictureInfo> wrapLocalMedia(List<LocalMedia> localMediaList) {
        List<PictureInfo> pictureInfoList = new ArrayList<>();
        for (LocalMedia localMedia : localMediaList) {
            PictureInfo pictureInfo = PictureInfo.create(localMedia);
            pictureInfoList.add(pictureInfo);
        }
        return pictureInfoList;
    }

    /**
     * A null list gives an empty list and null entries are skipped, so [a, null, b] yields
     * [a.media, b.media].
     */
    public static List<LocalMedia> toLocalMedia(List<PictureInfo> pictureInfoList) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        if (pictureInfoList != null) {
            for (PictureInfo pictureInfo : pictureInfoList) {
                if (pictureInfo == null) {
                    continue;
                }
                localMediaList.add(pictureInfo.media);
            }
        }
        return localMediaList;
    }

    /**
     * Same as wrapLocalMedia; editPictures uses it to convert a multi-select result.
     */
    public static List<PictureInfo> toPictureInfos(List<LocalMedia> medias) {
        return PictureSelectHelper.wrapLocalMedia(medias);
    }

    /**
     * Adapts a CropLauncher to the selector's MediaCropLauncher by forwarding all five arguments
     * unchanged; a null launcher gives null, which then goes to setCropEngine.
     */
    public static MediaCropLauncher toCallback(final CropLauncher launcher) {
        if (launcher == null) {
            return null;
        }
        return (fragment, uri, uri1, arrayList, i) -> launcher.launchCrop(fragment, uri, uri1, arrayList, i);
    }

    /**
     * Default entry point: the same permission-aware gallery flow with no crop launcher.
     */
    public static void selectImageDefault(Activity activity, PictureSelectCallback callback) {
        selectImageWithPermission(activity, null, callback);
    }

    /**
     * Opens the camera for an image rather than the gallery, with the given crop launcher set as
     * the crop engine.
     */
    public static void selectImage(Activity activity, CropLauncher launcher, final PictureSelectCallback callback) {
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(toCallback(launcher))
                .forResult(new OnResultListener() {
                    @Override
                    public void onSelect(ArrayList result) {
                        if (result == null || result.isEmpty()) {
                            callback.onCancel();
                            return;
                        }
                        // Only entry 0 is delivered; any further entries are ignored.
                        final PictureInfo pictureInfo = PictureInfo.create((LocalMedia) result.get(0));
                        callback.onResult(pictureInfo);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    /**
     * Gallery pick styled by createStyle and PictureStyleProvider; setMaxSelectNum(1) caps the
     * pick at one image, and the engine from ImageEngineHolder loads the images shown.
     */
    public static void selectImageWithStyle(Activity activity, CropLauncher launcher, final PictureSelectCallback callback) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineHolder.getInstance())
                .setCropEngine(toCallback(launcher))
                .setSelectionMode(1)
                .setSelectorUIStyle(createStyle(activity))
                .setInjectLayoutResourceListener(new PictureStyleProvider())
                .setMaxSelectNum(1)
                .forResult(new OnResultListener() {
                    @Override
                    public void onSelect(ArrayList result) {
                        if (result == null || result.isEmpty()) {
                            callback.onCancel();
                            return;
                        }
                        final PictureInfo pictureInfo = PictureInfo.create((LocalMedia) result.get(0));
                        callback.onResult(pictureInfo);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    /**
     * Returns without doing anything, and without calling back, when activity or callback is null.
     */
    public static void selectImageWithPermission(final Activity activity, CropLauncher launcher, final PictureSelectCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        // READ_MEDIA_IMAGES is checked only on UPSIDE_DOWN_CAKE and newer; on older versions the
        // gallery opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (ContextCompat.checkSelfPermission(activity, READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // Four paths reach selectImageWithStyle: an SDK below the check, permission
                // granted, denied with no rationale to show, and the rationale dialog below.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, READ_MEDIA_IMAGES)) {
                    // Explain why access is needed, then open the picker once the user confirms
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity)
                            .setSingleButton()
                            .setMessage(activity.getString(StringResourceIds.okLabel))
                            .setCancelable2(false)
                            .setNegativeText("Ok")
                            .setNegativeListener(v -> {
                                selectImageWithStyle(activity, launcher, callback);
                            });
                    builder.build().show();
                } else {
                    selectImageWithStyle(activity, launcher, callback);
                }
            } else {
                selectImageWithStyle(activity, launcher, callback);
            }
        } else {
            selectImageWithStyle(activity, launcher, callback);
        }

    }

    /**
     * capture true restricts the camera to images; false passes ofAll so other media can be
     * recorded too. Entry 0 of the result is delivered, as in selectImage.
     */
    public static void captureImage(Activity activity, boolean capture, final PictureSelectCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        PictureSelector.create(activity)
                .openCamera(capture ? SelectMimeType.ofImage() : SelectMimeType.ofAll())
                .forResult(new OnResultListener() {
                    @Override
                    public void onSelect(ArrayList result) {
                        if (result == null || result.isEmpty()) {
                            callback.onCancel();
                            return;
                        }
                        final PictureInfo pictureInfo = PictureInfo.create((LocalMedia) result.get(0));
                        callback.onResult(pictureInfo);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    /**
     * requestCode is passed as the maximum selection count; for example, 9 with 3 pictures already
     * given lets the user hold at most 9 in total. Given pictures are preselected through
     * toLocalMedia, and the camera entry is hidden in the grid.
     */
    public static void editPictures(Activity activity, int requestCode, List<PictureInfo> pictureInfoList, final MediaSelectCallback callback) {
        if (activity == null || callback == null) {
            return;
        }
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineHolder.getInstance())
                .setSelectionMode(2)
                .setInjectLayoutResourceListener(new PictureStyleProvider())
                .isDisplayCamera(false)
                .setSelectedData(toLocalMedia(pictureInfoList))
                .setSelectorUIStyle(createStyle(activity))
                .setMaxSelectNum(requestCode)
                .forResult(new OnResultListener() {
                    @Override
                    public void onSelect(ArrayList result) {
                        // An empty result is reported as onCancel, so onResult never receives an
                        // empty list.
                        if (result == null || result.isEmpty()) {
                            callback.onCancel();
                            return;
                        }
                        // All returned entries are wrapped, in the order the selector gave them.
                        List<PictureInfo> pictureInfos = toPictureInfos(result);
                        callback.onResult(pictureInfos);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    /**
     * Builds a new style on each call, so changes to one returned style do not affect others.
     */
    public static PictureSelectorStyle createStyle(Context context) {
        // Context.getColor resolves each color for the current theme and throws
        // Resources.NotFoundException for an unknown id; dp0 holds the toolbar color, dp2 the
        // background and dp15 the accent.
        int dp0 = context.getColor(ColorResourceIds.colorToolbar);
        int dp2 = context.getColor(ColorResourceIds.colorBackground);
        int dp15 = context.getColor(ColorResourceIds.colorAccent);

        PictureSelectorStyle stateHolder = new PictureSelectorStyle();
        TitleBarStyle viewState = new TitleBarStyle();
        // The background color fills the title bar and, below, the list; the accent color is used
        // for the title and cancel text.
        viewState.setTitleBackgroundColor(dp2);
        viewState.setTitleTextColor(dp15);
        viewState.setTitleCancelTextColor(dp15);
        viewState.setTitleBarLineColor(-1);
        viewState.setTitleLeftBackResource(DrawableResourceIds.backIcon);
        stateHolder.setTitleBarStyle(viewState);
        SelectMainStyle config2 = new SelectMainStyle();
        // Status and navigation bars both take the toolbar color.
        config2.setStatusBarColor(dp0);
        config2.setNavigationBarColor(dp0);
        config2.setMainListBackgroundColor(dp2);
        stateHolder.setSelectMainStyle(config2);
        return stateHolder;
    }
}
