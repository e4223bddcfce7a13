// Stand-in for the chat SDK's local cache settings (not served): an encrypted cache is asked for by giving a
// SQLCipher config (its password and the licence code the cipher library is opened with); none means plain SQLite.
package com.sendbird.android

class LocalCacheConfig @JvmOverloads constructor(var sqlCipherConfig: SqlCipherConfig? = null)

class SqlCipherConfig @JvmOverloads constructor(val password: String, val licenseCode: String? = null)
