package app.social.search

import android.content.Context
import android.widget.ImageView
import app.util.formatFixedSigned
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.explore.bean.SearchTokensBean
import com.selnenor.pulse.ui.social.tag.SymbolDetailActivity
import numeric.NumberUtils
import java.util.Locale

/**
 * Token rows of the token search tab. Each row is a SearchTokensBean.
 */
class SearchTokenItem(context: Context) : BaseRecyclerAdapter<Any>(context, R.layout.adapter_social_search_token) {
    override fun onBindDefViewHolder(holder: BaseViewHolder2, model: Any) {
        bindSearchToken(mContext, holder, model as SearchTokensBean)
    }
}

/**
 * Binds a token search row: icon, name and symbol, dollar price, 24h change (green when not
 * negative, red otherwise), market cap and 24h volume. A tap opens the token's detail page.
 */
fun bindSearchToken(context: Context, holder: BaseViewHolder2, data: SearchTokensBean) {
    Glide.with(context).load(data.image).placeholder(R.drawable.icon_coin_default)
        .into(holder.getView(R.id.iv_coin_icon) as ImageView)
    holder.setText2(R.id.name, data.name.orEmpty())
    holder.setText2(R.id.nickNameTv, data.pulseSymbol.orEmpty().uppercase(Locale.ROOT))
    holder.setText2(R.id.tv_price, "$" + StringUtil.formatThousands(NumberUtils.stripZeros(data.currentPrice)))
    val change = NumberUtils.toDouble(data.priceChangePercentage24H)
    holder.setText2(R.id.tv_price_step, String.format(Locale.ROOT, "%+.2f%%", change))
    holder.setTextColor2(R.id.tv_price_step, context.getColor(if (change >= 0) R.color.pulse_green1 else R.color.pulse_red))
    holder.setText2(R.id.mcValueTv, formatFixedSigned(NumberUtils.toDouble(data.marketCap), 2, "$"))
    holder.setText2(R.id.oneDayVolumeTv, formatFixedSigned(NumberUtils.toDouble(data.volume24H), 2, "$"))
    holder.itemView.setOnClickListener {
        SymbolDetailActivity.start(context, data.pulseSymbol.orEmpty(), data.coinId, data.name)
    }
}
