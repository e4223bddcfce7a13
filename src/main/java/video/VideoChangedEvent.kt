package video

/** Posted on the event bus when the feed's playing video changed. */
class VideoChangedEvent
