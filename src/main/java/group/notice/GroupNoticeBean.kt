/*
 * List row that wraps one banner item under view type 0.
 */
package group.notice

import com.selnenor.android.runtime.widget.recycler.TypedListItem
import com.selnenor.pulse.manager.operation.item.THomeBannerResp

data class GroupNoticeBean(val data: THomeBannerResp.THomeBannerItem) : TypedListItem(0)
