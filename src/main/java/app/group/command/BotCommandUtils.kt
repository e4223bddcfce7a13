/*
 * Turns group-chat bot commands and menu taps into navigation. Typed commands go through
 * handleBotCommand and menu taps through handleMenuClick, and both reach the same wallet, balance,
 * send, receive and swap helpers. Each wallet action is wrapped by runWithWallet, which runs it
 * only after PulseWalletManager confirms a smart wallet exists. SWAP is offered only when the
 * Firebase flag is enabled. The parse functions return an empty list on any mismatch, so callers
 * fall back to a picker screen.
 */
package app.group.command

import android.content.Context
import app.firebase.FirebaseFlags
import app.ui.SnackbarHelper
import app.wallet.ui.WalletNavigator
import chain.GroupInfo2
import chain.chainNameOf
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.group.suggest.command.BotCommand
import com.selnenor.pulse.ui.social.wallet.CreateSmartWalletTipsActivity
import com.selnenor.pulse.ui.social.wallet.PulseWalletHasCreatedTipsActivity
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity
import com.sendbird.uikit.internal.model.MenuType
import com.sendbird.uikit.modules.components.MessageInputComponent
import groupchat.AssetTypes
import numeric.equalsIgnoreCase
import numeric.hasPrefix
import numeric.isNumeric

fun isSlashCommand(text: String): Boolean {
    return text.startsWith("/")
}

/**
 * WALLET and BALANCE clear the input before navigating, and MENU is sent at once as a chat
 * message. Every other command is written into the input as its value plus a space, with the
 * cursor at the end, so arguments can be typed after it.
 */
fun BotCommand.handleBotCommand(context: Context, inputComponent: MessageInputComponent) {
    when (this) {
        BotCommand.WALLET -> {
            inputComponent.editTextView?.let { editText ->
                editText.setText(String.format(""))
            }

            openWallet(context)
        }

        BotCommand.BALANCE -> {
            inputComponent.editTextView?.let { editText ->
                editText.setText(String.format(""))
            }
            openTradeMain(context)
        }

        BotCommand.MENU -> {
            inputComponent.sendUserMessage(BotCommand.MENU.value)
        }

        else -> {
            inputComponent.editTextView?.let { editText ->
                runCatching {
                    editText.setText(String.format("%s ", value))
                    editText.setSelection(editText.text.length)
                }
            }
        }
    }
}

/**
 * Matches the item's type string against command values, and a type that matches none of the five
 * does nothing. Menu taps pass no parameters, so send and swap always reach their fallback
 * screens.
 */
fun MenuType.handleMenuClick(context: Context, groupInfo: GroupInfo2) {
    when (type) {
        BotCommand.WALLET.value -> {
            openWallet(context)
        }

        BotCommand.BALANCE.value -> {
            openTradeMain(context)
        }

        BotCommand.SEND.value -> {
            sendWithParams(context)
        }

        BotCommand.RECEIVE.value -> {
            openReceive(context, groupInfo)
        }

        BotCommand.SWAP.value -> {
            swapWithParams(context, groupInfo)
        }
    }
}


fun openReceive(context: Context, groupInfo: GroupInfo2) {
    runWithWallet(context) {
        openReceiveToken(groupInfo, context)
    }
}

private fun openReceiveToken(
    groupInfo: GroupInfo2,
    context: Context
) {
    // Only a token group with a non-empty chain name goes straight to that chain's receive screen;
    // every other case opens the token picker in receive mode.
    if (AssetTypes.isToken(groupInfo.groupCategory)) {
        val chainName = groupInfo.chainNameOf
        if (chainName.isNullOrEmpty()) {
            SelectTokenActivity.startReceive(context)
        } else {
            ReceiveTokenActivity.startWithChain(context, chainName)
        }
    } else {
        SelectTokenActivity.startReceive(context)
    }
}

/**
 * The action runs only in onSuccess and only if hasSmartWallets is then true, otherwise the
 * create-wallet tips open. On failure only the error message is shown, as a warning.
 */
fun runWithWallet(
    context: Context,
    action: () -> Unit
) {
    PulseWalletManager.ensureSmartWallets(
        onSuccess = {
            runIfWalletCreated(action, context)
        },
        onFail = { showError(it) }
    )
}

private fun runIfWalletCreated(
    action: () -> Unit,
    context: Context
) {
    if (PulseWalletManager.hasSmartWallets()) {
        action.invoke()
    } else {
        CreateSmartWalletTipsActivity.start(context)
    }
}

private fun showError(it: SelnenorException) {
    SnackbarHelper.showWarning(it.errorMsg)
}

fun openTradeMain(context: Context) {
    SocialTradeMainActivity.startWithSecondTab(context)
}

fun sendWithParams(
    context: Context,
    params: List<String> = emptyList()
) {
    runWithWallet(context) {
        doSend(params, context)
    }
}

private fun doSend(
    params: List<String>,
    context: Context
) {
    // parseSendParams returns either three items or none, so this check tells a full parse from a
    // failed one.
    val sendParams = params.parseSendParams()
    if (sendParams.size >= 3) {
        WalletNavigator.sendToToken(
            context,
            sendParams[0],
            sendParams[1],
            sendParams[2]
        )
    } else {
        SelectTokenActivity.startSend(context)
    }
}

fun swapWithParams(
    context: Context,
    groupInfo: GroupInfo2,
    params: List<String> = emptyList()
) {
    runWithWallet(context) {
        doSwap(params, context, groupInfo)
    }
}


private fun doSwap(
    params: List<String>,
    context: Context,
    groupInfo: GroupInfo2
) {
    // Example: [SWAP value, "5", "$A", "to", "$B"] gives ["5", "A", "B"] and opens the swap with
    // those. When parsing fails, a token group uses the group's chain (empty if null) and token
    // address, and any other group gets the plain swap screen.
    val swapTokens = params.parseSwapParams()
    if (swapTokens.size >= 3) {
        WalletNavigator.swapWithTokens(
            context,
            swapTokens[0],
            swapTokens[1],
            swapTokens[2],
        )
    } else if (AssetTypes.isToken(groupInfo.groupCategory)) {
        WalletNavigator.openSendToken(context, groupInfo.chainNameOf ?: "", groupInfo.tokenAddress, "")
    } else {
        SwapActivity.launch(context)
    }
}

fun openWallet(
    context: Context
) {
    runWithWallet(context) {
        openWalletHasCreatedTips(context)
    }
}

private fun openWalletHasCreatedTips(context: Context) {
    PulseWalletHasCreatedTipsActivity.start(context)
}

/**
 * Menu order is wallet, balance, send, receive, then swap.
 */
fun buildMenuTypes(): MutableList<MenuType> {
    return mutableListOf<MenuType>().apply {
        add(BotCommand.WALLET.toMenuType())
        add(BotCommand.BALANCE.toMenuType())
        add(BotCommand.SEND.toMenuType())
        add(BotCommand.RECEIVE.toMenuType())
        if (FirebaseFlags.INSTANCE.isEnabled()) {
            add(BotCommand.SWAP.toMenuType())
        }
    }
}

fun BotCommand.toMenuType(): MenuType {
    // The else branch labels SWAP, the only other command buildMenuTypes passes in.
    return when (this) {
        BotCommand.WALLET -> MenuType(
            StringUtil.getFormattedString(R.string.pulse_group_generate_wallet),
            this.value
        )

        BotCommand.BALANCE -> MenuType(
            StringUtil.getFormattedString(R.string.pulse_group_balance),
            this.value
        )

        BotCommand.SEND -> MenuType(
            StringUtil.getFormattedString(R.string.pulse_wallet_send),
            this.value
        )

        BotCommand.RECEIVE -> MenuType(
            StringUtil.getFormattedString(R.string.pulse_wallet_receive),
            this.value
        )

        else -> MenuType(
            StringUtil.getFormattedString(R.string.pulse_swap_swap),
            this.value
        )
    }
}

/**
 * This order is the order of the filtered suggestions.
 */
fun getAllCommands(): List<BotCommand> {
    return mutableListOf<BotCommand>().apply {
        add(BotCommand.MENU)
        add(BotCommand.WALLET)
        add(BotCommand.BALANCE)
        add(BotCommand.SEND)
        add(BotCommand.RECEIVE)
        if (FirebaseFlags.INSTANCE.isEnabled()) {
            add(BotCommand.SWAP)
        }
        add(BotCommand.TOKEN)
        add(BotCommand.NFT)
    }
}

/**
 * Expects the SEND value, an item kept as-is, a numeric amount and a "$" currency, and ignores
 * extra tokens. Example: [SEND value, "x", "10", "$ABC"] gives ["x", "10", "ABC"].
 */
fun List<String>.parseSendParams(): List<String> {
    val commandIndex = 1
    val amountIndex = 2
    val currencyIndex = 3
    val requiredElementCount = 4

    if (this.size < requiredElementCount ||
        !BotCommand.SEND.value.equalsIgnoreCase(this[0], true) ||
        !this[2].isNumeric() ||
        !this[3].hasPrefix("$", true, true)
    ) {
        return emptyList()
    }

    return arrayListOf(
        this[commandIndex],
        this[amountIndex],
        this[currencyIndex].substring(1)
    )
}

/**
 * Expects the SWAP value, a numeric amount, a "$" source, the word "to" and a "$" target. The
 * result keeps the amount and both currencies without their "$".
 */
fun List<String>.parseSwapParams(): List<String> {
    val amountIndex = 1
    val currencyIndex = 2
    val targetCurrencyIndex = 4
    val requiredElementCount = 5

    if (this.size < requiredElementCount ||
        !BotCommand.SWAP.value.equalsIgnoreCase(this[0], true) ||
        !"to".equalsIgnoreCase(this[3], true) ||
        !this[amountIndex].isNumeric() ||
        !this[currencyIndex].hasPrefix("$", true, true) ||
        !this[targetCurrencyIndex].hasPrefix("$", true, true)
    ) {
        return emptyList()
    }

    return arrayListOf(
        this[amountIndex],
        this[currencyIndex].substring(1),
        this[targetCurrencyIndex].substring(1)
    )
}
