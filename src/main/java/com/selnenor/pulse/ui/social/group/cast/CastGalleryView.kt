package com.selnenor.pulse.ui.social.group.cast

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selnenor.pulse.databinding.LayoutCastImageItemBinding
import com.selnenor.pulse.ui.social.group.bean.CastImageBean
import com.selnenor.pulse.ui.social.image.ShowPhotoActivity
import com.selnenor.pulse.ui.social.manager.GiphyHelper

/**
 * The images of a cast as a grid of square tiles: one image full width, two or four in two
 * columns, others in three. GIFs from Giphy play and carry the Giphy mark. A tap opens the
 * viewer on that image.
 */
class CastGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val images = ArrayList<CastImageBean>()
    private val gridManager = GridLayoutManager(context, 3)

    init {
        layoutManager = gridManager
        isNestedScrollingEnabled = false
        adapter = ImageAdapter()
    }

    fun setData(data: List<CastImageBean>?) {
        images.clear()
        data?.let { images.addAll(it) }
        gridManager.spanCount = when (images.size) {
            1 -> 1
            2, 4 -> 2
            else -> 3
        }
        adapter?.notifyDataSetChanged()
    }

    // The tiles are sized from the width, so they are laid out again when it changes.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) post { adapter?.notifyDataSetChanged() }
    }

    private fun openViewer(position: Int) {
        val intent = Intent(context, ShowPhotoActivity::class.java)
            .putExtra("images", images.map { it.url }.toTypedArray())
            .putExtra("index", position)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private class ImageHolder(val binding: LayoutCastImageItemBinding) : ViewHolder(binding.root)

    private inner class ImageAdapter : Adapter<ImageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ImageHolder(LayoutCastImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = images.size

        override fun onBindViewHolder(holder: ImageHolder, position: Int) {
            val image = images[position]
            val b = holder.binding
            // Square tiles: the height follows the column width.
            val side = this@CastGalleryView.width / gridManager.spanCount
            b.root.layoutParams = b.root.layoutParams.apply { height = if (side > 0) side else ViewGroup.LayoutParams.WRAP_CONTENT }
            val gif = GiphyHelper.isGiphyUrl(image.url)
            b.gifIv.visibility = if (gif) View.VISIBLE else View.GONE
            b.giphyLogoIv.visibility = if (gif) View.VISIBLE else View.GONE
            b.iv.visibility = if (gif) View.GONE else View.VISIBLE
            if (gif) {
                Glide.with(b.gifIv).asGif().load(image.url).into(b.gifIv)
            } else {
                Glide.with(b.iv).load(image.microUrl.ifEmpty { image.url }).centerCrop().into(b.iv)
            }
            b.root.setOnClickListener { openViewer(holder.bindingAdapterPosition) }
        }
    }
}
