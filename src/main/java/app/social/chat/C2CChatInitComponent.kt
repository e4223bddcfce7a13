package app.social.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.sendbird.uikit.modules.components.BaseComponent

/**
 * The profile card laid over an empty direct-message list: avatar, name, follower count, cast
 * count and net worth of the other user. Values set before the view exists are applied when it is
 * made; show and hide switch the card's visibility.
 */
class C2CChatInitComponent : BaseComponent() {
    private var name = ""
    private var avatar = ""
    private var followers = ""
    private var casts = 0
    private var netWorth = ""
    private var visible = true

    override fun createView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        val view = inflater.inflate(R.layout.sb_view_c2c_chat_init, parent, false)
        view.visibility = if (visible) View.VISIBLE else View.GONE
        view.post { bind() }
        return view
    }

    fun setName(name: String) {
        this.name = name
        bind()
    }

    fun setAvatar(url: String) {
        avatar = url
        bind()
    }

    /** value is already formatted, for example "1.2K". */
    fun setFollowerValue(value: String) {
        followers = value
        bind()
    }

    fun setCastValue(count: Int) {
        casts = count
        bind()
    }

    /** value is already formatted with its currency sign. */
    fun setNetWorthValue(value: String) {
        netWorth = value
        bind()
    }

    fun show() {
        visible = true
        rootView?.visibility = View.VISIBLE
    }

    fun hide() {
        visible = false
        rootView?.visibility = View.GONE
    }

    private fun bind() {
        val view = rootView ?: return
        val context = view.context
        view.findViewById<TextView>(R.id.name).text = name
        view.findViewById<TextView>(R.id.followers).text = context.getString(R.string.pulse_followers_amount, followers)
        view.findViewById<TextView>(R.id.cast).text = "$casts ${context.getString(R.string.pulse_casts)}"
        view.findViewById<TextView>(R.id.net_worth).text = netWorth
        Glide.with(view).load(avatar).into(view.findViewById<ImageView>(R.id.avatar))
    }
}
