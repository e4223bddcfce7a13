/*
 * ARouter provider contract whose one method opens a URL from a Context.
 */
package com.calnotro.common.provide

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface FeatureService : IProvider{
    fun openUrl(context: Context,url:String, isDm: Boolean)
}
