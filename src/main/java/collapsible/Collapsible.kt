package collapsible

/** A feed item that folds its expanded text back when an inner view asks it to. */
interface Collapsible {
    fun collapse()
}
