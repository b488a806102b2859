/*
 * Shorthand helpers over Android's View.MeasureSpec test a spec's mode and build AT_MOST, EXACTLY
 * and UNSPECIFIED specs. Two factories return property delegates for views.
 */
package unnamed

import android.view.View
import android.view.View.MeasureSpec
import kotlin.properties.ReadWriteProperty

fun isExactly(measureSpec: Int): Boolean = MeasureSpec.getMode(measureSpec) == MeasureSpec.EXACTLY

fun isUnspecified(measureSpec: Int): Boolean = MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED

fun makeAtMostSpec(size: Int): Int {
    return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
}

/**
 * The size is 0 because an UNSPECIFIED spec carries no size limit.
 */
fun makeUnspecifiedSpec(): Int {
    return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
}

fun makeExactSpec(size: Int): Int {
    return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
}

/**
 * The optional modifier is handed to ObservableViewProperty together with the initial value; null
 * means no modifier.
 */
fun <T> observableProperty(value: T, modifier: ((oldValue: T) -> T)? = null): ReadWriteProperty<View, T> {
    return ObservableViewProperty(
        value,
        modifier,
    )
}

fun <T> bindingProperty(value: T, modifier: ((value: T) -> T)? = null): ReadWriteProperty<View, T> {
    return BindingViewProperty(
        value,
        modifier,
    )
}
