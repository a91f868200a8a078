/*
 * ObjectBox entity pairing a string label with a SyncData payload. Both fields are public and are
 * set by the constructor.
 */
package sync.server;

import tg.SyncData;

import io.objectbox.annotation.Entity;

@Entity
public class SyncEntry {
    public String label;
    public SyncData payload;

    public SyncEntry(String label, SyncData payload) {
        this.label = label;
        this.payload = payload;
    }
}
