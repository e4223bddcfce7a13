/*
 * Shows a searchable, checkable list of bridge entries passed in through the launch intent and
 * lets the user toggle each entry's choose flag, singly or all at once. The entries are held in
 * one list, and the adapter shows either that list or a name-filtered subset of it, so any toggle
 * edits the shared beans. Every change to the text field or to a selection re-derives the
 * select-all label. Leaving is refused while entries exist but none is chosen, and on destroy the
 * edited list is posted on the default EventBus.
 */
package com.selnenor.pulse.ui.social.wallet.swap.cross

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ActivitySwapCrossBridgesSelectBinding
import com.selnenor.pulse.databinding.AdapterBridgesSelectItemBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.swap.cross.bean.SwapCrossBridgesBean
import org.greenrobot.eventbus.EventBus
import event.BridgesChangedEvent
import kh.onClick
import app.dialog.ImageDialog
import app.ext.getParcelableArrayListExtra
import app.ext.setVisibleIf

@NBSInstrumented
class SwapCrossBridgesActivity : BaseActivity() {

    private lateinit var mBinding: ActivitySwapCrossBridgesSelectBinding

    /**
     * Full list read from the intent; the adapter only ever holds this list or a filtered sublist
     * of the same bean objects.
     */
    private var bridges: List<SwapCrossBridgesBean> = emptyList()

    private val adapter = object : ViewBindingAdapter<AdapterBridgesSelectItemBinding, SwapCrossBridgesBean>(this) {
        // A checked or unchecked icon mirrors the bean's choose flag, so the row has to be rebound
        // after the flag changes.
        override fun onBindHolder(binding: AdapterBridgesSelectItemBinding, data: SwapCrossBridgesBean) {
            Glide.with(mContext)
                .load(data.logoUrl)
                .placeholder(R.drawable.svg_ic_group_profile_default)
                .into(binding.ivIcon)
            binding.tvName.text = data.name
            binding.ivSel.setImageResource(
                if (data.choose) R.drawable.svg_ic_checked
                else R.drawable.svg_ic_check_normal
            )
        }

        override fun onCreateViewBinding(parent: ViewGroup): AdapterBridgesSelectItemBinding {
            return AdapterBridgesSelectItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySwapCrossBridgesSelectBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // If the extra is missing, the list falls back to empty, and the screen then shows no rows
        // and exits without a prompt.
        bridges = intent.getParcelableArrayListExtra<SwapCrossBridgesBean>(KEY_DATA) ?: emptyList()
        initView()
        setupListeners()

        // System back goes through the same exit check as the on-screen back icon.
        onBackPressedDispatcher.addCallback {
            attemptExit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscribers receive the same bean objects whose choose flags were edited here.
        EventBus.getDefault().post(BridgesChangedEvent(bridges))
    }

    private fun initView() {
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration2(this, 4))
        mBinding.recyclerView.adapter = adapter

        // The clicked bean is shared with the full list, so toggling it also changes what
        // isAllSelected and the posted event see. Only that row is refreshed.
        adapter.setOnItemClickListener { _, bean ->
            bean.choose = !bean.choose
            adapter.notifyItemChanged(adapter.getIndexOfData(bean))
            updateSelectAllText()
        }

        applyFilter()
    }

    private fun setupListeners() {
        mBinding.backIv.onClick { _ ->
            attemptExit()
        }

        mBinding.etSearchBridge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the search text is non-empty.
                mBinding.ivClear.setVisibleIf { !mBinding.etSearchBridge.text.isNullOrEmpty() }
                applyFilter()
            }
        })

        mBinding.ivClear.onClick { _ ->
            mBinding.etSearchBridge.setText(String.format(""))
        }

        mBinding.tvSelectAll.onClick { _ ->
            // Clear the search keyword, if any.
            if (!mBinding.etSearchBridge.text.isNullOrEmpty()) {
                // Setting the text fires afterTextChanged, which calls applyFilter and puts the
                // full list back in the adapter before the flags are toggled below.
                mBinding.etSearchBridge.setText(String.format(""))
            }

            // Toggle based on whether ALL available bridges are currently selected.
            if (isAllSelected()) {
                bridges.forEach { it.choose = false }
            } else {
                bridges.forEach { it.choose = true }
            }
            adapter.notifyDataSetChanged()
            updateSelectAllText()
        }
    }

    fun updateSelectAllText() {
        mBinding.tvSelectAll.text = if (isAllSelected()) {
            getString(R.string.pulse_swap_deselect_all)
        } else {
            getString(R.string.pulse_swap_select_all)
        }
    }

    /**
     * `all` on an empty list is true, so an empty screen shows the deselect-all label.
     */
    fun isAllSelected(): Boolean = bridges.all { it.choose }

    fun hasSelectedItem(): Boolean {
        // Returns true only when no bridge is chosen.
        return bridges.any { it.choose }.not()
    }

    fun attemptExit() {
        // A dialog blocks leaving only when entries exist and none is chosen. An empty list always
        // finishes.
        if (bridges.isNotEmpty() && hasSelectedItem()) {
            ImageDialog.Builder(this).setAnimatedIcon(R.drawable.gif_ic_face, true)
                .setTitle(getString(R.string.pulse_swap_at_least_one_item))
                .setMessage(getString(R.string.pulse_swap_select_one_exchange))
                .setShowPositive(false).setNegativeText(getString(R.string.pulse_swap_got_it))
                .build().show()
        } else {
            finish()
        }
    }

    fun applyFilter() {
        val keyword = mBinding.etSearchBridge.text
        val filtered = if (keyword.isNullOrEmpty()) {
            bridges
        } else {
            // Matching ignores case: "arb" matches a bridge named "Arbitrum".
            bridges.filter { it.name.contains(mBinding.etSearchBridge.text, true) }
        }
        adapter.setData(filtered)
        updateSelectAllText()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    companion object {
        fun start(context: Context, data: List<SwapCrossBridgesBean>) {
            val intent = Intent(context, SwapCrossBridgesActivity::class.java)
            // An ArrayList copy is made because putParcelableArrayListExtra accepts only
            // ArrayList. NEW_TASK is added because Android requires it when starting an activity
            // from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putParcelableArrayListExtra(KEY_DATA, ArrayList(data))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}

/**
 * The same key is used by start to write the list and by onCreate to read it back.
 */
private const val KEY_DATA = "key_data"
