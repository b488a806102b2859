/*
 * Forwards each logged string to AppInitializer.setUserProperty, paired with the fixed "[android]"
 * label.
 */
package unnamed

class AndroidLogger : LogSink {
    override fun log(info: String) {
        with ( AppInitializer) {
            setUserProperty("[android]", info)
        }
    }
}
