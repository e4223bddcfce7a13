/*
 * Callback contract for being told that a data source changed.
 */
package com.tencent.qcloud.tuikit.tuichat.listener

interface OnDataChangeListener {
    fun onDataSourceChanged()
}
