/*
 * Hook given the Android context, the current LocalMedia, the SelectorConfig and an integer
 * request code, returning a boolean decision.
 */
package app.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.config.SelectorConfig;

/**
 * @describe 图片拦截
 */
public interface MediaInterceptor {
    boolean intercept(Context context, LocalMedia currentMedia, SelectorConfig config, int requestCode);
}
