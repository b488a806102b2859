// Stand-in: the SDK's API requester over its ktor client and the API's address (not in this source; nothing here calls it).
package unnamed

import io.ktor.client.HttpClient

interface SuspendingRequester

class ApiConfig(val httpClient: HttpClient, val apiUrl: String) : SuspendingRequester
