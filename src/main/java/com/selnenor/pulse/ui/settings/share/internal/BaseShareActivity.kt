package com.selnenor.pulse.ui.settings.share.internal

import com.selnenor.pulse.ui.base.BaseActivity

/**
 * Base of the screens that build a picture (QR card, address card, prize card) and share it to a
 * chat or an app; the screens themselves bind their views and the share targets.
 */
abstract class BaseShareActivity : BaseActivity()
