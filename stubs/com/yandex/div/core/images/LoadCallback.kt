// Stand-in for DivKit's image-load callback (not served here): only named by the placeholder loader.
package com.yandex.div.core.images

interface LoadCallback
