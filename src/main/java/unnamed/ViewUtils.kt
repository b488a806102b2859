/*
 * Extension helpers for DivKit views. They show or hide the soft keyboard, pass a throwable to the
 * view component's error or warning path, and turn a typed DivValue into a plain value.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivInputView

fun DivInputView.showKeyboard() {
    // The service lookup can return null, in which case nothing happens.
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Div2View.reportError(throwable: Throwable) {
    // Passes the view's dataTag and divData before handing over the throwable.
    viewComponent.y7sP().y7sP(dataTag, divData).LxW3Nj1(throwable)
}

fun Div2View.reportWarning(throwable: Throwable) {
    viewComponent.y7sP().y7sP(dataTag, divData).D9V48o(throwable)
}

fun DivValue.resolveValue(expressionResolver: ExpressionResolver): Any {
    // Every variant except Dict evaluates its expression against the resolver; Dict returns its
    // stored value as is.
    return when (this) {
        is DivValue.Array -> data.expression.evaluate(expressionResolver)
        is DivValue.Boolean -> data.expression.evaluate(expressionResolver)
        is DivValue.Color -> data.expression.evaluate(expressionResolver)
        is DivValue.Integer -> data.expression.evaluate(expressionResolver)
        is DivValue.Number -> data.expression.evaluate(expressionResolver)
        is DivValue.String -> data.expression.evaluate(expressionResolver)
        is DivValue.Url -> data.expression.evaluate(expressionResolver)
        is DivValue.Dict -> data.expression
    }
}

fun View.hideKeyboard() {
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    // HIDE_IMPLICIT_ONLY leaves a keyboard the user opened explicitly on screen, pairing with
    // SHOW_IMPLICIT in showKeyboard.
    imm?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
}
