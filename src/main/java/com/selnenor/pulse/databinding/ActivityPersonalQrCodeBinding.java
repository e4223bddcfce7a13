/*
 * Declares the data-binding type for the activity_personal_qr_code layout. It exposes fifteen
 * views of several widget types, including two CircleImageView fields, an AppCompatImageView, a
 * TitleBar and a StatusBarInsetView. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID; the
 * non-deprecated ones first fetch DataBindingUtil.getDefaultComponent(). Instances are built by
 * ActivityPersonalQrCodeBindingImpl, which fills this constructor from its bindings array.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.pulse.R;
import com.calnotro.common.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fields are public and final and are set once in the constructor. ivAvtar and ivAvtarCenter
 * share the CircleImageView type and differ only by layout ID.
 */
public abstract class ActivityPersonalQrCodeBinding extends ViewDataBinding {
    public final TextView addressTv;
    public final CircleImageView ivAvtar;
    public final CircleImageView ivAvtarCenter;
    public final AppCompatImageView ivQrCode;
    public final RelativeLayout layoutContent;
    public final FrameLayout layoutQrCode;
    public final LinearLayout layoutUser;
    public final LinearLayout qrOpt;
    public final LinearLayout qrSavePic;
    public final LinearLayout qrScan;
    public final LinearLayout qrShare;
    public final TitleBar toolbar;
    /**
     * The subclass casts to StatusBarInsetView, so the view the layout declares under topLayout
     * must be of that type.
     */
    public final StatusBarInsetView topLayout;
    public final TextView tvGroupName;
    public final TextView tvName;

    /**
     * View parameters follow alphabetical order of field name, not layout order. For example,
     * ActivityPersonalQrCodeBindingImpl passes bindings[7] first because addressTv sorts first, so
     * arguments must be matched by name.
     */
    public ActivityPersonalQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addressTv
            , CircleImageView ivAvtar
            , CircleImageView ivAvtarCenter
            , AppCompatImageView ivQrCode
            , RelativeLayout layoutContent
            , FrameLayout layoutQrCode
            , LinearLayout layoutUser
            , LinearLayout qrOpt
            , LinearLayout qrSavePic
            , LinearLayout qrScan
            , LinearLayout qrShare
            , TitleBar toolbar
            , StatusBarInsetView topLayout
            , TextView tvGroupName
            , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTv = addressTv;
        this.ivAvtar = ivAvtar;
        this.ivAvtarCenter = ivAvtarCenter;
        this.ivQrCode = ivQrCode;
        this.layoutContent = layoutContent;
        this.layoutQrCode = layoutQrCode;
        this.layoutUser = layoutUser;
        this.qrOpt = qrOpt;
        this.qrSavePic = qrSavePic;
        this.qrScan = qrScan;
        this.qrShare = qrShare;
        this.toolbar = toolbar;
        this.topLayout = topLayout;
        this.tvGroupName = tvGroupName;
        this.tvName = tvName;
    }

    /**
     * Runs DataBindingUtil.getDefaultComponent(), then the deprecated inflate(LayoutInflater, Object) overload with the
     * default binding component.
     */
    public static ActivityPersonalQrCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads do not call DataBindingUtil.getDefaultComponent(), so calling them directly skips it.
     */
    @Deprecated
    public static ActivityPersonalQrCodeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Both the three-argument inflate and direct callers end here. root, attachToRoot and
        // bindingComponent are forwarded unchanged to ViewDataBinding.inflateInternal with this
        // layout ID.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_qr_code, root, attachToRoot, bindingComponent);
    }

    /**
     * Runs DataBindingUtil.getDefaultComponent(), then passes the caller's parent and attach flag on with a null binding
     * component.
     */
    public static ActivityPersonalQrCodeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalQrCodeBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Behaves like the four-argument overload with root null and attachToRoot false; the
        // one-argument inflate reaches it this way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal_qr_code, null, false, bindingComponent);
    }

    /**
     * Runs DataBindingUtil.getDefaultComponent(), then the deprecated bind overload with that binding component.
     */
    public static ActivityPersonalQrCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalQrCodeBinding bind(View view, Object bindingComponent) {
        // Argument order flips for the inherited ViewDataBinding.bind, which takes the component
        // first. The returned binding is cast to this type.
        return (ActivityPersonalQrCodeBinding)bind(bindingComponent, view, R.layout.activity_personal_qr_code);
    }
}
