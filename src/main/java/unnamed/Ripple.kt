/*
 * Holds two Insets values and the list of containers for one hierarchy; containers implement a
 * single callback that receives both.
 */
package unnamed

import androidx.core.graphics.Insets

/**
 * The window insets a view hierarchy last handed on: the start padding (insets now visible) and
 * the end padding (insets whether visible or not), and the containers that are told when either
 * changes.
 */
class Ripple {
    /**
     * Both values start as Insets.NONE until something sets them.
     */
    var paddingStart: Insets = Insets.NONE
    var paddingEnd: Insets = Insets.NONE
    val sameHierarchyContainers = ArrayList<Container>()

    fun interface Container {
        fun onInsetsChanged(paddingStart: Insets, paddingEnd: Insets)
    }
}
