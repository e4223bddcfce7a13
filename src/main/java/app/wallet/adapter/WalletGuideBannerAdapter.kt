/*
 * Binds the pages of a guide banner. Each page gets an image, a title and up to two subtitles.
 * Whether a subtitle is parsed as HTML depends on the page position. Holders are inflated with the
 * activity's inflater.
 */
package app.wallet.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterWalletGuideBannerItemBinding
import com.selnenor.pulse.ui.social.wallet.bean.WalletGuideBannerBean
import com.youth.banner.adapter.BannerAdapter

class WalletGuideBannerAdapter(val activity: Activity, data: MutableList<WalletGuideBannerBean>) :
    BannerAdapter<WalletGuideBannerBean, BaseViewHolder2>(data) {
    override fun onBindView(holder: BaseViewHolder2, data: WalletGuideBannerBean, position: Int, size: Int) {
        val bannerBinding: AdapterWalletGuideBannerItemBinding? = DataBindingUtil.bind(holder.itemView)
        bannerBinding?.banner?.setImageResource(data.resId)
        // The second subtitle is cleared on every bind, so a recycled view does not keep page 0's
        // text on other pages.
        bannerBinding?.subTitle2?.text = ""
        // Position 0 shows the first subtitle as plain text and the second as HTML. Position 1
        // shows only the first subtitle, parsed as HTML. All other positions show the first
        // subtitle as plain text. The fromHtml overload with flags needs API level 24.
        when (position) {
            0 -> {
                bannerBinding?.subTitle?.text = data.subTitle
                bannerBinding?.subTitle2?.text = Html.fromHtml(data.subTitle2, 0)
            }
            1 -> {
                bannerBinding?.subTitle?.text = Html.fromHtml(data.subTitle, 0)
            }
            else -> {
                bannerBinding?.subTitle?.text = data.subTitle 
            }
        }
        bannerBinding?.title?.text = data.title

    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        return BaseViewHolder2(
            LayoutInflater.from(activity).inflate(
                R.layout.adapter_wallet_guide_banner_item, parent, false
            )
        )
    }

}
