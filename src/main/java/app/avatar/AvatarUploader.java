/*
 * Lets the user pick or upload a profile or background image. It fetches preset avatar URLs from
 * the server, shows them in a ChooseHeadDialog, and sends the album and camera choices to an image
 * picker whose crop step is sized by the type string. A cropped image is compressed and uploaded
 * with the type as a form field, and the URL parsed from the response goes to the caller's
 * SelnenorCallback. The shared instance keeps the fetched list in avatars, so selectAvatar only
 * calls the server while CollectionUtils reports that list empty.
 */
package app.avatar;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnenor.pictureselector.PictureInfo;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.ImageUtil2;
import com.selnenor.pulse.ui.base.BaseActivity;
import com.selnenor.pulse.ui.settings.crop.SelnenorCropActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ApiConfig;
import app.http.HttpRequests;
import app.net.callback.CommonResponseCallback;
import app.net.callback.SelnenorCallback;
import app.picker2.PictureSelectCallback;
import app.picker2.PictureSelectHelper;
import app.profile.avatar.ChooseHeadDialog;
import app.user.UserManager;
import app.util2.CollectionUtils;
import app.util2.DisplayUtils;
import app.util2.JsonUtils;

public class AvatarUploader {
    /**
     * The holder's static field is built when InstanceHolder is first used, for example by
     * getInstance. The constructor stays public, so an object made with new has its own separate
     * avatars cache.
     */
    public abstract static class InstanceHolder {
        public static AvatarUploader instance = new AvatarUploader();
    }

    /**
     * Preset avatar URLs, starting as null; selectAvatar stores each successful fetch here and
     * showAvatarDialog passes it to the dialog.
     */
    public List<String> avatars;

    public static AvatarUploader getInstance() {
        return InstanceHolder.instance;
    }

    public AvatarUploader() {
    }


    /**
     * Fetches the preset list with a GET request; when callback is null, the result or error is
     * dropped.
     */
    public void fetchAvatars(final SelnenorCallback<List<String>> callback) {
        String url = ApiConfig.getApiUrl("selnenor-user/users/avatars");
        HttpRequests.get(url, new CommonResponseCallback<List<String>>() {
            // Reads the "rows" array of the body, one string per element. A body without "rows"
            // gives an empty list, and a JSONException is printed rather than passed on, so the
            // caller gets whatever was collected before the error.
            @Override
            public List<String> parseData(String json) {
                List<String> avatars = new ArrayList<>();
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    org.json.JSONArray jsonArray = jsonObject.optJSONArray("rows");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            avatars.add(jsonArray.optString(i));
                        }
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                return avatars;
            }

            @Override
            public void onSuccess(List<String> data, int rspCode) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void handleBusinessError(SelnenorException e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }


    /**
     * Uploads an already picked image and forwards the URL or error. Callback must be non-null for
     * the success path; only onFailure is skipped when it is null.
     */
    public final void uploadPictureInfo(final AppCompatActivity activity, final String type, final PictureInfo pictureInfo, final SelnenorCallback<String> callback) {
        uploadAvatar(activity, type, pictureInfo, new SelnenorCallback<String>() {
            @Override
            public void onSuccess(String url) {
                callback.onSuccess(url);
            }

            @Override
            public void onFailure(SelnenorException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
            }
        });
    }

    /**
     * Opens PictureSelectHelper.selectImage with a crop sized for type, then uploads the result.
     * onCancel is empty, so cancelling reaches neither onSuccess nor onFailure.
     */
    public final void cropFromCamera(final AppCompatActivity activity, final String type, final SelnenorCallback<String> callback) {
        float outputX, outputY; //裁剪形状宽高
        // Background types get a wide strip. If the screen width is 1080, dpToPx(40) is 120 and
        // dpToPx(125) is 375, the crop is 960 by 960*375/1080 = 333.3. Any other type, null
        // included, gets a square dpToPx(280) on each side.
        if ("user_bg".equals(type) || "group_bg".equals(type)) {
            outputX = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(40.0F); //裁切框宽度=屏宽-40dp
            outputY = outputX * DisplayUtils.dpToPx(125.0F) / DisplayUtils.getScreenWidth(); //裁切框高度按125dp与屏宽的比例缩放
        } else {
            outputY = outputX = DisplayUtils.dpToPx(280.0F);
        }
        final float cropX = outputX;
        final float cropY = outputY;
        // The lambda is the picker's crop step: it starts SelnenorCropActivity with the computed
        // size and the URIs and request id the picker supplies.
        PictureSelectHelper.selectImage(activity, ((fragment, sourceUri, destinationUri, images, requestId) -> SelnenorCropActivity.startCrop(fragment, cropX, cropY, sourceUri, destinationUri, requestId)), new PictureSelectCallback() {
            @Override
            public void onResult(PictureInfo pictureInfo) {
                uploadPictureInfo(activity, type, pictureInfo, callback);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Uses the same sizing and upload as cropFromCamera, but starts the picker through
     * selectImageWithPermission; cancelling is likewise ignored.
     */
    public final void cropFromAlbum(final AppCompatActivity activity, final String type, final SelnenorCallback<String> callback) {
        float outputX, outputY; //裁剪形状宽高
        if ("user_bg".equals(type) || "group_bg".equals(type)) {
            outputX = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(40.0F); //裁切框宽度=屏宽-40dp
            outputY = outputX * DisplayUtils.dpToPx(125.0F) / DisplayUtils.getScreenWidth(); //裁切框高度按125dp与屏宽的比例缩放
        } else {
            outputY = outputX = DisplayUtils.dpToPx(280.0F);
        }
        final float cropX = outputX;
        final float cropY = outputY;
        PictureSelectHelper.selectImageWithPermission(activity,
                (fragment, sourceUri, destinationUri, images, requestId) -> {
                    SelnenorCropActivity.startCrop(fragment, cropX, cropY, sourceUri, destinationUri, requestId);
                },
                new PictureSelectCallback() {
                    @Override
                    public void onResult(PictureInfo pictureInfo) {
                        uploadPictureInfo(activity, type, pictureInfo, callback);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * When the cache is empty, fetches presets under a loading indicator first. The dialog opens
     * whether that fetch succeeds or fails.
     */
    public void selectAvatar(final BaseActivity activity, final String type, final SelnenorCallback<String> callback) {
        if (CollectionUtils.isCollectionEmpty(avatars)) {
            activity.showLoading();
            fetchAvatars(new SelnenorCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> avatarList) {
                    activity.dismissLoading();
                    // Caches the list on this instance. If the fetched list is empty, the next
                    // call fetches again.
                    avatars = avatarList;
                    showAvatarDialog(activity, type, callback);
                }

                @Override
                public void onFailure(SelnenorException exception) {
                    // On failure the dialog still opens with avatars unchanged, which may be null
                    // or empty.
                    activity.dismissLoading();
                    showAvatarDialog(activity, type, callback);
                }
            });
        } else {
            showAvatarDialog(activity, type, callback);
        }
    }

    /**
     * Builds the dialog from the cached presets and the current user's avatar. The album and
     * camera choices run the matching crop-and-upload path with the same type and callback.
     */
    public final void showAvatarDialog(final AppCompatActivity activity, final String type, final SelnenorCallback<String> callback) {
        String currentAvatar = UserManager.INSTANCE.getCurrentUserInfo().getAvatar();
        ChooseHeadDialog dialog = new ChooseHeadDialog(activity, type, avatars, currentAvatar, new ChooseHeadDialog.ChooseHeadCallback() {
            @Override
            public void onUploadPhoto() {
                cropFromAlbum(activity, type, callback);
            }

            @Override
            public void onChooseAvatar() {
                // Choosing a preset only navigates to the "/tag/TagAvatarListActivity" route;
                // callback is not called on this path.
                ARouter.getInstance().build("/tag/TagAvatarListActivity").navigation();
            }

            @Override
            public void onTakePhoto() {
                cropFromCamera(activity, type, callback);
            }
        });
        dialog.show();
    }

    /**
     * Same dialog with an empty preset list and "" as the current avatar. Its preset choice does
     * nothing; only the album and camera choices can reach callback.
     */
    public void showDefaultAvatarDialog(final BaseActivity activity, final String type, final SelnenorCallback<String> callback) {
        ChooseHeadDialog dialog = new ChooseHeadDialog(activity, type, Collections.<String>emptyList(), "", new ChooseHeadDialog.ChooseHeadCallback() {
            @Override
            public void onUploadPhoto() {
                cropFromAlbum(activity, type, callback);
            }

            @Override
            public void onChooseAvatar() {

            }


            @Override
            public void onTakePhoto() {
                cropFromCamera(activity, type, callback);
            }
        });
        dialog.show();
    }


    /**
     * Callback must be non-null, since both the success and error handlers call it directly.
     */
    public final void uploadAvatar(AppCompatActivity activity, final String type, final PictureInfo info, final SelnenorCallback<String> callback) {
        String typeTemp = type;
        // Background types are sent under a base name: "group_bg" becomes "group" and "user_bg"
        // becomes "user". Any other value is sent unchanged.
        if ("group_bg".equals(type)) {
            typeTemp = "group";
        } else if ("user_bg".equals(type)) {
            typeTemp = "user";
        }
        String imgUrl = info.selectResultPath;
        // The file name is the text after the last slash, so "/a/b/pic.jpg" gives "pic.jpg". A
        // path with no slash gives -1 + 1 = 0, so the whole path is used.
        String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
        String url = ApiConfig.getApiUrl("pulse-user/users/uploadAvatarImage");
        Map<String, String> params = new HashMap<>();
        params.put("type", typeTemp);
        // Sends the file returned by ImageUtil2.compressFile, called with 1024 * 1024 = 1,048,576,
        // as the multipart part "file" together with the type parameter.
        HttpRequests.uploadFileWithParams(url, "file", fileName, ImageUtil2.compressFile(imgUrl, 1024 * 1024), params, new CommonResponseCallback<String>() {
            @Override
            public String parseData(String json) {
                return JsonUtils.fromJson(json, String.class);
            }

            @Override
            public void onSuccess(String url, int rspCode) {
                // An empty URL ends the flow without calling callback at all.
                if ("".equals(url)) return;
                callback.onSuccess(url);
            }

            @Override
            public void handleBusinessError(SelnenorException e) {
                callback.onFailure(e);
            }
        });
    }
}
