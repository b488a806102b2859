/*
 * Answers whether a change kind, or a list of change types, falls into the state, data or
 * visibility category. ANY_CHANGE counts as both a state and a data change, and the
 * expression-based checks first evaluate against the given resolver.
 */
package unnamed

internal fun ChangeKind.isStateOrAnyChange(): Boolean =
    when (this) {
        ChangeKind.ANY_CHANGE, ChangeKind.STATE_CHANGE -> true
        else -> false
    }

internal fun DivResult.isStateAffecting(resolver: ExpressionResolver): Boolean =
    this.expression.evaluate(resolver).isStateOrAnyChange()

internal fun List<ChangeType>.containsStateChange() = contains(ChangeType.STATE_CHANGE)

internal fun List<ChangeType>.containsDataChange() = contains(ChangeType.DATA_CHANGE)

internal fun ChangeKind.isDataOrAnyChange(): Boolean =
    when (this) {
        ChangeKind.ANY_CHANGE, ChangeKind.DATA_CHANGE -> true
        else -> false
    }

internal fun List<ChangeType>.containsVisibilityChange() = contains(ChangeType.VISIBILITY_CHANGE)

internal fun StateHistory.isDataAffecting(resolver: ExpressionResolver): Boolean =
    this.expression.evaluate(resolver).isDataOrAnyChange()
