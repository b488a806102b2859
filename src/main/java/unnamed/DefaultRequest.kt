package unnamed

fun HttpClient<*>.installDefaultRequest(block: DefaultRequest.Config.() -> Unit) {
	this.install(DefaultRequest) {
		this.block()
	}
}

private val pluginKey: Logger3 = createLogger("io.ktor.client.plugins.DefaultRequest")
