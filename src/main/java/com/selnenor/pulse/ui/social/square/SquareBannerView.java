/*
 * Shows a horizontally looping carousel of banner images with a page indicator, kept hidden until
 * there is something to show. The constructor inflates the layout, sets a five-second auto-advance
 * and ties page changes to the indicator. setBanners then installs a fresh adapter for the given
 * items and starts playback. A click is routed through onBannerClicked to handleBannerClick, which
 * skips custom items and otherwise records an analytics event before calling PulseActions. The
 * inner adapter inflates one image view per item and loads the item's picture at a fixed banner
 * size.
 */
package com.selnenor.pulse.ui.social.square;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.util.LoadingDialog;
import com.selnenor.pulse.manager.operation.item.THomeBannerResp;
import com.selnenor.pulse.ui.social.group.cast.CastImagePagerIndicatorView;
import com.sendbird.uikit.utils.TextUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.util.PulseActions;
import analytics.Tracker;
import app.image.ImageViewExtKtKt;
import ui.helper.DensityUtils;
import app.util2.CollectionUtils;

public class SquareBannerView extends FrameLayout {

  public Banner banner;
  public CastImagePagerIndicatorView indicator;
  public boolean initialized = false;
  public final Context context;

  public Set pendingKeys = new HashSet<>();


  public SquareBannerView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.context = context;
    initViews(context);
  }

  /**
   * Rebuilds the carousel from scratch on each call; an empty or null list hides the whole view
   * instead of showing an empty banner.
   */
  public void setBanners(List bannerResps) {
    // When the context is no longer valid the call returns before touching any view, so the
    // previous banners and visibility stay as they were.
    if (!LoadingDialog.isContextValid(context)) {
      return;
    }
    if (CollectionUtils.isCollectionEmpty(bannerResps)) {
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    banner.setAdapter(new ImageBannerAdapter(bannerResps));
    // Items delivered to the click listener are the list's own elements, so every element must be
    // a THomeBannerItem or the cast in onBannerClicked fails.
    banner.setOnBannerListener(SquareBannerView.this::onBannerClicked);
    indicator.setTotalCount(bannerResps.size());
    // A single banner hides the indicator, since one dot carries no position information.
    if (bannerResps.size() == 1) {
      indicator.setVisibility(View.GONE);
    } else {
      indicator.setVisibility(View.VISIBLE);
    }
    // Resets the indicator to the first dot so it matches the start of the new item list before
    // autoplay begins.
    indicator.setSelectedIndex(0);
    banner.start();
  }

  /**
   * Runs from the constructor, so banner and indicator are set before any other method can use
   * them; the view starts GONE until setBanners receives items.
   */
  public final void initViews(Context context) {
    View.inflate(context, R.layout.layout_pulse_square_banner, this);
    banner = findViewById(R.id.bannerView);
    indicator = findViewById(R.id.banner_indicator);
    setVisibility(View.GONE);
    // Time in milliseconds between automatic page advances.
    banner.setLoopTime(5000);
    banner.addOnPageChangeListener(new OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        indicator.setSelectedIndex(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }


  public final void onBannerClicked(Object object, int position) {
    handleBannerClick((THomeBannerResp.THomeBannerItem) object, position);
  }

  /**
   * A banner flagged isCustomMintBanner is ignored entirely: no tracking and no navigation.
   */
  public final void handleBannerClick(THomeBannerResp.THomeBannerItem item, int position) {
    //自建
    if (item.isCustomMintBanner) {
      return;
    }
    // Tracking runs before navigation; an empty title skips only the event, and the click action
    // still fires.
    trackBannerClick(item.detail.title);
    PulseActions.INSTANCE.onBannerClick(context, item, position);
  }

  public void setAutoPlay(boolean autoPlay) {
    if (autoPlay) {
      banner.start();
    } else {
      banner.stop();
    }
  }

  /**
   * Sends one click event under the square_main page with the title as its Banner value, or
   * nothing if the title is empty.
   */
  public final void trackBannerClick(String bannerTitle) {
    if (TextUtils.isEmpty(bannerTitle)) {
      return;
    }
    Map itemData = new HashMap<>();
    itemData.put("Banner", bannerTitle);
    Tracker.trackClickDetail("square_main", "click_banner", itemData);
  }

  /**
   * Inner class so it can inflate with the enclosing view's context.
   */
  public class ImageBannerAdapter extends BannerAdapter {

    public ImageBannerAdapter(List bannerResps) {
      super(bannerResps);
    }


    public void bindItem(BaseViewHolder2 holder, THomeBannerResp.THomeBannerItem data, int position, int size) {
      ImageView bannerImage = holder.itemView.findViewById(R.id.banner);
      // Decodes to a fixed 353 by 110 dp target, and RGB_565 uses two bytes per pixel, half of
      // ARGB_8888, with no alpha channel.
      ImageViewExtKtKt.loadResizedCentered(bannerImage, data.detail.appImg, DensityUtils.appDpToPx(353.0F), DensityUtils.appDpToPx(110.0F), -1, DecodeFormat.PREFER_RGB_565);
    }


    @Override
    public BaseViewHolder2 onCreateHolder(ViewGroup parent, int viewType) {
      View holderView = LayoutInflater.from(context).inflate(R.layout.adapter_pulse_banner_item, parent, false);
      return new BaseViewHolder2(holderView);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
      // Both arguments are cast, so the holder must come from onCreateHolder and the data must be
      // a THomeBannerItem.
      bindItem((BaseViewHolder2) holder, (THomeBannerResp.THomeBannerItem) data, position, size);
    }

  }
}
