/*
 * Wraps a wallet handler created once per ScriptRunner. reset registers it, release unregisters
 * it, and dispatchMessage passes JSON strings to it and returns its Boolean result.
 */
package app.webview

import android.content.Context
import app.bridge.JsWalletBridge
import script.ScriptRunner

class JsBridge(
    webView: ScriptRunner,
) {

    private val bridge: JsWalletBridge.WalletJsHandler =
        JsWalletBridge.getInstance().createHandler(webView)

    fun reset() {
        bridge.register()
    }

    fun release() {
        bridge.unregister()
    }

    fun dispatchMessage(context: Context, data: String): Boolean {
        return bridge.handleJsonMessage(context, data)
    }
}
