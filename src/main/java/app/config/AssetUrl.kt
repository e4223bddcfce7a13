package app.config

/** Image URL of this asset name under the web base URL's assets folder. */
val String.assetUrl: String
    get() = ApiConfig.getAssetUrl(this)
