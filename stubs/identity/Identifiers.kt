// Stand-in for the push SDK's user identifiers (the SDK is not served).
package identity

class Identifiers(val userId: String?, val segmentId: String?)
