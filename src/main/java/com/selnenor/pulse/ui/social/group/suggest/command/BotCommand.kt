package com.selnenor.pulse.ui.social.group.suggest.command

/**
 * The slash commands of the group bot. value is what the user types (and what is sent), desc the
 * line shown beside it in the suggestion list.
 */
enum class BotCommand(val value: String, val desc: String) {
    MENU("/menu", "Show the bot menu"),
    WALLET("/wallet", "Open your wallet"),
    BALANCE("/balance", "Show your balance"),
    SEND("/send", "Send tokens: /send @user 10 \$TOKEN"),
    RECEIVE("/receive", "Show your address to receive tokens"),
    SWAP("/swap", "Swap tokens: /swap 10 \$TOKEN to \$TOKEN"),
    TOKEN("/token", "Look up a token: /token \$TOKEN"),
    NFT("/nft", "Look up an NFT collection"),
}
