/*
 * Classifies an asset type string as token, NFT or either, by exact match.
 */
package groupchat

object AssetTypes {
    fun isTokenOrNft(type: String?): Boolean {
        return type == "TOKEN" || type == "NFT"
    }

    fun isNft(type: String?): Boolean {
        return type == "NFT"
    }

    fun isToken(type: String?): Boolean {
        return type == "TOKEN"
    }
}
