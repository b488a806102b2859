/*
 * Maps an IntValue to an Int by returning its green() component.
 */
package unnamed

object ColorGreenMapper : (IntValue) -> Int {
    override fun invoke(p1: IntValue): Int {
        return p1.green()
    }
}
