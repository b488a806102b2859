/*
 * Callback interface that receives a selected position as an integer.
 */
package unnamed

interface PageSelectionListener {
    fun onPositionSelected(position: Int)
}
