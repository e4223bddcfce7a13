/*
 * Shows the screen for writing a group cast post, editing one or replying to one. The mode comes
 * from the launch extras: 0 is a new post, 1 is an edit and 2 is a reply. onCreate inflates the
 * binding and reads the extras before it wires any views, because each setup step branches on
 * mode, groupId, editorInfo, replyInfo or extraInfo. The typed text and the images list are shared
 * state, and each change to them refreshes the image adapter and re-checks the post button. Local
 * pictures start uploading as soon as they are added. submitPost hands everything to
 * CastPostViewModel.createPost, and its callbacks report the result, close the screen or show a
 * warning.
 */
package com.selnenor.pulse.ui.social.group.cast;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager;
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2;
import com.selnenor.pictureselector.PictureInfo;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.StringUtil;
import com.selnenor.pulse.databinding.ActivitySocialCastPostBinding;
import com.selnenor.pulse.ui.base.BaseActivity;
import com.selnenor.pulse.ui.social.bean.UserGroupBean;
import com.selnenor.pulse.ui.social.group.bean.EditImageBean;
import com.selnenor.pulse.ui.social.group.bean.PostCastEditorInfo;
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo;
import com.selnenor.pulse.ui.social.group.cast.bean.PostExtraInfo;
import com.selnenor.pulse.ui.social.group.cast.bean.RecommendBean;
import com.selnenor.pulse.ui.social.group.cast.bean.RedPacketPostExtraInfo;
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo;
import com.selnenor.pulse.ui.social.group.cast.dialog.HashTagRecommendView;
import com.selnenor.pulse.ui.social.group.cast.dialog.SymbolRecommendView;
import com.selnenor.pulse.ui.social.manager.GiphyHelper;
import com.selnenor.pulse.ui.social.manager.SocialCastManager;
import com.selnenor.pulse.ui.social.manager.SocialManager;
import com.sendbird.uikit.utils.SoftInputUtils;

import app.cysatix.CastImagePicker;
import app.social.castpost.CastPostBinder;
import app.picker2.MediaSelectCallback;
import app.picker2.PictureSelectCallback;
import app.picker2.PictureSelectHelper;
import app.net.callback.SelnenorCallback;
import app.ui.SnackbarHelper;
import app.user.UserManager;
import app.util2.CollectionUtils;
import app.util2.DisplayUtils;
import analytics.Tracker;
import social.castpost.ImageListAdapter;
import publish.PublishVideoBean;
import kotlin.Unit;
import listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class SocialCastPostActivity extends BaseActivity {
    public static final String KEY_GROUP_ID = "key_group_id";
    public static final String KEY_GROUP_NAME = "key_group_name";
    public static final String KEY_MODE = "key_mode";
    public static final String KEY_REPLY_DATA = "key_reply_data";
    public static final String KEY_EDITOR_DATA = "key_editor_data";//缓存编辑前的数据
    public static final String KEY_EXTRA_DATA = "key_extra_data";

    /**
     * Draft read from KEY_EDITOR_DATA. When it is present, setupInput loads its text, its tag id
     * mappings and its images.
     */
    public PostCastEditorInfo editorInfo;
    public AppCompatEditText contentInput;
    /**
     * Latest text in the input, kept current by onContentChanged. It starts empty so that
     * updatePostButton can run before the user types anything.
     */
    public String content = "";
    /**
     * Attachments in display order, also sent on submit. Adding, removing and syncing all change
     * this list in place, and each add path checks its size against getMaxImageCount2.
     */
    public final List<EditImageBean> images = new ArrayList<>();
    public ImageListAdapter imageAdapter;

    public int groupId;
    /**
     * Decides how submitPost builds the target group list: 1 sends the user's joined groups plus
     * 1000, 2 sends only 1000, and any other value sends only groupId. observeGroups sets it to 1
     * or 3.
     */
    public int groupSource = 0;
    public final List<Integer> groupIds = new ArrayList<>();//用户加入的group id
    public int pointChoice = 0;// 无 0； 看涨 1；  看跌 2
    public int mode; // 0:发帖 1:编辑 2：回复
    public PostCastInfo replyInfo;
    /**
     * Optional attachment from KEY_EXTRA_DATA, rendered by castHelper. It is set back to null when
     * the user removes the shared image or closes the red packet view, so a later submit sends no
     * extra.
     */
    public PostExtraInfo extraInfo;
    public ActivitySocialCastPostBinding binding;
    public CastPostBinder castHelper;

    /**
     * Both payloads are put on the intent only when they are non-null, so initData reads back null
     * for any that were left out. CLEAR_TOP together with SINGLE_TOP lets an existing instance of
     * this screen in the task take the intent instead of a second copy being stacked on top.
     */
    public static void launch(Context ctx, int groupId, String groupName, PostCastEditorInfo editorInfo, PostCastInfo replyInfo, int mode) {
        Intent intent = new Intent(ctx, SocialCastPostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(SocialCastPostActivity.KEY_MODE, mode);
        intent.putExtra(SocialCastPostActivity.KEY_GROUP_ID, groupId);
        intent.putExtra(SocialCastPostActivity.KEY_GROUP_NAME, groupName);
        if (replyInfo != null) {
            intent.putExtra(SocialCastPostActivity.KEY_REPLY_DATA, replyInfo);
        }
        if (editorInfo != null) {
            intent.putExtra(SocialCastPostActivity.KEY_EDITOR_DATA, editorInfo);
        }
        ctx.startActivity(intent);
    }

    public static void launchEditor(Context ctx, int groupId, String groupName, PostCastEditorInfo editorInfo) {
        launch(ctx, groupId, groupName, editorInfo, null, 1);
    }

    /**
     * Always opens in new-post mode and sends no group name. extraInfo is put on the intent even
     * when it is null.
     */
    public static void launchWithExtra(Context ctx, int groupId, PostExtraInfo extraInfo) {
        Intent intent = new Intent(ctx, SocialCastPostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(SocialCastPostActivity.KEY_MODE, 0);
        intent.putExtra(SocialCastPostActivity.KEY_GROUP_ID, groupId);
        intent.putExtra(SocialCastPostActivity.KEY_EXTRA_DATA, extraInfo);
        ctx.startActivity(intent);
    }

    public static void launchNew(Context ctx, int groupId, String groupName) {
        launch(ctx, groupId, groupName, null, null, 0);
    }

    public static void launchReply(Context ctx, int groupId, String groupName, PostCastEditorInfo editorInfo, PostCastInfo replyInfo) {
        launch(ctx, groupId, groupName, editorInfo, replyInfo, 2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocialCastPostBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.rootView);
        castHelper = new CastPostBinder(binding);
        initData();
        initView();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings
                .enableFullScreen()//全屏
                .clearStatusBarColor()
        ;
    }

    private void initData() {
        Intent intent = getIntent();
        // Without an intent, every field keeps its default: mode 0, groupId 0 and no payloads.
        if (intent == null) {
            return;
        }
        mode = intent.getIntExtra(KEY_MODE, 0);
        groupId = intent.getIntExtra(KEY_GROUP_ID, 0);
        replyInfo = intent.getParcelableExtra(KEY_REPLY_DATA);
        editorInfo = intent.getParcelableExtra(KEY_EDITOR_DATA);
        extraInfo = intent.getParcelableExtra(KEY_EXTRA_DATA);
    }

    /**
     * setupInput must run before setupExtras. restoreImages, which is handed to the extra binder,
     * only adds images once imageAdapter exists. Without that order, images from a shared extra
     * would be dropped.
     */
    private void initView() {
        binding.rootView.setOnClickListener(this::onRootClick);
        setupToolbar();
        setupInput();
        setupPointButtons();
        observeGroups();
        setupButtons();
        updatePostButton();
        setupExtras();
        SoftInputUtils.showSoftKeyboard(contentInput);
        getKeyboardState().observe(this, b -> onKeyboardStateChanged(b));
    }

    public final boolean isReplyMode() {
        return mode == 2;
    }

    public final void setupToolbar() {
        binding.imgBack.setOnClickListener(this::onBackClick);
        // Mode 0 keeps the title set in the layout.
        if (mode == 1) {
            binding.tvTitle.setText(R.string.pulse_share_edit);
        } else if (isReplyMode()) {
            binding.tvTitle.setText(R.string.pulse_post_reply);
        }
    }

    public final void observeGroups() {
        if (isReplyMode()) {
            return;
        }
        // For group 1000 the target list comes from the user's joined groups. The group map is
        // loaded only when no value is cached yet, and it is then observed. Any other id posts to
        // that single group.
        if (groupId == 1000) {
            groupSource = 1;
            if (SocialManager.getInstance().getUserGroupLiveData().getValue() == null) {
                SocialManager.getInstance().loadUserGroups(null);
            }
            SocialManager.getInstance().getUserGroupLiveData().observe(this, this::onGroupsChanged);
        } else {
            groupSource = 3;
        }
    }

    /**
     * Rebuilds groupIds from the map values on every change. A null map leaves the previous list
     * in place.
     */
    public final void onGroupsChanged(Map<?, UserGroupBean> map) {
        if (map != null) {
            groupIds.clear();
            for (UserGroupBean part : map.values()) {
                groupIds.add(part.groupId);
            }
        }
    }

    public final void setupPointButtons() {
        binding.layoutBear.setOnClickListener(this::onBearClick);
        binding.layoutBullish.setOnClickListener(this::onBullishClick);
    }

    /**
     * Tapping the option that is already selected clears it; see selectPointType.
     */
    public final void onBearClick(View v) {
        selectPointType(2);
    }

    public final void onBullishClick(View v) {
        selectPointType(1);
    }

    public final void setupInput() {
        Glide.with(this)
                .load(UserManager.INSTANCE.getCurrentUserInfo().getAvatar())
                .into(binding.ivAvatar);
        // The avatar is loaded in every mode but shown only when replying.
        if (isReplyMode()) {
            binding.ivAvatar.setVisibility(View.VISIBLE);
        } else {
            binding.ivAvatar.setVisibility(View.GONE);
        }
        contentInput = binding.etContent;
        binding.etContent.setUseSystemDefault(true);
        // The length filter cuts typed or pasted text at getMaxLength2 characters, so the counter
        // never shows more than that maximum.
        InputFilter[] filterArray = new InputFilter[1];
        int maxLength = CastPostViewModel.INSTANCE.getMaxLength2();
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        binding.etContent.setFilters(filterArray);
        binding.etContent.setHint("   " + getString(R.string.pulse_share_thoughts));
        binding.textNum.setText(String.format("%s/%s", 0, maxLength));
        binding.etContent.getHelper().setTextChangeListener(this::onContentChanged);
        // Text from a shared-image extra is set first. Content from editorInfo, set further down,
        // replaces it.
        if (extraInfo instanceof ShareImagePostExtraInfo) {
            ShareImagePostExtraInfo extraInfo1 = (ShareImagePostExtraInfo) extraInfo;
            binding.etContent.setText(extraInfo1.getText());
        }
        binding.etContent.getHelper().setRecommendCallback(this::onRecommendResults);
        binding.etContent.getHelper().setLoadingCallback(this::onRecommendTypeChanged);
        binding.etContent.getHelper().setSelectedTagProvider(this::firstRecommendedSymbol);
        if (isReplyMode()) {
            showReplyPreview();
        }

        // imageAdapter is still null at this point, so uploadImage only updates upload state and
        // the post button for these draft images. It skips any image that already has a server URL
        // or is a video, so only images not yet uploaded go out again.
        if (editorInfo != null) {
            binding.etContent.getHelper().addTagMappings(editorInfo.getHashIdMap(), editorInfo.getSymbolIdMap());
            binding.etContent.setText(editorInfo.getContent());
            String content = editorInfo.getContent();
            if (!TextUtils.isEmpty(content)) {
                // Places the cursor after the restored text.
                binding.etContent.setSelection(content.length());
            }
            if (!CollectionUtils.isCollectionEmpty(editorInfo.getImgList())) {
                for (EditImageBean bean : editorInfo.getImgList()) {
                    uploadImage(bean);
                }
                images.addAll(editorInfo.getImgList());
            }
        }
        // The first item gets a 63dp left inset in reply mode and 20dp otherwise. When the list
        // holds a single item, that item also gets 20dp on the right. imageAdapter is read at
        // layout time, after it has been assigned below.
        binding.imagesRecycler.addItemDecoration(new SpacingItemDecoration2(mContext, 10) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int currentPosition = parent.getChildAdapterPosition(view);
                int listSize = imageAdapter.getItemCount();
                if (currentPosition == 0) {
                    outRect.left = isReplyMode() ? DisplayUtils.dpToPx(63f) : DisplayUtils.dpToPx(20f);
                }
                if (listSize == 1) {
                    outRect.right = DisplayUtils.dpToPx(20f);
                }
            }
        });
        binding.imagesRecycler.setLayoutManager(new SelnenorLinearLayoutManager(mContext, SelnenorLinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImageListAdapter(mContext, true, isReplyMode(), this::onImageRemoved, this::onImageRetry,
                this::onPickImagesClicked);
        // The display list is built from images and mode through CastImagePicker.buildImageList,
        // so it may differ from images itself.
        imageAdapter.setData(buildDisplayList(images));
        binding.imagesRecycler.setAdapter(imageAdapter);
    }

    /**
     * Returns null as the Unit value that the Kotlin function type expects.
     */
    public final Unit onContentChanged(String text) {
        this.content = text;
        binding.textNum.setText(String.format("%s/%s", text.length(), CastPostViewModel.INSTANCE.getMaxLength2()));
        updatePostButton();
        return null;
    }

    public final void onBackClick(View v) {
        finish();
    }

    /**
     * The # and $ buttons append that character to the input through its helper. The GIF, gallery
     * and camera buttons open their pickers.
     */
    public final void setupButtons() {
        binding.ivTakePicture.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                pickImages();
            }
        });
        binding.ivCamera.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                openCamera();
            }
        });
        binding.remHashTag.setOnItemClick(this::onHashTagRecommended);
        binding.remSymbol.setOnItemClick(this::onSymbolRecommended);

        binding.ivHashTag.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                binding.etContent.getHelper().appendText("#");
            }
        });
        binding.ivSymbol.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                binding.etContent.getHelper().appendText("$");
            }
        });
        binding.ivGif.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                pickGif();
            }
        });

        if (isReplyMode()) {
            binding.btnPost.setText(R.string.custom_sb_reply);
        } else {
            binding.btnPost.setText(R.string.pulse_post);
        }
        binding.btnPost.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Replies are tracked before submitting. New posts and edits are tracked later, in
                // the result callbacks.
                if (isReplyMode()) {
                    Tracker.trackClick("square_main", "reply");
                }
                submitPost();
            }
        });
    }

    public final Unit onImageRemoved(EditImageBean imgInfo) {
        removeImage(imgInfo);
        return null;
    }

    public final Unit onImageRetry(EditImageBean it) {
        uploadImage(it);
        return null;
    }

    public final Unit onPickImagesClicked() {
        pickImages();
        return null;
    }

    /**
     * Hides the suggestion list, then inserts the chosen symbol as a tag at the input.
     */
    public final Unit onSymbolRecommended(SymbolRecommendView view, RecommendBean it) {
        view.setVisibility(View.GONE);
        binding.etContent.getHelper().insertTag(it);
        return null;
    }

    public final Unit onHashTagRecommended(HashTagRecommendView view, RecommendBean it) {
        view.setVisibility(View.GONE);
        binding.etContent.getHelper().insertHashTag(it.getTagName());
        return null;
    }

    /**
     * Gives the helper the top symbol suggestion only while the symbol list is visible, and null
     * otherwise.
     */
    public final RecommendBean firstRecommendedSymbol() {
        if (binding.remSymbol.getVisibility() == View.VISIBLE) {
            return binding.remSymbol.getFirstItem();
        }
        return null;
    }

    /**
     * Type 1 hides the hashtag list, 2 hides the symbol list, and 0 hides both. Any other value
     * changes nothing.
     */
    public final Unit onRecommendTypeChanged(Integer it) {
        if (it == 1 || it == 0) {
            binding.remHashTag.setVisibility(View.GONE);
        }
        if (it == 2 || it == 0) {
            binding.remSymbol.setVisibility(View.GONE);
        }
        return null;
    }

    public final void onRootClick(View v) {
        binding.remSymbol.setVisibility(View.GONE);
        binding.remHashTag.setVisibility(View.GONE);
    }

    /**
     * Both lists are hidden first. The list matching the type (1 for hashtags, 2 for symbols) is
     * then filled and shown. An empty result clears that list's data and leaves it hidden.
     */
    public final Unit onRecommendResults(Integer it, List<RecommendBean> items) {
        binding.remSymbol.setVisibility(View.GONE);
        binding.remHashTag.setVisibility(View.GONE);
        if (!CollectionUtils.isCollectionEmpty(items)) {
            if (it == 1) {
                binding.remHashTag.setRecommendData(items);
                binding.remHashTag.setVisibility(View.VISIBLE);
            } else if (it == 2) {
                binding.remSymbol.setRecommendData(items);
                binding.remSymbol.setVisibility(View.VISIBLE);
            }
        } else {
            if (it == 1) {
                binding.remHashTag.setRecommendData(new ArrayList());
            } else if (it == 2) {
                binding.remSymbol.setRecommendData(new ArrayList());
            }
        }
        return null;
    }

    public final void scrollAndFocus(int pos) {
        binding.scrollView.scrollTo(0, pos);
        contentInput.requestFocus();
    }

    /**
     * When the keyboard opens, scrolls to the bottom of the content and focuses the input. For
     * example, content 1500px tall in a 1000px scroll view gives a position of 500, and shorter
     * content clamps to 0. The position is measured now, not when the delayed scroll runs.
     */
    public final void onKeyboardStateChanged(Boolean b) {
        if (b) {
            int pos = Math.max(0, binding.layoutContentContainer.getHeight() - binding.scrollView.getHeight());
            binding.scrollView.postDelayed(() -> scrollAndFocus(pos), 60);
        }
    }

    /**
     * Cancel path of createPost: hides the loader and closes the screen without reporting a
     * result.
     */
    public final Unit onSubmitCancelled(Object uploadVideoBean) {
        dismissLoading();
        finish();
        return null;
    }

    public final void submitPost() {
        // Hashtags and symbol params are parsed from the input helper before the loader appears.
        List hashtags = binding.etContent.getHelper().parseHashTags();
        List symbols = binding.etContent.getHelper().buildCoinParams();

        showLoading();
        List<Integer> groupArray = new ArrayList<>();
        if (groupSource == 1) {// 自己加入的group
            groupArray.addAll(groupIds);
            groupArray.add(1000);
        } else if (groupSource == 2) {
            groupArray.add(1000);
        } else {// 具体某一个group
            groupArray.add(groupId);
        }
        // Any video makes the type "video". Otherwise an empty list gives "text", and anything
        // else gives "image". For example, two pictures and one video give "video".
        String postType = images.stream().anyMatch(EditImageBean::isVideo) ? "video" : images.isEmpty() ? "text" : "image";
        // mode, replyInfo and extraInfo are passed through so that one call serves new posts,
        // edits and replies. postType is captured for the result callbacks.
        CastPostViewModel.INSTANCE.createPost(mode, groupId, groupArray, content, extraInfo, images, hashtags, symbols, null, replyInfo, this::onSubmitCancelled, it ->
                onPostSuccess(postType, it), it -> onPostFailure(postType, it));
    }

    /**
     * Only non-reply posts are tracked, with the error code sent as a string. The loader is
     * hidden, but the screen stays open with a warning so the user can try again.
     */
    public final Unit onPostFailure(String postType, SelnenorException it) {
        if (!isReplyMode()) {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("status", "failure");
            extras.put("failure_code", it.errorCode + "");
            Tracker.trackElementClick("app_click", "cast", "post_confirm", extras);
        }

        notifyPostResult(false, postType);
        dismissLoading();
        SnackbarHelper.showWarning(it.errorMsg);
        return null;
    }

    /**
     * The screen finishes first. showPostSuccess runs one second later through a Handler on the
     * current thread's looper, and it touches only the returned bean, the tracker and a snackbar.
     */
    public final Unit onPostSuccess(String postType, PostCastInfo it) {
        notifyPostResult(true, postType);
        dismissLoading();
        finish();
        new Handler().postDelayed(() -> {
            showPostSuccess(it);
        }, 1000);
        return null;
    }

    public final void showPostSuccess(PostCastInfo bean) {
        if (isReplyMode()) {
            // Raises commentCount on the returned PostCastInfo.
            bean.commentCount++;
            SnackbarHelper.showInfoRes(R.string.pulse_reply_success);
        } else {
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("status", "success");
            Tracker.trackElementClick("app_click", "cast", "post_confirm", extras);
            SnackbarHelper.showInfoRes(R.string.pulse_post_success);
        }
    }

    /**
     * Replies send no post event.
     */
    public final void notifyPostResult(boolean success, String postType) {
        if (isReplyMode()) {
            return;
        }
        CastPostViewModel.INSTANCE.reportPostEvent(success, postType);
    }

    /**
     * Removes the first picture whose selectResultPath equals the image's local URL and returns
     * true; any later duplicates stay. syncPictures uses this both to match a picker result and to
     * consume it.
     */
    public final boolean removeMatchingPicture(List<PictureInfo> infos, EditImageBean imgInfo) {
        for (Iterator<PictureInfo> iterator = infos.iterator(); iterator.hasNext(); ) {
            PictureInfo pic = iterator.next();
            if (StringUtil.isEqual(imgInfo.getLocalUrl(), pic.selectResultPath)) {
                iterator.remove(); // 删除元素
                return true;
            }
        }
        return false;
    }

    // Image upload

    public final void openCamera() {
        // The camera is refused when the image cap is reached or while any video is attached.
        if (images.size() >= CastPostViewModel.INSTANCE.getMaxImageCount2()) {
            showImageLimitWarning();
            return;
        }
        boolean isVideo = CastImagePicker.INSTANCE.containsVideo(images);
        if (isVideo) {
            SnackbarHelper.showWarningRes(R.string.pulse_video_remove_before_take);
            return;
        }
        PictureSelectHelper.captureImage(this,
                isReplyMode() || !images.isEmpty(), new PictureSelectCallback() {
                    @Override
                    public void onResult(PictureInfo data) {
                        // The captured picture goes through addPicture, which checks the cap and
                        // duplicate paths again.
                        addPicture(data);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public final void pickImages() {
        List<PictureInfo> preSelected = new ArrayList<>();
        int localCount = 0;
        // Entries without picker info, such as draft or GIF images, count as local and lower the
        // picker's limit. The others are passed back as pre-selected. For example, a cap of 4 with
        // one GIF and two gallery picks gives maxCount 3 and two pre-selected items.
        for (EditImageBean dto : images) {
            if (dto.getInfo() == null) {
                localCount++;
            } else {
                preSelected.add(dto.getInfo());
            }
        }
        // The camera option is offered only outside reply mode and only when no local entries
        // exist.
        int showCamera = !isReplyMode() && localCount <= 0 ? 1 : 0;
        int maxCount = CastPostViewModel.INSTANCE.getMaxImageCount2() - localCount;
        CastImagePicker.INSTANCE.pick(this, maxCount, showCamera, false, new CastImagePicker.VideoConfig(), preSelected,
                new MediaSelectCallback() {
                    @Override
                    public void onResult(List<PictureInfo> data) {
                        syncPictures(data);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Reconciles images with the picker's full selection. Gallery entries missing from the result
     * are removed and flagged as removed, so their pending upload callbacks return early. Matched
     * results are consumed from a copy, and whatever is left is new and goes to addPicture.
     * Entries without info are left as they are. For example, with A and B attached and a result
     * of B and C, A is removed, B is matched and C is added.
     */
    public final void syncPictures(List<PictureInfo> data) {
        List<PictureInfo> newData = new ArrayList<>(data);
        for (Iterator<EditImageBean> iterator = images.iterator(); iterator.hasNext(); ) {
            EditImageBean localMedia = iterator.next();
            if (localMedia.getInfo() == null) {
                continue;
            }
            if (!removeMatchingPicture(newData, localMedia)) {// 在newData中没有找到 就删除掉
                iterator.remove();
                localMedia.setRemoved(true);
            }
        }
        // No addPicture call follows here, so the adapter and the button have to be refreshed
        // directly.
        if (newData.isEmpty()) {
            imageAdapter.setData(buildDisplayList(images));
            updatePostButton();
            return;
        }
        for (PictureInfo picture : newData) {
            // Stops with a single warning once the cap is reached; the remaining picks are
            // dropped.
            if (images.size() >= CastPostViewModel.INSTANCE.getMaxImageCount2()) {
                showImageLimitWarning();
                return;
            }
            addPicture(picture);
        }
    }

    public final void addPicture(PictureInfo pic) {
        if (images.size() >= CastPostViewModel.INSTANCE.getMaxImageCount2()) {
            showImageLimitWarning();
            return;
        }
        // A picture whose local path is already attached is ignored silently.
        for (EditImageBean dto : images) {
            if (StringUtil.isEqual(dto.getLocalUrl(), pic.selectResultPath)) {
                return;
            }
        }
        // Videos get type 0 and pictures type 1. The server URL and thumbnail start empty, so
        // uploadImage sends pictures and skips videos.
        int imgType = !pic.isVideo ? 1 : 0;
        EditImageBean dto = new EditImageBean(pic.selectResultPath, "", "", imgType, pic);
        images.add(dto);
        imageAdapter.setData(buildDisplayList(images));
        uploadImage(dto);
        updatePostButton();
    }

    /**
     * An empty URL from the GIF picker is ignored.
     */
    public final Unit onRemoteImagePicked(String url, String thumbUrl) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        addRemoteImage(url, thumbUrl);
        return null;
    }

    /**
     * The GIF picker is refused while a video is attached.
     */
    public final void pickGif() {
        for (EditImageBean dto : images) {
            if (dto.isVideo()) {
                SnackbarHelper.showWarningRes(R.string.pulse_video_remove_before_gif);
                return;
            }
        }
        GiphyHelper.INSTANCE.showGiphyPicker(this, "Post", this::onRemoteImagePicked);
    }

    public final void addRemoteImage(String url, String thumbnailUrl) {
        if (images.size() >= CastPostViewModel.INSTANCE.getMaxImageCount2()) {
            showImageLimitWarning();
            return;
        }
        for (EditImageBean dto : images) {
            if (StringUtil.isEqual(dto.getLocalUrl(), url)) {
                return;
            }
        }
        // The remote URL serves as both the local and the server URL, with type 2 and no picker
        // info. As a result uploadImage skips it, syncPictures leaves it alone and pickImages
        // counts it as local.
        EditImageBean dto = new EditImageBean(url, url, thumbnailUrl, 2, null);
        images.add(dto);
        imageAdapter.setData(buildDisplayList(images));
        updatePostButton();
    }


    /**
     * Restores images handed back from the extra, with the same cap and duplicate checks as the
     * other add paths. The post button is refreshed by uploadImage only when it starts an upload.
     */
    public final void addImage(EditImageBean imgInfo) {
        if (images.size() >= CastPostViewModel.INSTANCE.getMaxImageCount2()) {
            showImageLimitWarning();
            return;
        }
        for (EditImageBean dto : images) {
            if (StringUtil.isEqual(dto.getLocalUrl(), imgInfo.getLocalUrl())) {
                return;
            }
        }
        images.add(imgInfo);
        imageAdapter.setData(buildDisplayList(images));
        uploadImage(imgInfo);
    }

    public final void removeImage(EditImageBean imgInfo) {
        // When the removed image is the shared extra's own picture, the extra is dropped so that
        // it is not submitted.
        if (extraInfo instanceof ShareImagePostExtraInfo) {//移除编辑分享中的图片
            ShareImagePostExtraInfo extraInfo1 = (ShareImagePostExtraInfo) extraInfo;
            if (TextUtils.equals(imgInfo.getLocalUrl(), extraInfo1.getImage().getLocalUrl())) {
                extraInfo = null;
            }
        }
        // Marking the image removed makes any upload callback still in flight return early without
        // changing state or showing a warning.
        imgInfo.setRemoved(true);
        images.remove(imgInfo);
        imageAdapter.setData(buildDisplayList(images));
        updatePostButton();
    }


    public final void updatePostButton() {
        // Enablement depends only on the text and the images, as judged by
        // CastImagePicker.isValidPost. For this reason every text, image and upload change calls
        // this method.
        binding.btnPost.setEnabled(CastImagePicker.INSTANCE.isValidPost(content, images));
    }

    // **  ------------ 分享相关功能  -------------

    public final List buildDisplayList(List<EditImageBean> images) {
        return CastImagePicker.INSTANCE.buildImageList(mode, images);
    }

    /**
     * castHelper renders the extra and may hand its images back through restoreImages. For a red
     * packet extra, the close button clears extraInfo and rebinds with no image callback.
     */
    public final void setupExtras() {
        castHelper.bindExtraInfo(extraInfo, this::restoreImages);
        if (extraInfo instanceof RedPacketPostExtraInfo) {
            binding.ivRpClose.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    extraInfo = null;
                    castHelper.bindExtraInfo(extraInfo, null);
                }
            });
        }
    }


    /**
     * Does nothing until imageAdapter exists.
     */
    public final Unit restoreImages(List<EditImageBean> imgList) {
        if (imageAdapter != null) {
            for (EditImageBean mediaData : imgList) {
                addImage(mediaData);
            }
        }
        return null;
    }

    /**
     * Picking the active type clears it to 0; otherwise the new type is selected. Both buttons and
     * the divider then redraw from pointChoice. For example, with 1 selected, tapping bear sets 2:
     * bear is selected with red text, bullish goes back to normal, and the divider turns red.
     */
    public final void selectPointType(int type) {
        if (pointChoice == type) {
            pointChoice = 0;
        } else {
            pointChoice = type;
        }
        binding.layoutBullish.setBackgroundResource(pointChoice == 1 ? R.drawable.bg_post_point_bullish_select : R.drawable.bg_post_point_bullish_normal);
        binding.tvBullish.setTextColor(getColor(pointChoice == 1 ? R.color.pulse_green1 : R.color.pulse_text1));
        binding.layoutBear.setBackgroundResource(pointChoice == 2 ? R.drawable.bg_post_point_bear_select : R.drawable.bg_post_point_bear_normal);
        binding.tvBear.setTextColor(getColor(pointChoice == 2 ? R.color.pulse_red : R.color.pulse_text1));
        int color = pointChoice == 0 ? R.color.pulse_grey2 : pointChoice == 1 ? R.color.pulse_green1 : R.color.pulse_red;
        binding.pointDivider.setBackgroundColor(getColor(color));
    }

    public void uploadImage(EditImageBean bean) {
        // Entries that already have a server URL, and all videos, are never uploaded.
        if (!TextUtils.isEmpty(bean.getSeverUrl()) || bean.isVideo()) {// 视频不上传
            return;
        }
        // Upload state is 1 while uploading, 2 once done with the server URL stored, and 3 after a
        // failure. A retry from the adapter calls this method again, and since the server URL is
        // still empty it uploads again.
        bean.setUploadState(1);
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
        updatePostButton();
        // Both callbacks check the removed flag first, so a deleted image cannot change state,
        // show a warning or toggle the button.
        SocialCastManager.getInstance().uploadImage(bean.getLocalUrl(), new SelnenorCallback<String>() {
            @Override
            public void onFailure(SelnenorException error) {
                if (bean.getRemoved()) {
                    return;
                }
                SnackbarHelper.showWarning(error.errorMsg);
                bean.setUploadState(3);
                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                }
                updatePostButton();
            }

            @Override
            public void onSuccess(String s) {
                if (bean.getRemoved()) {
                    return;
                }
                bean.setSeverUrl(s);
                bean.setUploadState(2);
                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                }
                updatePostButton();
            }
        });
    }

    public final void showImageLimitWarning() {
        SnackbarHelper.showSuccess("You may upload up to 4 attachments");
    }

    /**
     * Applies only when replyInfo is present. It hides the point selector, the hashtag button and
     * the divider, shows the quoted post, and turns off tag handling in the input.
     */
    public final void showReplyPreview() {
        if (replyInfo == null) {
            return;
        }
        binding.layoutPoint.setVisibility(View.GONE);
        binding.replyLayout.setVisibility(View.VISIBLE);
        binding.replyLayout.setData(replyInfo);
        binding.replyLayout.applyTimelineStyle();
        binding.etContent.getHelper().setTagsDisabled(true);
        binding.ivHashTag.setVisibility(View.GONE);
        binding.imgDivider.setVisibility(View.GONE);
    }
}
