package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.util.logging.KtorSimpleLogger
import org.slf4j.Logger

fun HttpClientConfig<*>.installDefaultRequest(block: DefaultRequest.DefaultRequestBuilder.() -> Unit) {
	this.install(DefaultRequest) {
		this.block()
	}
}

private val pluginKey: Logger = KtorSimpleLogger("io.ktor.client.plugins.DefaultRequest")
