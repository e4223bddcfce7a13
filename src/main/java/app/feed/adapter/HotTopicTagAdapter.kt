/*
 * Binds horizontal cells that each show up to two hashtag topics, each with a name and a compact
 * count, and a tap on a topic opens its hashtag detail screen. Items arrive as Any and are cast to
 * TwoPairsTopicBean, so a list holding any other type fails at bind time.
 */
package app.feed.adapter

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterHotTopicBinding
import com.selnenor.pulse.ui.social.tag.HashTagDetailActivity
import numeric.bindClick
import numeric.setVisibleIf

class HotTopicTagAdapter(context: Context?, viewBingClass: Class<*>?) :
    BaseRecyclerAdapter<Any>(context, viewBingClass) {
    override fun onBindDefViewHolder(helper: BaseViewHolder2, item: Any?) {
        bindHotTopic(helper, item as TwoPairsTopicBean)
    }

    /**
     * Nothing is bound unless the holder's binding is an AdapterHotTopicBinding. The second slot
     * is hidden when secondTopic is null, and in that case its old text and click listener are not
     * cleared but stay behind the hidden layout.
     */
    fun bindHotTopic(holder: BaseViewHolder2, data: TwoPairsTopicBean) {
        val binding = holder.binding as? AdapterHotTopicBinding
        if (binding != null) {
            val context = binding.root.context
            binding.firstTitleTv.text = data.firstTopic.topicName
            binding.firstNumTv.text = StringUtil.getFormattedString(
                R.string.pulse_casts_in_topic, StringUtil.formatCompactCount(data.firstTopic.topicCount)
            )
            binding.firstTagLayout.bindClick {
                HashTagDetailActivity.Launcher.start(
                    context!!,
                    data.firstTopic.topicName,
                    ""
                )
            }

            binding.secondTagLayout.setVisibleIf(data.secondTopic != null)
            if (data.secondTopic != null) {
                binding.secondTitleTv.text = data.secondTopic.topicName
                binding.secondNumTv.text = StringUtil.getFormattedString(
                    R.string.pulse_casts_in_topic,
                    StringUtil.formatCompactCount(data.secondTopic.topicCount)
                )
                binding.secondTagLayout.bindClick {
                    HashTagDetailActivity.Launcher.start(
                        context!!,
                        data.secondTopic.topicName,
                        ""
                    )
                }
            }
        }
    }
}
