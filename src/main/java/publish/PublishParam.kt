/*
 * Pairs a signature with a video path that stays mutable after construction.
 */
package publish

data class PublishParam(
    val signature: String,
    var videoPath: String,
)
