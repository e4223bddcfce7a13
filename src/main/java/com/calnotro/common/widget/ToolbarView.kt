/*
 * Toolbar widget that inflates a title, a close button, a divider line and a horizontal menu area
 * into itself. Callers set the title text and color through updateTitle or setTitle. A background
 * color change may also clear the divider. Menus arrive as a JSONArray of objects typed "text" or
 * "icon", each paired by index with a click listener. Every setMenus call clears the menu area and
 * rebuilds it from scratch.
 */
package com.calnotro.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.display.DimensionUtils
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.calnotro.common.databinding.WidgetToolbarBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.getApplication
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.core.utils.util.LogUtil
import androidx.core.content.ContextCompat
import org.json.JSONArray
import org.json.JSONObject
import palette.ColorStateLists
import palette.ThemeColors

@NBSInstrumented
class ToolbarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  val binding: WidgetToolbarBinding

  init {
    // The binding inflates with this view as parent, so its children attach directly here, and
    // every accessor below relies on it being set.
    binding = WidgetToolbarBinding.inflate(LayoutInflater.from(context), this)
  }

  val closeButton: ImageView
    get() = binding.ibClose

  /**
   * A null argument leaves that property unchanged. The default color is read from the theme on
   * each call, so omitting it resets the color to theme text.
   */
  @JvmOverloads
  fun updateTitle(
    title: String? = null,
    titleColor: Int? = ColorUtils.getColor(ThemeColors.text),
    titleUrl: String? = null,
  ) {
    title?.let { binding.tvTitle.text = title }
    titleColor?.let { binding.tvTitle.setTextColor(titleColor) }
  }

  override fun setBackgroundColor(color: Int) {
    super.setBackgroundColor(color)
    // In a when branch with a non-constant value, the match is by equality. If the color equals
    // the theme background color, the divider keeps its color; transparent or any other color
    // makes it transparent.
    when (color) {
      Color.TRANSPARENT -> {
        binding.titleLine.setBackgroundColor(Color.TRANSPARENT)
      }
      ColorUtils.getColor(ThemeColors.background) -> {
        // divider keeps its current color
      }
      else -> {
        binding.titleLine.setBackgroundColor(Color.TRANSPARENT)
      }
    }
  }

  /**
   * Null falls back to the theme divider color, resolved through the application context.
   */
  fun setDivider(@ColorInt dividerColor: Int?) {
    binding.titleLine.setBackgroundColor(
        dividerColor
            ?: ContextCompat.getColor(
                    getApplication(),
                    ThemeColors.divider
            )
    )
  }

  private fun createMenuView(menu: JSONObject, onClick: OnClickListener): View {
    // A missing or unknown type yields an empty View; the click listener is attached to whatever
    // view is built.
    return when (menu.optString("type")) {
      "text" -> {
        TextView(context).apply {
          setGravity(Gravity.CENTER)
          val colorInt =
                  if (menu.has("color")) {
                    // An unparsable "color" value falls back to the theme text color instead of
                    // throwing.
                    try {
                      ColorUtils.parseColor(menu.optString("color"))
                    } catch (e: Exception) {
                      ColorUtils.getColor(ThemeColors.text)
                    }
                  } else {
                    ColorUtils.getColor(ThemeColors.text)
                  }
          setTextColor(ColorStateLists.of(colorInt))
          setPadding(DimensionUtils.dpToPx(5f), 0, DimensionUtils.dpToPx(5f), 0)
          text = menu.optString("text")
        }
      }
      "icon" -> {
        ImageView(context).apply {
          scaleType = ImageView.ScaleType.FIT_CENTER
          setPadding(5f.dpToPx(), 5f.dpToPx(), 5f.dpToPx(), 5f.dpToPx())
          val url = menu.optString("url")
          // A non-blank "url" loads remotely with a 500 ms crossfade and takes precedence over
          // "drawableId".
          if (!url.isNullOrBlank()) {
            Glide.with(context)
                    .load(menu.optString("url"))
                    .transition(
                            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(500)
                    )
                    .into(this)
          } else {
            val drawableId = menu.optInt("drawableId", 0)
            // Zero means no resource, leaving the image empty; the tint is read only when a
            // drawable was set.
            if (drawableId != 0) {
              setImageDrawable(
                      ContextCompat.getDrawable(context, drawableId)
              )
              val tintColorId = menu.optInt("tintColor", 0)
              if (tintColorId != 0) {
                imageTintList = ColorStateLists.of(tintColorId)
              }
            }
          }
        }
      }
      else -> {
        View(context)
      }
    }.apply { setOnClickListener(onClick) }
  }

  fun setMenus(menus: JSONArray?, vararg onClickListeners: OnClickListener) {
    renderMenus(menus, onClickListeners.toList())
  }

  private fun renderMenus(menus: JSONArray?, onClickListeners: List<OnClickListener?>?) {
    // Clearing first makes each call a full replacement, and a null array leaves no menus.
    binding.menusLayout.removeAllViews()
    if (menus == null) {
      return
    }
    if (menus.length() <= 0) {
      binding.menusLayout.removeAllViews()
      return
    }
    // Elvis binds tighter than !=, so the check is (size ?: 0) != length. For example, two menus
    // with one listener log a message and render nothing.
    if (onClickListeners?.size ?: 0 != menus.length()) {
      LogUtil.i("按钮和按钮的点击事件个数不一致")
      return
    }
    // getJSONObject throws if an element is not an object. Types other than "text" and "icon" are
    // skipped but still use up their listener slot.
    for (index in 0 until menus.length()) {
      val menu = menus.getJSONObject(index)
      when (menu.optString("type")) {
        "text" -> {
          binding.menusLayout.addView(
                  createMenuView(
                          menu, onClickListeners?.get(index)
                          ?: OnClickListener {
                            NBSActionInstrumentation.onClickEventEnter(it)
                            NBSActionInstrumentation.onClickEventExit()
                          },
                  ),
                  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 48f.dpToPx()).apply {
                    gravity = Gravity.CENTER_VERTICAL
                  },
          )
        }
        "icon" -> {
          binding.menusLayout.addView(
                  createMenuView(
                          menu, onClickListeners?.get(index)
                          ?: OnClickListener {
                            NBSActionInstrumentation.onClickEventEnter(it)
                            NBSActionInstrumentation.onClickEventExit()
                          },
                  ),
                  LinearLayout.LayoutParams(DimensionUtils.dpToPx(34f), DimensionUtils.dpToPx(34f)).apply {
                    setMargins(0, 0, 0, 0)
                    gravity = Gravity.CENTER_VERTICAL
                  },
          )
        }
      }
    }
  }

  fun setTitle(title: String?) {
    // Because updateTitle's default color applies here, setting the title also resets its color to
    // theme text.
    updateTitle(title)
  }

  val divider: View
    get() = binding.titleLine
}
