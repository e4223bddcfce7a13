/*
 * Three route kinds without data: open, close and back.
 */
package app.route

sealed class Route2 {

    /**
     * With identity equality, two separately created OpenRoute instances are never equal.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    class OpenRoute : Route2()

    class CloseRoute : Route2()

    class BackRoute : Route2()

}
