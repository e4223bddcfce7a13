/*
 * An empty BaseViewModel subclass, annotated @Keep so code shrinking leaves it intact.
 */
package com.calnotro.common.base

import androidx.annotation.Keep

@Keep
class NoViewModel : BaseViewModel()
