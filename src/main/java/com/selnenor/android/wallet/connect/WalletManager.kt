/*
 * Finds wallets and opens one of them for a connection request. fetchWallets asks WalletListLoader
 * for five fixed wallet ids and has the list sorted by orderById. openWallet takes a Wallet and a
 * connection uri and tries three targets in a fixed order: the mobile link, then the web app link,
 * then the store page. The object holds no state except the constant order map.
 */
package com.selnenor.android.wallet.connect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.android.wallet.connect.helper.WalletListLoader
import com.valtatix.android.internal.common.modal.data.model.Wallet
import app.util2.JsonUtils

object WalletManager {

    // Display order of the requested wallets; ids not listed here get index 0
    val orderById = hashMapOf(
        "c57ca95b47569778a828d19178114f4db188b89b763c899ba0be274e97267d96" to 1,
        "971e689d0a5be527bac79629b4ee9b925e82208e5168b733496a09c0faed0709" to 2,
        "4622a2b2d6af1c9844944291e5e7351a6aa24cd7b23099efac1b2fd875da31a0" to 3,
        "ef333840daf915aafdc4a004525502d6d49d77bd9c65e0642dbaefb3c2893bef" to 4,
        "38f5d18bd8522c244bdd70cb4a68e0e718865155811c043f052fb9f1c51de662" to 5,
    )

    /**
     * Sorts in ascending order of index, so an id missing from orderById (index 0) comes before
     * all listed ones. sortedWith is stable, so wallets with equal index keep their loaded order.
     */
    private fun sortByOrder(list: List<Wallet>): List<Wallet> = list.sortedWith(compareBy { getOrderIndex(it.id) })

    private fun getOrderIndex(walletId: String): Int = orderById[walletId] ?: 0

    fun fetchWallets(
        onSuccess: (List<Wallet>) -> Unit, onError: (Throwable) -> Unit
    ) {
        // The ids passed here match the keys of orderById, so each requested wallet gets an index
        // from 1 to 5.
        WalletListLoader.loadWallets(
            listOf(
                "c57ca95b47569778a828d19178114f4db188b89b763c899ba0be274e97267d96",
                "971e689d0a5be527bac79629b4ee9b925e82208e5168b733496a09c0faed0709",
                "4622a2b2d6af1c9844944291e5e7351a6aa24cd7b23099efac1b2fd875da31a0",
                "ef333840daf915aafdc4a004525502d6d49d77bd9c65e0642dbaefb3c2893bef",
                "38f5d18bd8522c244bdd70cb4a68e0e718865155811c043f052fb9f1c51de662"
            ),
            onSuccess,
            onError,
            transfer = { sortByOrder(it) }
        )
    }

    fun openWallet(activity: Activity, uri: String, wallet: Wallet, onError: () -> Unit) {
        getLogger().debug("jumpWallet wallet, uri=%s, wallet=%s", uri, JsonUtils.toJson(wallet))
        // Each opener returns false on a blank link or on any exception from building or launching
        // the intent, such as no app handling it, and control then falls to the next one. onError
        // runs only when all three fail.
        if (openMobileLink(activity, uri, wallet)) return
        if (openWebAppLink(activity, uri, wallet)) return
        if (openPlayStore(activity, wallet)) return
        onError.invoke()
    }

    private fun openMobileLink(
        activity: Activity,
        uri: String,
        it: Wallet
    ): Boolean = try {
        val url = it.mobileLink
        if (!url.isNullOrBlank()) {
            startViewIntent(activity, buildNativeLink(url, uri))
            true
        } else false
    } catch (e: Exception) {
        false
    }

    private fun openWebAppLink(activity: Activity, it: String, wallet: Wallet): Boolean {
        return try {
            val url = wallet.webAppLink
            if (!url.isNullOrBlank()) {
                startViewIntent(activity, buildWebLink(url, it))
                true
            } else false
        } catch (e: Exception) {
            false
        }
    }

    private fun startViewIntent(activity: Activity, link: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    private fun openPlayStore(activity: Activity, it: Wallet): Boolean = try {
        val url = it.playStore
        if (!url.isNullOrBlank()) {
            startViewIntent(activity, url)
            true
        } else false
    } catch (e: Exception) {
        false
    }

    /**
     * Appends with no slash, so the mobile link must already end in its own separator; the result
     * is the base followed by wc?uri= and the encoded uri.
     */
    private fun buildNativeLink(url: String, uri: String): String {
        return "${url}wc?uri=${WalletListLoader.run { uri.urlEncode() }}"
    }

    /**
     * Drops one trailing slash before adding /wc?uri=, so bases with and without a final slash
     * give the same link.
     */
    private fun buildWebLink(url: String, it: String): String =
        "${if (url.endsWith('/')) url.dropLast(1) else url}/wc?uri=${
            WalletListLoader.run { it.urlEncode() }
        }"

    /**
     * Returns the third colon-separated part, so a:b:c gives c. An input with fewer than two
     * colons throws IndexOutOfBoundsException.
     */
    fun extractAddress(accountInfo: String): String = accountInfo.split(":")[2]

    private fun getLogger(): Logger2 = Logs.getLogger("WCN-WalletManager")

}
