// Stand-in for the DivKit listener that the binding callbacks extend (not served here): only named.
package com.yandex.div.core

interface Listener
