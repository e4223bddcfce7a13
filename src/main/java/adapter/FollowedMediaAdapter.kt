package adapter

import android.content.Context
import android.view.View
import app.redpacket.event.SocialSourceMapper
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.databinding.AdapterFollowedSocialMediasBinding

/**
 * Social accounts a red packet can ask receivers to follow. Tapping edit opens the link for editing;
 * save hands the typed link to [onSave] for checking (the caller ends the edit when it passes),
 * while saving an empty link clears it at once. [onEditChanged] runs whenever a row enters or leaves
 * editing here.
 */
class FollowedMediaAdapter(
    context: Context,
    private val onEditChanged: () -> Unit,
    private val onSave: (SocialMediaItem, String) -> Unit,
) : BaseRecyclerAdapter<SocialMediaItem>(context, AdapterFollowedSocialMediasBinding::class.java) {

    override fun onBindDefViewHolder(holder: BaseViewHolder2, model: SocialMediaItem) {
        val binding = holder.binding as AdapterFollowedSocialMediasBinding
        binding.ivLogo.setImageResource(SocialSourceMapper.getSocialIconRes(model.info.source ?: ""))
        binding.etDomain.setText(model.info.link.orEmpty())
        binding.etDomain.isEnabled = model.isEdit
        binding.ivEdit.visibility = if (model.isEdit) View.GONE else View.VISIBLE
        binding.tvSave.visibility = if (model.isEdit) View.VISIBLE else View.GONE
        binding.ivEdit.setOnClickListener {
            model.isEdit = true
            notifyItemChanged(holder.bindingAdapterPosition)
            onEditChanged()
        }
        binding.tvSave.setOnClickListener {
            val link = binding.etDomain.text?.toString()?.trim().orEmpty()
            if (link.isEmpty()) {
                model.isEdit = false
                model.info.link = ""
                notifyItemChanged(holder.bindingAdapterPosition)
                onEditChanged()
            } else {
                onSave(model, link)
            }
        }
    }
}
