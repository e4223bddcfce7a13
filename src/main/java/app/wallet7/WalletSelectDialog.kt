/*
 * Lists wallets with a single-choice tick held in the index selected, which the adapter reads when
 * binding and moves on taps, and which the confirm button uses to choose the wallet passed to
 * onSelect.
 */
package app.wallet7

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.BaseDialog
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.valtatix.android.internal.common.modal.data.model.Wallet

/**
 * Bottom sheet listing the wallet apps that can take the connection at walletUri. A tap marks a
 * wallet; confirm hands the marked wallet (the first one until another is tapped) to onSelect,
 * which closes the dialog itself.
 */
class WalletSelectDialog(
    activity: Activity,
    val walletUri: String,
    private val wallets: List<Wallet>,
    private val onSelect: (Dialog, Wallet) -> Unit,
) : BaseDialog(activity, 2) {

    /**
     * Index into wallets, starting at the first entry so confirm works without any tap.
     */
    private var selected = 0

    override fun getLayoutId(): Int = R.layout.dialog_choose_wallets

    override fun bindViews(view: View) {
        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.confirmTv).setOnClickListener {
            // getOrNull makes confirm do nothing on an empty list; the dialog is not dismissed
            // here, since onSelect receives it to close.
            wallets.getOrNull(selected)?.let { onSelect(this, it) }
        }
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = WalletAdapter()
    }

    private inner class WalletAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_choose_wallet, parent, false)
            ) {}

        override fun getItemCount(): Int = wallets.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val wallet = wallets[position]
            val item = holder.itemView
            item.findViewById<TextView>(R.id.tvName).text = wallet.name
            // The row layout's value, copy and arrow views are hidden; only name, icon and tick
            // are shown.
            item.findViewById<TextView>(R.id.tvValue).visibility = View.GONE
            item.findViewById<View>(R.id.ivCopy).visibility = View.GONE
            item.findViewById<View>(R.id.ivRightBtn).visibility = View.GONE
            // INVISIBLE rather than GONE keeps the tick's space in every row.
            item.findViewById<View>(R.id.ivSel).visibility = if (position == selected) View.VISIBLE else View.INVISIBLE
            Glide.with(item).load(wallet.imageUrl).into(item.findViewById<ImageView>(R.id.ivSource))
            item.setOnClickListener {
                val previous = selected
                // bindingAdapterPosition is read at tap time because position was fixed when the
                // row was bound. E.g. with row 0 ticked, tapping row 2 rebinds rows 0 and 2,
                // moving the tick.
                selected = holder.bindingAdapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selected)
            }
        }
    }
}
