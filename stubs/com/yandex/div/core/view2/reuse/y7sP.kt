// Stand-in for a DivKit view-reuse interface under its obfuscated name (not served here): only named by the binding callbacks.
package com.yandex.div.core.view2.reuse

interface y7sP
