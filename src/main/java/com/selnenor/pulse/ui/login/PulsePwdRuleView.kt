/*
 * Checks a password against five fixed rules and colours one row per rule, green with a tick when
 * the rule is met and grey otherwise. Rules and rows are matched by position, so the rule list and
 * the five bound rows must keep the same length and order.
 */
package com.selnenor.pulse.ui.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.PulseLayoutPasswordRuleCheckBinding
import com.selnenor.pulse.databinding.PulseLayoutPasswordRuleCheckItemBinding

/**
 * The password rules under the password field, each ticked as the typed password meets it: 8 to
 * 30 characters, a digit, a lowercase letter, an uppercase letter, and no spaces.
 */
class PulsePwdRuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private class Rule(val label: String, val test: (String) -> Boolean)

    /**
     * Letters count only in the ASCII ranges, so "é" meets no letter rule. isDigit accepts any
     * Unicode digit, and isWhitespace rejects tabs and newlines as well as spaces.
     */
    private val rules = listOf(
        Rule("8-30 characters") { it.length in 8..30 },
        Rule("At least one number") { pwd -> pwd.any { it.isDigit() } },
        Rule("At least one lowercase letter") { pwd -> pwd.any { it in 'a'..'z' } },
        Rule("At least one uppercase letter") { pwd -> pwd.any { it in 'A'..'Z' } },
        Rule("No spaces") { pwd -> pwd.none { it.isWhitespace() } },
    )

    /**
     * Inflated straight into this layout, so the five rule rows become its children.
     */
    private val binding = PulseLayoutPasswordRuleCheckBinding.inflate(LayoutInflater.from(context), this, true)
    private val items: List<PulseLayoutPasswordRuleCheckItemBinding> =
        listOf(binding.rule1, binding.rule2, binding.rule3, binding.rule4, binding.rule5)

    init {
        orientation = VERTICAL
        // Runs after binding and items exist, since initializers run in order. With "" the length,
        // digit and letter rules fail but "No spaces" passes, so that row starts ticked.
        validatePassword("")
    }

    /**
     * Ticks the rules password meets and returns whether it meets them all.
     */
    fun validatePassword(password: CharSequence): Boolean {
        val pwd = password.toString()
        var all = true
        rules.forEachIndexed { i, rule ->
            val ok = rule.test(pwd)
            // Every rule is still tested after one fails, so every row gets refreshed.
            all = all && ok
            // The label is set on every call, which keeps each row's text in step with its rule by
            // index.
            items[i].tv.text = rule.label
            items[i].tv.setTextColor(ContextCompat.getColor(context, if (ok) R.color.pulse_green1 else R.color.pulse_text3))
            items[i].img.setImageResource(if (ok) R.drawable.pulse_ic_rule_check else R.drawable.svg_ic_check_normal)
        }
        return all
    }
}
