package emojidata

import selnenor.kol.emoji.emoji.Emojicon

/**
 * The emoji of each picker category, taken from the Unicode blocks that hold them. Code points
 * the device font cannot draw are left out when the page is shown.
 */
private fun ranges(vararg ranges: IntRange): Array<Emojicon> =
    ranges.flatMap { it.toList() }.map { Emojicon.fromCodePoint(it) }.toTypedArray()

object People {
    @JvmField val DATA: Array<Emojicon> = ranges(0x1F600..0x1F64F, 0x1F910..0x1F92F, 0x1F466..0x1F487, 0x1F440..0x1F450)
}

object Nature {
    @JvmField val DATA: Array<Emojicon> = ranges(0x1F400..0x1F43F, 0x1F330..0x1F344, 0x1F300..0x1F320)
}

object Food {
    @JvmField val DATA: Array<Emojicon> = ranges(0x1F345..0x1F37F, 0x1F950..0x1F96B)
}

object Sport {
    @JvmField val DATA: Array<Emojicon> = ranges(0x1F380..0x1F393, 0x1F3A0..0x1F3CF)
}

object Cars {
    @JvmField val DATA: Array<Emojicon> = ranges(0x1F680..0x1F6C5, 0x1F3D4..0x1F3F0)
}

object Electronics {
    @JvmField val DATA: Array<Emojicon> = ranges(0x1F4A1..0x1F4FC, 0x1F50A..0x1F53D)
}

object Symbols {
    @JvmField val DATA: Array<Emojicon> = ranges(0x2600..0x26FF, 0x1F493..0x1F49F, 0x1F500..0x1F509)
}
