/*
 * Maps a social platform key to a profile base URL and to a drawable icon resource. Keys match
 * only as exact, case-sensitive strings; any other key yields an empty URL and the default avatar
 * drawable.
 */
package app.redpacket.event

import com.selnenor.pulse.R

object SocialSourceMapper {

// 社交媒体来源映射

/**
 * 获取社交平台对应的基础链接
 */
fun getSocialBaseUrl(source: String): String = when (source) {
    "telegram" -> "https://t.me/"
    "twitter" -> "https://x.com/"
    "tiktok" -> "https://tiktok.com/"
    "instagram" -> "https://instagram.com/"
    "facebook" -> "https://facebook.com/"
    "discord" -> "https://discord.com/"
    else -> ""
}

/**
 * 获取社交平台对应的图标资源
 */
fun getSocialIconRes(source: String): Int = when (source) {
    "telegram" -> R.drawable.ic_social_telegram
    "twitter" -> R.drawable.ic_social_twitter
    "tiktok" -> R.drawable.ic_social_tiktok
    "instagram" -> R.drawable.ic_social_instagram
    "facebook" -> R.drawable.ic_social_facebook
    "discord" -> R.drawable.ic_social_discord
    else -> R.drawable.ic_default_avtar
}
}
