package com.zalravia.android.model

/**
 * The state of a request whose result a Resource carries.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    /**
     * No Resource factory produces INIT.
     */
    INIT,
    /**
     * Resource.invalidToken sets this status.
     */
    INVALID_TOKEN
}
