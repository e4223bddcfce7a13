package com.selnenor.android.wallet.connect

import org.json.JSONArray

/**
 * The EVM chains offered in a WalletConnect session proposal, and the body of a personal_sign
 * request.
 */
object ChainInfo {

    private val evmMethods = listOf(
        "eth_sendTransaction",
        "personal_sign",
        "eth_sign",
        "eth_signTypedData"
    )
    private val evmEvents = listOf("chainChanged", "accountsChanged")

    /**
     * chainId is the CAIP-2 id, e.g. "eip155:1"; its namespace is the part before the colon.
     */
    enum class Chain(
        val chainNameSpace: String,
        val chainReference: Int,
        val methods: List<String> = evmMethods,
        val events: List<String> = evmEvents
    ) {
        ETHEREUM_MAIN("eip155", 1),
        AVALANCHE("eip155", 43114),
        POLYGON("eip155", 137),
        ARBITRUM_ONE("eip155", 42161),
        BNB_SMART("eip155", 56),
        OP_NETWORK("eip155", 10);

        val chainId: String
            get() = "$chainNameSpace:$chainReference"
    }

    /**
     * personal_sign takes [message, address]; the message goes as 0x-prefixed hex of its UTF-8
     * bytes.
     */
    fun buildPersonalSignParams(address: String, msg: String): String {
        val hex = msg.toByteArray(Charsets.UTF_8).joinToString("") { "%02x".format(it) }
        return JSONArray(listOf("0x$hex", address)).toString()
    }
}
