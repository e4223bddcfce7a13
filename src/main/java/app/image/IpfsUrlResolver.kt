package app.image

object IpfsUrlResolver {
    // Rewrites ipfs:// URLs to the public ipfs.io gateway; other URLs are returned unchanged.
    fun resolve(url: String): String {
        try {
            if (url.startsWith("ipfs://")) {
                return url.replace("ipfs://", "https://ipfs.io/ipfs/")
            }
        } catch (e: Throwable) {
            return url
        }
        return url
    }
}
