/*
 * Marker interface extending ARouter's IProvider; it declares no methods of its own.
 */
package com.calnotro.common.provide

import com.alibaba.android.arouter.facade.template.IProvider

interface AnalyticsService: IProvider {

}
