// Stand-in for the chat SDK's network watcher (not served): the in-process chat store is reached without a
// network, so there is no connectivity change to react to.
package com.sendbird.android.internal

internal class NetworkReceiver
