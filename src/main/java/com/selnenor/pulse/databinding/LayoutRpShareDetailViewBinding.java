/*
 * Binds a share-detail layout whose views are inflated straight into a caller-supplied parent
 * rather than into a root of their own. inflate requires a non-null parent, adds the layout's
 * views to it, and calls bind on that parent, so the binding's root is the parent itself. bind
 * looks up ten required children in a fixed order and throws NullPointerException naming the first
 * id it cannot find; only when all ten are found is an instance made.
 */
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

public final class LayoutRpShareDetailViewBinding implements ViewBinding {
    /**
     * Typed as plain View and set to whatever bind received; after inflate it is the parent group,
     * not a view created from the layout.
     */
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

    private LayoutRpShareDetailViewBinding(View rootView, AppCompatEditText etMessage, CircleImageView ivAvatar, RelativeLayout layoutChannelInfo, FrameLayout layoutInput, TextView tvAddress, TextView tvAsset, TextView tvCancel, TextView tvName, TextView tvSend, RedPacketShareInfoView viewRpShareInfo) {
        this.rootView = rootView;
        this.etMessage = etMessage;
        this.ivAvatar = ivAvatar;
        this.layoutChannelInfo = layoutChannelInfo;
        this.layoutInput = layoutInput;
        this.tvAddress = tvAddress;
        this.tvAsset = tvAsset;
        this.tvCancel = tvCancel;
        this.tvName = tvName;
        this.tvSend = tvSend;
        this.viewRpShareInfo = viewRpShareInfo;
    }

    /**
     * There is no overload without a parent and no attach flag: the two-argument
     * LayoutInflater.inflate always adds the inflated views to viewGroup when it is non-null, so
     * every call appends another copy of the layout to it.
     */
    public static LayoutRpShareDetailViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_rp_share_detail_view, viewGroup);
            return bind(viewGroup);
        }
        // A null parent is rejected before any inflation takes place.
        throw new NullPointerException("parent");
    }

    /**
     * No cast is applied to the root, so any View works as long as the ten ids are found beneath
     * it.
     */
    public static LayoutRpShareDetailViewBinding bind(View view) {
        // id always holds the id currently sought, which the exception below names if it is absent.
        int id = R.id.etMessage;
        AppCompatEditText etMessage = ViewBindings.findChildViewById(view, R.id.etMessage);
        if (etMessage != null) {
            id = R.id.ivAvatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.ivAvatar);
            if (ivAvatar != null) {
                id = R.id.layoutChannelInfo;
                RelativeLayout layoutChannelInfo = ViewBindings.findChildViewById(view, R.id.layoutChannelInfo);
                if (layoutChannelInfo != null) {
                    id = R.id.layout_input;
                    // Unlike its neighbours, this id is written with an underscore, layout_input,
                    // while the field is layoutInput.
                    FrameLayout layoutInput = ViewBindings.findChildViewById(view, R.id.layout_input);
                    if (layoutInput != null) {
                        id = R.id.tvAddress;
                        TextView tvAddress = ViewBindings.findChildViewById(view, R.id.tvAddress);
                        if (tvAddress != null) {
                            id = R.id.tvAsset;
                            TextView tvAsset = ViewBindings.findChildViewById(view, R.id.tvAsset);
                            if (tvAsset != null) {
                                id = R.id.tvCancel;
                                TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tvCancel);
                                if (tvCancel != null) {
                                    id = R.id.tvName;
                                    TextView tvName = ViewBindings.findChildViewById(view, R.id.tvName);
                                    if (tvName != null) {
                                        id = R.id.tvSend;
                                        TextView tvSend = ViewBindings.findChildViewById(view, R.id.tvSend);
                                        if (tvSend != null) {
                                            id = R.id.viewRpShareInfo;
                                            // Each lookup's result is assigned to its declared
                                            // type, so a view of another class under this id
                                            // throws ClassCastException here rather than the
                                            // missing-view message.
                                            RedPacketShareInfoView viewRpShareInfo = ViewBindings.findChildViewById(view, R.id.viewRpShareInfo);
                                            if (viewRpShareInfo != null) {
                                                return new LayoutRpShareDetailViewBinding(view, etMessage, ivAvatar, layoutChannelInfo, layoutInput, tvAddress, tvAsset, tvCancel, tvName, tvSend, viewRpShareInfo);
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
        // For example, if tvSend is absent, id was last set to R.id.tvSend and the message carries
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
