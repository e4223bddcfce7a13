/*
 * Presents a bottom sheet that lists the app's languages, marks the chosen one and applies it on
 * confirm. selectedLang starts as the current app language. Tapping a different row updates
 * selectedLang and redraws the list so the check mark follows it, and confirm is enabled only
 * while the choice differs from the current language. On confirm the choice goes to
 * LocaleUtil.setAppLanguage; on success the sheet restarts SocialTradeMainActivity with
 * startClearTop and closes, otherwise it shows an error snackbar.
 */
package io

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogLanguageSettingBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import androidx.core.content.ContextCompat
import app.dialog.BaseBottomSheet
import app.util4.LocaleUtil
import app.ui.SnackbarHelper

class LanguageSettingDialog(context: Context) : BaseBottomSheet(context) {

    private lateinit var binding: DialogLanguageSettingBinding
    private lateinit var adapter: BaseRecyclerAdapter<LocaleUtil.LanguageEntry>
    /**
     * Compared case-insensitively with each entry's locale language code, both to draw the check
     * mark and to decide whether confirm is enabled.
     */
    private var selectedLang: String = LocaleUtil.getAppLanguage()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            navigationBarColor = ContextCompat.getColor(this@LanguageSettingDialog.context, R.color.pulse_navigation_color)
        }
    }

    override fun createContentView(): View {
        binding = DialogLanguageSettingBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun getLayoutId(): Int = -1

    override fun bindViews(root: View) {
        adapter = object : BaseRecyclerAdapter<LocaleUtil.LanguageEntry>(context, R.layout.adapter_language_setting) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: LocaleUtil.LanguageEntry) {
                holder.setText2(R.id.tv_language, data.name)
                holder.setVisibility2(R.id.iv_selected,
                    if (data.locale.language.equals(selectedLang, ignoreCase = true)) View.VISIBLE else View.GONE)
            }
        }.apply {
            setOnItemClickListener { _, data ->
                if (data.locale.language.equals(selectedLang, ignoreCase = true)) return@setOnItemClickListener
                selectedLang = data.locale.language
                // Every row is redrawn because the positions of the old and new checked rows are
                // not tracked.
                adapter.notifyDataSetChanged()
                binding.confirmBtn.isEnabled = !selectedLang.equals(LocaleUtil.getAppLanguage(), ignoreCase = true)
            }
        }

        binding.rvLanguage.layoutManager = SelnenorLinearLayoutManager(context)
        binding.rvLanguage.addItemDecoration(SpacingItemDecoration2(context, 2))
        binding.rvLanguage.adapter = adapter
        adapter.setData(LocaleUtil.getLanguageEntries())
        // Starts disabled because selectedLang equals the current app language when the sheet
        // opens.
        binding.confirmBtn.isEnabled = false
        binding.confirmBtn.setOnClickListener {
            if (LocaleUtil.setAppLanguage(selectedLang)) {
                SocialTradeMainActivity.startClearTop(context)
                dismiss()
            } else {
                SnackbarHelper.builderForDialog(this).showErrorRes(R.string.FundsFailed)
            }
        }
    }
}
