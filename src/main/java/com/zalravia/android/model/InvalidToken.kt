package com.zalravia.android.model

/**
 * The error a server sends for an expired or unknown session token:
 * {"error": {"code": CODE, "message": MESSAGE}}. Both must match for a response to count as an
 * invalid token.
 */
class InvalidToken {
    companion object {
        /**
         * Plain vals in a companion, so Java reads them as InvalidToken.Companion.getCODE() and
         * getMESSAGE().
         */
        val CODE: String = "401"
        val MESSAGE: String = "Invalid token"
    }
}
