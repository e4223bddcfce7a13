package auth

/**
 * Posted on the default EventBus once a passkey has been created again; the recovery screen
 * posts it with 1.
 */
class LineAuthClient(val type: Int)
