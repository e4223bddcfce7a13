/*
 * Fills a red packet share card with a greeting, a token symbol and a "from group" line. It can
 * fill the card from a RedPacketBean plus a separately supplied group name, or from a
 * RedPacketShareBean that carries its own group name.
 */
package com.calnotro.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnotro.im.bean.RedPacketBean
import com.calnotro.im.bean.RedPacketShareBean
import com.sendbird.uikit.databinding.LayoutRedPacketShareInfoBinding
import app.resources.DrawableIds
import app.resources.StringIds
import app.util2.StringUtils

class RedPacketShareInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding: LayoutRedPacketShareInfoBinding

    init {
        orientation = VERTICAL
        setBackgroundResource(DrawableIds.primaryDrawableId)
        binding = LayoutRedPacketShareInfoBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindRedPacket(redPacketBean: RedPacketBean, groupName: String) {
        // An empty greeting falls back to the default greeting text.
        binding.tvMemo.text = redPacketBean.greeting.ifEmpty { context.getString(StringIds.defaultGreeting) }
        binding.tvSymbol.text = redPacketBean.tokenSymbol
        // The group name is substituted into the localized "from group" format.
        binding.tvRpFrom.text = StringUtils.format(context.getString(StringIds.fromGroupFormat), groupName)
    }

    fun bindRedPacketShare(bean: RedPacketShareBean) {
        // Here the greeting is nullable, so both null and empty greetings fall back to the same
        // default text.
        binding.tvMemo.text = bean.greeting?.ifEmpty { context.getString(StringIds.defaultGreeting) } ?: context.getString(StringIds.defaultGreeting)
        binding.tvSymbol.text = bean.tokenSymbol
        binding.tvRpFrom.text = StringUtils.format(context.getString(StringIds.fromGroupFormat), bean.groupName)
    }
}
