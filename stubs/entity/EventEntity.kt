// Stand-in for the push SDK's stored-event row (the SDK is not served).
package entity

import org.json.JSONObject

class EventEntity(val id: Long, val name: String, val attributes: JSONObject)
