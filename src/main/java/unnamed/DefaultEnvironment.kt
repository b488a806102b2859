/*
 * Bundles a template map and an error listener into one parsing environment.
 */
package unnamed

internal class DefaultEnvironment(
    override val templates: TemplateMap<JsonTemplate<*>>,
    override val logger: ErrorListener
) : ParsingEnvironment
