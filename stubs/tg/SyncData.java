// Stand-in for the payload type a sync entry carries (of the ObjectBox Sync side), which can't be
// had here. Nothing reads a payload's contents, so it declares no members.
package tg;

/**
 * The data of one sync entry.
 */
public class SyncData {
}
