/*
 * Shows trending hashtags as a horizontal list of two-topic columns nested inside a feed item of
 * view type 3. createViewBinding sets up the inner layout manager and HotTopicTagAdapter once per
 * holder. convert later reads that adapter back from the binding and feeds it TwoPairsTopicBean
 * columns built from the response rows.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ext.setTagIfChanged
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterHotTopicBinding
import com.selnenor.pulse.databinding.AdapterTrendingTopicsBinding
import com.selnenor.pulse.ui.social.square.bean.HotTopicsEntity

/**
 * 双列重复展示三行
 */
class TrendingTopicsDelegate : TypedItemDelegate() {

    override fun getLayoutId(): Int = R.layout.adapter_trending_topics
    override fun getItemViewType() = 3

    override fun createViewBinding(parent: ViewGroup): ViewBinding {
        val binding = AdapterTrendingTopicsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.recycler.layoutManager =
            SelnenorLinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter =
            HotTopicTagAdapter(parent.context, AdapterHotTopicBinding::class.java)
        return binding
    }

    override fun convert(holder: BaseViewHolder2, data: ListItem) {
        val bean = data as? HotTopicsEntity ?: return
        val response = bean.hotTopicResponseBean ?: return
        val binding = holder.binding as? AdapterTrendingTopicsBinding ?: return
        val adapter = binding.recycler.adapter as? BaseRecyclerAdapter<Any>
        binding.root.setTagIfChanged(response.rows) {
            // Column i pairs topic i with topic i + TRENDING_ROWS
            val rows = response.rows?.take(TRENDING_ROWS * 2) ?: return@setTagIfChanged
            // With TRENDING_ROWS at 3, at most six rows are used. For five rows a to e the columns
            // are (a,d), (b,e) and (c,null). With only two rows the columns are (a,null) and
            // (b,null), because a missing first topic drops its column.
            adapter?.setData(ArrayList<Any>((0 until TRENDING_ROWS).mapNotNull { index ->
                rows.getOrNull(index)?.let { first ->
                    TwoPairsTopicBean(
                        first, rows.getOrNull(index + TRENDING_ROWS)
                    )
                }
            }))
        }
    }

    companion object {
        /**
         * Number of columns; the source rows are capped at twice this.
         */
        private const val TRENDING_ROWS = 3
    }
}
