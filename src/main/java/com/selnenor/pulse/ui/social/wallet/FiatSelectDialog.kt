/*
 * Shows a bottom sheet that lists the supported fiat currencies, narrows the list as the user
 * types, and hands the tapped currency's code to onFiatSelected before closing. bindViews sets
 * everything up: the list comes from PulseWalletManager.getSupportedVsCurrencies(), and each edit
 * to searchEt replaces the adapter's data with the full or filtered list. Row binding reads the
 * search box and the saved fiat setting. A row gets the check mark only when the dialog is
 * searchable, the row is the saved currency and the box is empty.
 */
package com.selnenor.pulse.ui.social.wallet

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.SupportedVsCurrency
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.dialog.BaseBottomSheet

class FiatSelectDialog(context: Context, val searchable: Boolean, val onFiatSelected: (String) -> Unit) :
    BaseBottomSheet(context) {

    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: BaseRecyclerAdapter<Any>
    lateinit var searchEt: EditText

    override fun getLayoutId() = R.layout.dialog_select_fiat

    override fun bindViews(root: View) {
        recyclerView = root.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        searchEt = root.findViewById(R.id.searchEt)
        // Typed text is forced to upper case. The filter in afterTextChanged compares
        // case-sensitively, so whether a row matches depends on how its currency code is cased.
        searchEt.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

        mAdapter = object :
            BaseRecyclerAdapter<Any>(context, R.layout.adapter_select_fiat, PulseWalletManager.getSupportedVsCurrencies()) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, model: Any) {
                // The cast holds because every list given to the adapter is
                // getSupportedVsCurrencies() or a filtered copy of it.
                val data = model as SupportedVsCurrency
                val coinIv = holder.getView<ImageView>(R.id.coinIv)
                Glide.with(context).load(data.iconUrl).into(coinIv)
                holder.setText2(R.id.nameTv, data.currency)
                // The search text is read when the row is bound, so a row's mark reflects the text
                // at its last bind.
                val keywords = searchEt.text.toString()

                val selectIv = holder.getView<ImageView>(R.id.selectIv)

                // the current currency is marked only while the search box is empty
                if (searchable && PulseSettingManager.getFiatCurrency().equals(data.currency, true)
                    && keywords.isEmpty()
                ) {
                    selectIv.visibility = View.VISIBLE
                } else {
                    selectIv.visibility = View.GONE
                }
            }
        }
        recyclerView.adapter = mAdapter

        // A tap casts the item back to SupportedVsCurrency and goes through onCurrencySelected,
        // which calls back and then dismisses.
        mAdapter.setOnItemClickListener { holder, item ->
            onCurrencySelected(holder, item as SupportedVsCurrency)
        }

        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only this callback does any work. For example, typing "D" keeps "USD" and "AUD" but
            // drops "EUR", because the test is a substring match.
            override fun afterTextChanged(editable: Editable?) {
                val keywords = searchEt.text.toString()

                if (keywords.isEmpty()) {
                    // Clearing the box fetches the full list again rather than keeping an earlier
                    // copy.
                    mAdapter.setData(PulseWalletManager.getSupportedVsCurrencies())
                } else {
                    val mList = mutableListOf<SupportedVsCurrency>()
                    for (item in PulseWalletManager.getSupportedVsCurrencies()) {
                        if (item.currency.contains(keywords)) {
                            mList.add(item)
                        }
                    }
                    // The cast matches the adapter's List<Any> type. An empty result leaves the
                    // list blank.
                    mAdapter.setData(mList as List<Any>)
                }
            }
        })
    }

    private fun onCurrencySelected(holder: BaseViewHolder2, currency: SupportedVsCurrency) {
        // The callback runs before dismiss(), so it gets the code while the dialog is still
        // showing.
        onFiatSelected.invoke(currency.currency)
        dismiss()
    }
}
