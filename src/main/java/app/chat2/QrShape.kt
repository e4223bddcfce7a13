package app.chat2

/**
 * Kept by SendbirdManager as its holder; it calls nothing on it.
 */
class QrShape
