/*
 * Maps each router action to a fixed integer code and renders an action as that code's decimal
 * text.
 */
package com.selnenor.pulse.message.router

enum class ROUTER_ACTION(var `val`: Int) {
    ENTRANCE_MAIN(1),
    ENTRANCE_SUPPORT(2),
    ENTRANCE_PSP(3),
    ENTRANCE_MY_REWARD(4),
    H5_LOAD_URL(5),
    ENTRANCE_CAST_DETAIL(6),
    ENTRANCE_GROUP_DETAIL(7),
    ENTRANCE_HASHTAG_SQUARE(8),
    ENTRANCE_SYMBOL_SQUARE(9),
    ENTRANCE_UBI_EGG(10),
    ENTRANCE_TRANSACTION_HISTORY(11),
    EXIT_WEB_VIEW(12),
    TO_DOWNLOAD_PICTURE(13),
    JUMP_PULSE_PAGE(14),
    COPY(15),
    JUMP_PULSE_CAST_PAGE(16),
    /**
     * Codes are not contiguous: 17, 18 and 20 have no constant.
     */
    UPDATE_PROFILE(19),
    POST_CAST(21),

    CONNECT_SELNENOR(22),
    SHARE_TO_MEDIA(23),
    JUMP_PULSER_PROFILE(24),

    CREATE_SMART_WALLET(25),
    SMART_WALLET_RECEIVE(26),
    SMART_WALLET_MINT(27),
    SHOW_DIALOG(28),

    SMART_WALLET_SWAP(29),

    CONNECT_GET_WALLET_ADDRESS(30),
    JUMP_PULSE_TAG_COLLECTION_PAGE(31),
    POST_IMAGE_CAST(32),
    SHARE_ONE_YUAN_LUCKY_DRAW(33),
    JOIN_JACKPOT(34),

    /**
     * DEFAULT holds -1, outside the positive range the other codes use.
     */
    DEFAULT(-1);

    /**
     * Returns the numeric code rather than the constant name, so JOIN_JACKPOT prints as "34" in
     * string templates or concatenation.
     */
    override fun toString(): String {
        return this.`val`.toString()
    }
}
