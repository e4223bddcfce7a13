package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.calnotro.im.view.RedPacketShareInfoView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for layout_rp_share_detail_view, which is inflated straight into a caller-supplied
 * parent. The root field is that parent, not a view created by this layout.
 */
public final class LayoutRpShareDetailViewBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatEditText etMessage;
    public final CircleImageView ivAvatar;
    public final RelativeLayout layoutChannelInfo;
    public final FrameLayout layoutInput;
    public final TextView tvAddress;
    public final TextView tvAsset;
    public final TextView tvCancel;
    public final TextView tvName;
    public final TextView tvSend;
    public final RedPacketShareInfoView viewRpShareInfo;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    private LayoutRpShareDetailViewBinding(View view, AppCompatEditText appCompatEditText, CircleImageView circleImageView, RelativeLayout relativeLayout, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, RedPacketShareInfoView redPacketShareInfoView) {
        this.rootView = view;
        this.etMessage = appCompatEditText;
        this.ivAvatar = circleImageView;
        this.layoutChannelInfo = relativeLayout;
        this.layoutInput = frameLayout;
        this.tvAddress = textView;
        this.tvAsset = textView2;
        this.tvCancel = textView3;
        this.tvName = textView4;
        this.tvSend = textView5;
        this.viewRpShareInfo = redPacketShareInfoView;
    }

    /**
     * A parent is required: the layout's views are added directly to viewGroup, and the binding is
     * built over viewGroup itself. Calling this twice on the same parent adds a second set of
     * children to it.
     */
    public static LayoutRpShareDetailViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_rp_share_detail_view, viewGroup);
            return bind(viewGroup);
        }
        // Thrown before any inflation, so a null parent leaves nothing half-built.
        throw new NullPointerException("parent");
    }

    /**
     * Only children are looked up here. view itself is stored as the root without a cast, so any
     * View is accepted as long as all ten ids are found beneath it.
     */
    public static LayoutRpShareDetailViewBinding bind(View view) {
        // i always holds the id currently sought, which the exception below names if it is absent.
        int i = R.id.etMessage;
        AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(view, R.id.etMessage);
        if (appCompatEditText != null) {
            i = R.id.ivAvatar;
            CircleImageView circleImageView = ViewBindings.findChildViewById(view, R.id.ivAvatar);
            if (circleImageView != null) {
                i = R.id.layoutChannelInfo;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.layoutChannelInfo);
                if (relativeLayout != null) {
                    // This id is spelled with an underscore, unlike the field name layoutInput.
                    i = R.id.layout_input;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.layout_input);
                    if (frameLayout != null) {
                        i = R.id.tvAddress;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.tvAddress);
                        if (textView != null) {
                            i = R.id.tvAsset;
                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvAsset);
                            if (textView2 != null) {
                                i = R.id.tvCancel;
                                TextView textView3 = ViewBindings.findChildViewById(view, R.id.tvCancel);
                                if (textView3 != null) {
                                    i = R.id.tvName;
                                    TextView textView4 = ViewBindings.findChildViewById(view, R.id.tvName);
                                    if (textView4 != null) {
                                        i = R.id.tvSend;
                                        TextView textView5 = ViewBindings.findChildViewById(view, R.id.tvSend);
                                        if (textView5 != null) {
                                            i = R.id.viewRpShareInfo;
                                            RedPacketShareInfoView redPacketShareInfoView = ViewBindings.findChildViewById(view, R.id.viewRpShareInfo);
                                            if (redPacketShareInfoView != null) {
                                                return new LayoutRpShareDetailViewBinding(view, appCompatEditText, circleImageView, relativeLayout, frameLayout, textView, textView2, textView3, textView4, textView5, redPacketShareInfoView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
