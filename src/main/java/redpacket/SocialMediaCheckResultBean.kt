package redpacket

import com.selnenor.pulse.common.exception.SelnenorException

/**
 * description 社交媒体检查结果回执
 **/
data class SocialMediaCheckResultBean(
    val channel: String, //渠道
    val url: String, //链接
    val result: Boolean, //检查结果
    val e: SelnenorException? = null
)
