/*
 * Full-screen viewer that pages through the image URLs passed in the "images" intent extra,
 * starting at "index". onCreate reads the extras and finishes at once if no array was given;
 * otherwise initView builds a ViewPager whose pages are zoomable PhotoViews loaded by Glide.
 * showPageInfo refreshes the "n/total" counter, the Giphy logo and the save button for the first
 * page and on each later selection. The save button requests storage permissions, then downloads
 * the current image through RemoteImageSaver, with a loading indicator and a snackbar for the
 * outcome.
 */
package com.selnenor.pulse.ui.social.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.util.PermissionUtil;
import com.selnenor.pulse.common.util.RemoteImageSaver;
import com.selnenor.pulse.databinding.ActivityPhotoShowBinding;
import com.selnenor.pulse.ui.base.BaseActivity;
import com.selnenor.pulse.ui.social.manager.GiphyHelper;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest;
import app.permission.StoragePermissions;

import kh.ViewClickBinder;

import app.ui.SnackbarHelper;

import java.util.List;

import kotlin.Unit;

@NBSInstrumented
public class ShowPhotoActivity extends BaseActivity {
    public ActivityPhotoShowBinding binding;

    /**
     * Not null once onCreate has passed its null check.
     */
    public String[] images;

    public ViewPager pager;

    /**
     * Starting page; ViewPager.setCurrentItem clamps a value outside the page range.
     */
    public int index = 0;

    /**
     * Can become null, since getStringExtra returns null for a missing extra; each comparison
     * checks for null first.
     */
    public String from = "";

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        windowSettings.enableFullScreen().setStatusBarLightFlag(false);
    }

    private void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClicked);
        if (from != null
                && from.equals("show_photo_from_send_cast_post_image")) {
            // Together with the early return in showPageInfo, this keeps the save button hidden on
            // every page for this source.
            binding.ivUpload.setVisibility(View.GONE);
        }
        pager = findViewById(R.id.photo_pager);
        // 15 dp converted to pixels, for example 45 px at a density of 3.0.
        int margin = (int) (15 * getResources().getDisplayMetrics().density);
        pager.setPageMargin(margin);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new PhotoView is built for each page, and destroyItem removes it from the
                // container when the page leaves range.
                PhotoView photoView = new PhotoView(ShowPhotoActivity.this);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(ShowPhotoActivity.this).load(images[position]).into(photoView);
                container.addView(photoView);
                return photoView;
            }
        });
        // The listener is added after the first page is set, so showPageInfo is called directly
        // for that page.
        pager.setCurrentItem(index);
        showPageInfo(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showPageInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewClickBinder.setDebouncedClickListener(binding.ivUpload, 500, this::onUploadClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Returns Unit so it fits the Kotlin callback that the debounced click binder expects.
     */
    public final Unit onUploadClicked(View view) {
        saveCurrentImage();
        return null;
    }

    /**
     * The download starts only after the storage permissions are granted.
     */
    public final void saveCurrentImage() {
        PermissionRequest.create(this)
                .add(StoragePermissions.STORAGE_PERMISSIONS)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        try {
                            int currentItem = pager.getCurrentItem();
                            // Skips saving when the current page is past the end of the array,
                            // which covers an empty array.
                            if (currentItem > images.length - 1) {
                                return;
                            }
                            showLoading();
                            // The success and failure callbacks both dismiss the loading indicator
                            // before showing their snackbar.
                            RemoteImageSaver.downloadAndSave(images[currentItem], () -> onSaveSuccess(), () -> onSaveFailure());
                        } catch (Exception e) {
                            // Any exception thrown while starting the download is shown as the
                            // failure snackbar.
                            SnackbarHelper.showWarningRes(R.string.pulse_failed);
                        }
                    }

                    public final Unit onSaveSuccess() {
                        dismissLoading();
                        SnackbarHelper.showInfoRes(R.string.pulse_wallet_success);
                        return null;
                    }

                    public final Unit onSaveFailure() {
                        dismissLoading();
                        SnackbarHelper.showWarningRes(R.string.pulse_failed);
                        return null;
                    }

                    @Override
                    public void onDenied(List deniedPermissions, boolean never) {
                        // The never flag is not used; every denial goes to PermissionUtil.
                        PermissionUtil.onPermissionDenied(ShowPhotoActivity.this);
                    }
                });
    }

    /**
     * Position 0 of three images shows "1/3". Positions outside the array are ignored.
     */
    public final void showPageInfo(int position) {
        if (position < 0 || position >= images.length) {
            return;
        }
        String originUrl = images[position];
        boolean giphy = GiphyHelper.INSTANCE.isGiphyUrl(originUrl);
        binding.giphyLogoIv.setVisibility(giphy ? View.VISIBLE : View.GONE);
        binding.tvIndex.setText(String.format("%s/%s", position + 1, images.length));
        if (from != null
                && from.equals("show_photo_from_send_cast_post_image")) {
            return;
        }
        // Giphy images hide the save button, and other images show it.
        binding.ivUpload.setVisibility(giphy ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoShowBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        if (intent != null) {
            images = intent.getStringArrayExtra("images");
            index = intent.getIntExtra("index", 0);
            from = intent.getStringExtra("from");
        }
        if (images == null) {
            // The empty array keeps images non-null for later code; the return skips building the
            // pager.
            images = new String[0];
            finish();
            return;
        }
        initView();
    }
}
