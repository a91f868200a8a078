/*
 * Checks the JSON bodies RequestBodyBuilder makes from a shared request header, and SdkApiClient
 * calls against a local HTTP server. The header combines a default object, a RequestMeta and query
 * parameters. The device body keeps the default fields, replaces meta with an object built from
 * RequestMeta, and puts the query parameters under query_params, while the config body leaves the
 * default fields out. The server records each request body by path and answers device paths with
 * status 500 and all other paths with an allowed config.
 */
package sdk

import android.app.Application
import com.sun.net.httpserver.HttpServer
import ff.IntegrationMeta
import je.DevicePrefs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pe.ConfigApiRequest
import pe.DeviceAddRequest
import pe.RequestHeader
import re.RequestMeta
import sdk.network.ApiManager
import ff.JsonBuilder
import sdk.network.RequestBodyBuilder
import sdk.network.SdkApiClient
import java.net.InetSocketAddress

/** sdk/network: the request bodies, and the client's calls to the SDK server and their results. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkNetworkTest {

    /**
     * The DevicePrefs flag passed as false appears in the body as e_t_p set to true.
     */
    private val meta = RequestMeta("b1", "2024-01-01", DevicePrefs(false), emptyList())
    /**
     * The meta value here is overwritten in the device body by the object built from RequestMeta.
     */
    private val header = RequestHeader(JSONObject().put("os", "ANDROID").put("meta", "replaced"), meta,
        JsonBuilder(JSONObject().put("unique_id", "u1")))

    @Test
    fun bodiesCarryMetaQueryParamsAndOnlyNonEmptyIntegrations() {
        val builder = RequestBodyBuilder()
        val device = builder.buildDeviceAddBody(DeviceAddRequest(header))
        assertEquals("ANDROID", device.getString("os"))
        assertEquals("b1", device.getJSONObject("meta").getString("bid"))
        assertTrue(device.getJSONObject("meta").getJSONObject("dev_pref").getBoolean("e_t_p"))
        // The integrations list is empty, so meta has no integrations key.
        assertFalse(device.getJSONObject("meta").has("integrations"))
        assertEquals("u1", device.getJSONObject("query_params").getString("unique_id"))

        // Each IntegrationMeta becomes an object whose type field holds its first argument.
        val config = builder.buildConfigBody(ConfigApiRequest(header, listOf(IntegrationMeta("segment", "1.2"))))
        assertFalse(config.has("os"))
        assertEquals("segment", config.getJSONObject("meta").getJSONArray("integrations").getJSONObject(0).getString("type"))
        // With no integrations the config body has no meta at all, and it does not carry the
        // header's os field either.
        assertFalse(builder.buildConfigBody(ConfigApiRequest(header, emptyList())).has("meta"))
    }

    @Test
    fun clientPostsToTheServerAndMapsItsAnswers() {
        val bodies = mutableMapOf<String, String>()
        // Port 0 asks the system for a free port, which is read back from server.address when the
        // client URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            bodies[exchange.requestURI.path] = exchange.requestBody.readBytes().decodeToString()
            // Device paths answer 500 so that the client's failure result is checked; every other
            // path returns an allowed config.
            val (code, answer) = if (exchange.requestURI.path.startsWith("/v2/sdk/device")) 500 to "{}" else 200 to "{\"a_s\":\"allowed\"}"
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // The base URL ends with a slash, and the config path checked below is
            // v3/sdkconfig/android followed by the app id.
            val client = SdkApiClient(ApiManager("http://127.0.0.1:${server.address.port}/", "APP1"))
            val config = client.fetchConfig(ConfigApiRequest(header, emptyList()))
            assertTrue(config.success)
            assertEquals("allowed", config.config.getString("a_s"))
            // The config request body keeps the header's query parameters.
            assertEquals("u1", JSONObject(bodies["/v3/sdkconfig/android/APP1"]!!).getJSONObject("query_params").getString("unique_id"))
            // A 500 answer makes addDevice return false rather than throw.
            assertFalse(client.addDevice(DeviceAddRequest(header)))
        } finally {
            // The server is stopped with no delay inside finally, so it shuts down even when an
            // assertion fails.
            server.stop(0)
        }
    }
}
