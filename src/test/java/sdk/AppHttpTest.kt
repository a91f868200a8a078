/*
 * Builds GET requests through HttpRequestFactory and checks how buildUrl joins a base URL with
 * query parameters and how addHeader stores headers.
 */
package sdk

import app.http.HttpRequestFactory
import org.junit.Assert.assertEquals
import org.junit.Test

/** app/http: a GET request builds its URL from the query parameters and carries its headers. */
class AppHttpTest {

    @Test
    fun buildsTheRequestUrlAndHeaders() {
        // The linked map keeps q before empty in the URL; the space and & need encoding, and the
        // null value must not print as null.
        val params = linkedMapOf("q" to "a b&c", "empty" to null)
        val request = HttpRequestFactory().newRequestWithParams("https://h/x", params)
            .addHeader("X-Key", "1")
            .addHeader("X-Key", "2")

        // The space becomes +, & becomes %26, and a null value gives an empty one.
        assertEquals("https://h/x?q=a+b%26c&empty=", request.buildUrl(request.url, request.params))
        // A URL that already has a query is joined with &, and the trailing & in the next case is
        // not doubled.
        assertEquals("https://h/x?p=2&q=a+b%26c&empty=", request.buildUrl("https://h/x?p=2", params))
        assertEquals("https://h/x?p=2&q=a+b%26c&empty=", request.buildUrl("https://h/x?p=2&", params))
        val plain = HttpRequestFactory().newRequest("https://h/x")
        assertEquals("https://h/x", plain.buildUrl(plain.url, plain.params))
        // Headers form a map, so a second value for the same name replaces the first.
        assertEquals(mapOf("X-Key" to "2"), request.headers)
    }
}
