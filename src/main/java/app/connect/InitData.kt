/*
 * Immutable bundle of app name, description, icon URL, domain and optional redirect.
 */
package app.connect

data class InitData constructor(
    val appName: String,
    val description: String,
    val iconUrl: String,
    val domain: String,
    val redirect: String?
)
