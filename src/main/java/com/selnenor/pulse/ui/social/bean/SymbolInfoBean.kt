package com.selnenor.pulse.ui.social.bean

import androidx.annotation.Keep

/** Market data of a symbol, from pulse-activity/public/data/symbol/info; numbers come as decimal text. */
@Keep
class SymbolInfoBean(
    var coinId: String? = "",
    var name: String? = "",
    var image: String? = "",
    var currentPrice: String? = "",
    var priceChangePercentage24h: String? = "",
    var volume24h: String? = "",
    var marketCap: String? = "",
    var descriptionText: String? = "",
    var homePage: String? = "",
)
