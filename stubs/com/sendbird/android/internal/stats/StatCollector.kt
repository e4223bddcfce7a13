// Stand-in for the chat SDK's usage-statistics collector (not served): the collections are built with one; no
// member of it is called, and there is no server to send statistics to.
package com.sendbird.android.internal.stats

import com.sendbird.android.internal.main.SendbirdContext

internal class StatCollector(val context: SendbirdContext)
