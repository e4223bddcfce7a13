package com.selnenor.pulse.ui.social.group.suggest.command

import android.text.style.ForegroundColorSpan

/**
 * 标记
 */
class CommandForegroundSpan(color: Int) : ForegroundColorSpan(color)
