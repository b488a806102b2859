// Stand-in for DivKit's storage error transformer (not served here).
package com.yandex.div.storage.util

interface CardErrorTransformer
