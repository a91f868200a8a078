package com.zalravia.android.model

/**
 * A request's state with its data on success or its error bean otherwise.
 */
data class Resource<out T>(val status: Status, val data: T?, val error: BaseBean?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: BaseBean?): Resource<T> = Resource(Status.ERROR, null, error)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)

        /**
         * Carries the error as error() does, but with INVALID_TOKEN status so callers can tell an
         * ended session apart.
         */
        fun <T> invalidToken(error: BaseBean?): Resource<T> = Resource(Status.INVALID_TOKEN, null, error)
    }
}
