/*
 * Shows a list of exchanges passed in through the intent and lets the user filter it by name,
 * toggle rows one at a time, or select and deselect all. The full list is kept in items, and the
 * adapter only shows a filtered view of it. Both hold the same bean objects, so toggling a row
 * changes items directly. Leaving by the back icon or the back gesture goes through finishIfValid,
 * which blocks exit while nothing is chosen. onDestroy posts the same items list, with the user's
 * choices already written into its beans, over EventBus.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivitySwapCrossExchangesSelectBinding
import com.selnenor.pulse.databinding.AdapterBridgesSelectItemBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapCrossExchangesBean
import app.dialog.ImageDialog
import app.ext.ActivityUtils
import app.ext.setVisibleIf
import click.onClick
import event.ExchangesChangedEvent
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class SwapCrossExchangesActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySwapCrossExchangesSelectBinding
    /**
     * Full, unfiltered list read from the intent. Its beans are changed in place by every toggle,
     * and this list is what gets posted on destroy.
     */
    private var items: List<SwapCrossExchangesBean> = emptyList()

    private val adapter = object : ViewBindingAdapter<AdapterBridgesSelectItemBinding, SwapCrossExchangesBean>(this) {
        override fun onCreateViewBinding(parent: ViewGroup) =
            AdapterBridgesSelectItemBinding.inflate(LayoutInflater.from(mContext), parent, false)

        override fun onBindHolder(
            binding: AdapterBridgesSelectItemBinding,
            data: SwapCrossExchangesBean
        ) {
            Glide.with(mContext).load(data.logoUrl).placeholder(R.drawable.svg_ic_group_profile_default).into(binding.ivIcon)
            binding.tvName.text = data.name
            // The check icon is drawn from the choose flag, so a row must be rebound after its
            // flag changes.
            binding.ivSel.setImageResource(
                if (data.choose) R.drawable.svg_ic_checked else R.drawable.svg_ic_check_normal
            )
        }
    }

    private fun initView() {
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration2(this, 4))
        mBinding.recyclerView.adapter = adapter
        // Flipping the flag on the shared bean updates items as well. Only that row is redrawn,
        // and then the label is recomputed because the whole-list state may have changed.
        adapter.setOnItemClickListener { _, bean ->
            bean.choose = !bean.choose
            adapter.notifyItemChanged(adapter.getIndexOfData(bean))
            updateSelectAllText()
        }
        // The search box is still empty here, so every item is shown.
        applyFilter()
    }

    private fun updateSelectAllText() {
        mBinding.tvSelectAll.text = if (isAllSelected()) getString(R.string.pulse_swap_deselect_all) else getString(R.string.pulse_swap_select_all)
    }

    private fun isAllSelected(): Boolean {
        // An empty list counts as all selected, so the label reads deselect-all in that case.
        return if (items.isEmpty()) true else items.all { it.choose }
    }

    /**
     * Matches are case-insensitive substrings of the name; for example, the query "ex" keeps a
     * bean named "Dex". The select-all label still reflects all of items, not just the rows left
     * after filtering.
     */
    private fun applyFilter() {
        val queryStr = mBinding.etSearchBridge.text
        val list = if (queryStr.isNullOrEmpty()) {
            items
        } else {
            items.filter { it.name.contains(mBinding.etSearchBridge.text, true) }
        }
        adapter.setData(list)
        updateSelectAllText()
    }

    private fun bindListeners() {
        mBinding.backIv.onClick {
            finishIfValid()
        }

        mBinding.etSearchBridge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button is only shown while there is a search query
                mBinding.ivClear.setVisibleIf {
                    val text = mBinding.etSearchBridge.text
                    !text.isNullOrEmpty()
                }
                applyFilter()
            }

        })
        mBinding.ivClear.onClick {
            // Setting empty text fires afterTextChanged, which hides this clear button and reruns
            // the filter.
            mBinding.etSearchBridge.setText(String.format(""))
        }
        mBinding.tvSelectAll.onClick {
            val queryStr = mBinding.etSearchBridge.text

            // The query is cleared first so the full list is back on screen before every bean is
            // toggled. The watcher reruns applyFilter as a result.
            if (!queryStr.isNullOrEmpty()) {
                mBinding.etSearchBridge.setText(String.format(""))
            }

            // Toggles the whole of items, including rows hidden by a filter. If every item is
            // chosen they are all cleared; otherwise they are all set.
            if (isAllSelected()) {
                items.forEach { it.choose = false }
            } else {
                items.forEach { it.choose = true }
            }
            // A full redraw, since any row may have changed.
            adapter.notifyDataSetChanged()
            updateSelectAllText()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivitySwapCrossExchangesSelectBinding.inflate(layoutInflater)
        setContentView(mBinding.root)


        intent.apply {
            // A missing extra gives an empty list, and with an empty list finishIfValid lets the
            // user leave without the selection check.
            items = ActivityUtils.getParcelableArrayListExtra<SwapCrossExchangesBean>(this, "key_data") ?: emptyList()
        }

        // Must run after mBinding is inflated and items is set, because applyFilter reads both.
        initView()
        bindListeners()

        // The system back action applies the same at-least-one rule as the back icon.
        onBackPressedDispatcher.addCallback {
            finishIfValid()
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }


    // Leaving is only allowed when the list is empty or at least one exchange is selected
    private fun finishIfValid() {
        if (items.isEmpty()) {
            finish()
        } else {
            val listOfSelected = items.filter { bean -> bean.choose }
            if (listOfSelected.isEmpty()) {
                // The dialog has only the dismiss button, and the activity stays open.
                ImageDialog.Builder(this)
                    .setAnimatedIcon(R.drawable.gif_ic_face, true)
                    .setTitle(getString(R.string.pulse_swap_at_least_one_item))
                    .setMessage(getString(R.string.pulse_swap_select_one_exchange))
                    .setShowPositive(false)
                    .setNegativeText(getString(R.string.pulse_swap_got_it))
                    .build()
                    .show()
            } else {
                finish()
            }
        }
    }

    companion object {
        /**
         * The list is copied into an ArrayList because the intent extra needs one. With CLEAR_TOP,
         * any activities above an existing instance in the task are cleared.
         */
        fun start(context: Context, data: List<SwapCrossExchangesBean>) {
            val intent = Intent(context, SwapCrossExchangesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putParcelableArrayListExtra("key_data", ArrayList(data))
            if (context !is Activity) {
                // Starting an activity from a non-Activity context requires NEW_TASK; CLEAR_TOP
                // is kept.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Draws behind the status bar and removes its colour.
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hand the final selection back to whoever listens for it
        EventBus.getDefault().post(ExchangesChangedEvent(items))
    }


    /**
     * Reports the touch to the instrumentation agent before normal dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Reports the key code to the instrumentation agent, then handles the key as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override wraps the super call in the agent's begin and end hooks so the
        // agent can time that step.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop hook only needs one call, made before super.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
