package unnamed

import java.util.HashMap

object HashMapFactory {
    val key = StringUtils.decode("")

    fun createMap(buttonLabelColor: String, buttonBackgroundColor: String) = try {
        HashMap<String, String>().apply {

            val normalizedColor = ColorParser.normalize(buttonLabelColor)

            val formattedBackgroundColor = ColorParser.format(
                buttonBackgroundColor,
                normalizedColor,
                normalizedColor
            )

            put(
                StringUtils.decode(""),
                formattedBackgroundColor
            )
        }
    } catch (e: Exception) {
        null
    }

}
