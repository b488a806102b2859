/*
 * Keeps a template parsing tracker and an error listener privately while implementing the card
 * error transformer contract.
 */
package unnamed

import com.yandex.div.storage.util.CardErrorTransformer

open class TemplateCardErrorTransformer(
    private val templateContainer: TemplateParsingTracker,
    private val internalLogger: ErrorListener,
) : CardErrorTransformer {

    companion object
}
