package event

import com.zalravia.android.model.BaseBean

/**
 * Posted when the server answers 401: the session has ended, and error holds the server's answer.
 */
class InvalidSessionEvent(val error: BaseBean?)
