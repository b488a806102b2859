// Stand-in for DivKit's two-way variable binder base (not served here): a binder gives the string value of its type.
package com.yandex.div.core.expression.variables

import unnamed.ErrorCollectors
import unnamed.ExpressionsRuntimeProvider

abstract class BaseEvaluator<T>(
    errorCollectors: ErrorCollectors,
    expressionsRuntimeProvider: ExpressionsRuntimeProvider,
) {
    abstract fun T.evaluate(): String
}
