// Stand-in for ObjectBox's Transaction (io.objectbox:objectbox-java), which can't be had here for
// Arm.
package io.objectbox;

/**
 * A write made by Box.put. The in-memory store applies each write under the box's lock at once, so
 * a transaction only names the store it belongs to.
 */
public class Transaction {
    final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }
}
