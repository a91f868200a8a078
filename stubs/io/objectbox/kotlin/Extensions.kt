// Stand-in for the objectbox-kotlin extensions (io.objectbox:objectbox-kotlin), which go with the
// ObjectBox engine that can't be had here for Arm.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * The Box for entity type T, as BoxStore.boxFor(T::class.java).
 */
inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)
