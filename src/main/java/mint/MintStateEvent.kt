package mint

/** Posted on the event bus when a mint finished or changed state. */
class MintStateEvent
