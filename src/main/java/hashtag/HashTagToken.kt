package hashtag

/**
 * A matched range in post text: [type] tells what was matched (2 a cash tag, 3 a url), [start]
 * and [end] bound it and shift as the text is edited, and [text] is the matched word.
 */
class HashTagToken(val type: Int, var start: Int, var end: Int, val text: String = "")
