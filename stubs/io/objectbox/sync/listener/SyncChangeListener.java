// Stand-in for ObjectBox Sync's SyncChangeListener (io.objectbox:objectbox-java), which can't be
// had here for Arm.
package io.objectbox.sync.listener;

/**
 * Listens for changes a sync server receives. Nothing in the project calls or implements its
 * callback, so the stand-in declares none.
 */
public interface SyncChangeListener {
}
