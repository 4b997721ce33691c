/*
 * An implementer must supply both callbacks, one for each dialog button.
 */
package unnamed

/**
 * Answer of the common dialog: which of its two buttons was pressed.
 */
interface ImageLoadListener {
    fun onPositiveClick()

    fun onNegativeClick()
}
