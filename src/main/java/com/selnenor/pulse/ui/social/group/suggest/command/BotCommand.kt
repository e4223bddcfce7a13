package com.selnenor.pulse.ui.social.group.suggest.command

/** The bot commands typed in a group chat: the text that starts the message, and the line the suggestion list shows. */
enum class BotCommand(val value: String, val desc: String) {
    MENU("/menu", "Show the command menu"),
    WALLET("/wallet", "Open your wallet"),
    BALANCE("/balance", "Show your balance"),
    SEND("/send", "Send tokens: /send amount symbol"),
    RECEIVE("/receive", "Show your address to receive tokens"),
    SWAP("/swap", "Swap tokens: /swap amount from to"),
    TOKEN("/token", "Look up a token"),
    NFT("/nft", "Look up an NFT"),
}
