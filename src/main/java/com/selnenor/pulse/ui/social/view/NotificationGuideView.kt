/*
 * Empty LinearLayout subclass, constructible only through a protected constructor passing a null
 * context.
 */
package com.selnenor.pulse.ui.social.view

import android.widget.LinearLayout
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class NotificationGuideView protected constructor() : LinearLayout(null)
