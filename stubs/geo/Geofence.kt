// Stand-in for the push SDK's geofence type (the SDK is not served); app/device only tells it
// apart from other attribute values.
package geo

class Geofence(val latitude: Double, val longitude: Double, val radius: Float)
