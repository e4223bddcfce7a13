package app.feed.adapter

import com.selnenor.pulse.ui.social.square.bean.HotTopic

// 两个 HotTopic，第二个可为空。
data class TwoPairsTopicBean(
    val firstTopic: HotTopic,
    val secondTopic: HotTopic?,
) {

}
