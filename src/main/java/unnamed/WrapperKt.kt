/*
 * Wraps the receiver in a new EnvironmentWrapper on each call.
 */
package unnamed

fun ParsingEnvironment.wrap(): EnvironmentWrapper {
    return EnvironmentWrapper(this)
}
