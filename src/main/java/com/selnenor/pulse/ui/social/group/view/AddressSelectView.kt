/*
 * Shows a chain icon and a shortened contract address for a ChainAddress, along with an arrow.
 * bindAddresses builds the list, shows the first entry through bindSelectedAddress and sets the
 * click action. With one address a tap copies it; with more it opens showAddressPopup, whose rows
 * copy an address and close the popup. The arrow points up while the popup is open and is reset by
 * the dismiss listener.
 */
package com.selnenor.pulse.ui.social.group.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.ext.copyToClipboard
import app.ext.setVisibleIf
import app.util.maskString
import app.util2.DisplayUtils
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemGroupAddressCopyBinding
import com.selnenor.pulse.databinding.LayoutAddressSelectViewBinding
import com.selnenor.pulse.databinding.LayoutPopGroupAddressCopyBinding
import com.selnenor.pulse.ui.social.bean.ChainAddress
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import numeric.bindClick

/**
 * a view that show select token
 * @see LayoutAddressSelectViewBinding
 */
class AddressSelectView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	/**
	 * This runs before the binding property below is inflated, because Kotlin runs initializers in
	 * the order they are written. It only sets this layout's own properties.
	 */
	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER_VERTICAL
	}

	val binding = LayoutAddressSelectViewBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * 绑定数据并设置点击事件
	 * 
	 * @param showAddress 当前显示的token地址
	 * @param addressList 所有可选的token地址列表
	 * @param showChainIcon 是否显示链图标，默认true
	 */
	fun bindAddresses(
		showAddress: ChainAddress? = null,
		addressList: List<ChainAddress>?,
		showChainIcon: Boolean = true
	) {
		// 判断数据是否为空
		if (addressList.isNullOrEmpty() && showAddress == null) {
			this.visibility = View.GONE
			return
		}

		// The click lambda captures this local list, not the caller's list.
		val finalAddressList = mutableListOf<ChainAddress>()
		if (!addressList.isNullOrEmpty()) {
			finalAddressList.addAll(addressList)
		}

		// 列表为空时使用当前地址
		if (showAddress != null && finalAddressList.isEmpty()) {
			finalAddressList.add(showAddress)
		}

		// 数据不为空，显示视图
		this.visibility = View.VISIBLE

		// 设置链图标可见性
		binding.ivChain.setVisibleIf { showChainIcon }

		// 如果最终列表为空，直接返回
		if (finalAddressList.isEmpty()) {
			this.visibility = View.GONE
			return
		}

		// The arrow is shown only when a tap would open the popup, which is when there is more
		// than one address.
		bindSelectedAddress(finalAddressList[0], finalAddressList.size > 1)

		// 设置点击事件
		this.bindClick {
			if (finalAddressList.size == 1) {
				// 只有一个地址，直接复制
				finalAddressList[0].contractAddress?.let { address ->
					address.copyToClipboard(context)
				}
			} else {
				// 多个地址，显示popup window
				showAddressPopup(finalAddressList)
			}
		}
	}

	/**
	 * 渲染选中的链信息
	 *
	 * @param selectAddress 当前选中的链信息
	 */
	fun bindSelectedAddress(selectAddress: ChainAddress, showArrow: Boolean) {
		// 设置链图标
		// 通过链名称获取对应的ChainConfig，然后获取iconUrl
		val chainConfig = PulseWalletManager.getChainConfigByName(selectAddress.chainName ?: "")
		// A missing chain name is looked up as "". The placeholder drawable covers the icon until
		// the load completes.
		Glide.with(binding.ivChain)
			.load(chainConfig?.iconUrl ?: "")
			.placeholder(R.drawable.svg_ic_group_profile_default)
			.into(binding.ivChain)

		// 设置地址文本
		val address = selectAddress.contractAddress
		binding.tvAddress.text = if (address.isNullOrEmpty()) {
			"--"
		} else {
			// The header passes 4, 4 to maskString, while popup rows call it with its default
			// arguments.
			address.maskString(4, 4)
		}

		// 设置箭头可见性
		binding.ivArrow.setVisibleIf { showArrow }
	}

	/**
	 * 显示地址选择弹窗
	 * 
	 * @param list 可选token列表
	 */
	fun showAddressPopup(list: List<ChainAddress>) {
		// 切换箭头为向上
		setArrowDirection(true)
		
		val window = PopupWindow(context)
		val popView = LayoutPopGroupAddressCopyBinding.inflate(LayoutInflater.from(context))
		// The adapter holds the window so that a tapped row can dismiss it.
		val adapter = AddressSelectAdapter(window, context)
		
		// 设置dismiss监听器
		window.setOnDismissListener {
			// This runs for every kind of dismissal, whether a row tap, an outside touch or back,
			// so the arrow always returns to pointing down.
			setArrowDirection(false)
		}

		popView.rvAdress.layoutManager = SelnenorLinearLayoutManager(context)
		popView.rvAdress.addItemDecoration(SpacingItemDecoration2(context, 20))
		popView.rvAdress.adapter = adapter
		adapter.setData(list)

		window.contentView = popView.root
		window.setBackgroundDrawable(ColorDrawable())
		window.animationStyle = R.style.AssetSymbolPopAnimation
		window.isOutsideTouchable = true  // 点击外部关闭弹窗
		window.isFocusable = true  // 确保 Popup Window 可以接收焦点

		// 计算 PopupWindow 的宽度
		popView.root.measure(0, 0)
		// measure(0, 0) passes UNSPECIFIED for both axes. This gives the content's natural width
		// before the popup is shown, which the alignment check needs.
		val popupWidth = popView.root.measuredWidth
		
		// 获取 AddressSelectView 在窗口中的位置
		val location = IntArray(2)
		// For example, with viewLeft 700, a popup width of 500 and a screen width of 1080, 700 +
		// 500 = 1200 is more than 1080, so the popup is right-aligned.
		this.getLocationInWindow(location)
		val viewLeft = location[0]
		
		// 获取屏幕宽度
		val screenWidth = DisplayUtils.getScreenWidth()
		
		// 判断 popup 下方左对齐后是否会超出屏幕右边界
		// 如果 viewLeft + popupWidth > screenWidth，说明超出右边界
		val needRightAlign = viewLeft + popupWidth > screenWidth
		
		// 设置三角形指针的位置，边距为 (视图宽度 - 16dp) / 2
		val triangleParams = popView.ivTriangle.layoutParams as FrameLayout.LayoutParams
		
		// A right-aligned popup ends at this view's right edge. Measuring the pointer margin from
		// the END side therefore keeps it at the same place over the view as in the left-aligned
		// case.
		if (needRightAlign) {
			// Popup 右对齐时，三角形从右侧计算位置
			triangleParams.gravity = Gravity.END
			// For example, with a view width of 200px and 16dp equal to 48px at 3x density, the
			// margin is (200 - 48) / 2 = 76px.
			triangleParams.rightMargin = (width - DisplayUtils.dpToPxDefault(16f)) / 2
		} else {
			// Popup 左对齐时，三角形从左侧计算位置
			triangleParams.gravity = Gravity.START
			triangleParams.leftMargin = (width - DisplayUtils.dpToPxDefault(16f)) / 2
		}
		
		// 应用布局参数
		popView.ivTriangle.layoutParams = triangleParams
		
		// 设置 PopupWindow 的垂直偏移
		val verticalOffset = DisplayUtils.dpToPxDefault(2f)  // 距离本视图 2dp
		
		// 显示弹窗
		if (needRightAlign) {
			// 向左偏移到右对齐位置
			window.showAsDropDown(
				this,
				width - popupWidth,  // 右对齐：向左偏移 (视图宽度 - popup宽度)
				verticalOffset
			)
		} else {
			// 左对齐
			window.showAsDropDown(
				this,
				0,  // 左对齐：保持在视图左侧
				verticalOffset
			)
		}
	}
	
	/**
	 * 设置箭头方向
	 * @param isUp true表示向上，false表示向下
	 */
	fun setArrowDirection(isUp: Boolean) {
		// This is called with true when the popup opens and with false from its dismiss listener.
		val arrowResId = if (isUp) {
			R.drawable.svg_ic_arrow_mini_up
		} else {
			R.drawable.svg_ic_arrow_mini_down
		}
		binding.ivArrow.setImageResource(arrowResId)
	}

	/**
	 * 可选token选择适配器
	 */
	inner class AddressSelectAdapter(private val window: PopupWindow,
		context: Context?,
	) : ViewBindingAdapter<ViewBinding, Any>(context!!) {

		/**
		 * The item is inflated with attachToParent false because the RecyclerView attaches the row
		 * itself.
		 */
		override fun onCreateViewBinding(parent: ViewGroup): ItemGroupAddressCopyBinding =
			ItemGroupAddressCopyBinding.inflate(LayoutInflater.from(this@AddressSelectView.context), parent, false)

		/**
		 * The adapter is typed loosely, so these casts rely on onCreateViewBinding and on setData
		 * supplying ChainAddress items.
		 */
		override fun onBindHolder(binding: ViewBinding, data: Any) {
			(binding as ItemGroupAddressCopyBinding).bindItem(data as ChainAddress)
		}

		fun ItemGroupAddressCopyBinding.bindItem(item: ChainAddress) {
			// The listener is set again on each bind, so a recycled row copies the item it
			// currently shows.
			root.bindClick { onCopyClick(item, this@AddressSelectView, window) }

			// 设置链图标 - 通过链名称获取对应的ChainConfig，然后获取iconUrl
			val chainConfig = PulseWalletManager.getChainConfigByName(item.chainName ?: "")
			Glide.with(ivChain).load(chainConfig?.iconUrl ?: "")
				.placeholder(R.drawable.svg_ic_group_profile_default)
				.into(ivChain)

			// 设置地址文本
			val address = item.contractAddress
			tvAddress.text = if (address.isNullOrEmpty()) {
				"--"
			} else {
				address.maskString()
			}
		}

		// 点击事件逻辑
		private fun onCopyClick(item: ChainAddress, addressSelectView: AddressSelectView, window: PopupWindow) {
			addressSelectView.onTokenCopyClick(item)
			// Copying happens before dismissal. Dismissal then triggers the listener that turns
			// the arrow back down.
			window.dismiss()
		}
	}

	/**
	 * 条目点击事件
	 */
	private fun onTokenCopyClick(addressInfo: ChainAddress) {
		// 复制地址到剪贴板
		addressInfo.contractAddress?.let { address ->
			address.copyToClipboard(context)
		}
	}
}
