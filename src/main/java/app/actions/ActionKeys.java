/*
 * Holds the string constants used as payload keys, action tags and literal values, and builds a
 * lookup from each action tag to the name of the action it triggers. Callers read the constants
 * directly or get the map through the accessor, which hands out the single shared map.
 */
package app.actions;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ActionKeys {
    /**
     * The copy and set tags sit apart from the other tags but are still keys in the tag-to-name
     * map below.
     */
    @NonNull public static final String KEY_COPY = "m_copy";
    @NonNull public static final String KEY_SET = "m_set";

    public static final @NonNull String TYPE_KEY = "type";
    public static final @NonNull String NAME_KEY = "name";
    public static final @NonNull String VALUE_KEY = "value";
    public static final @NonNull String VALUE_OF_KEY = "valueOf";
    public static final @NonNull String KV_PAIRS_KEY = "kvPairs";
    public static final @NonNull String ACTION_TAG_KEY = "action_tag";
    public static final @NonNull String REMIND_AFTER_HOURS_KEY = "remindAfterHours";
    public static final @NonNull String REMIND_TOMORROW_AT_KEY = "remindTomorrowAt";
    public static final @NonNull String CUSTOM_PAYLOAD_KEY = "custom_payload";
    public static final @NonNull String VALUE_TODAY_KEY = "value_today";
    public static final @NonNull String VALUE_TOMORROW_KEY = "value_tomorrow";
    /**
     * Holds the same string as VALUE_KEY, so either constant reads or writes the same entry in a
     * payload.
     */
    public static final @NonNull String VALUE_ALT_KEY = "value";
    public static final @NonNull String CONTENT_KEY = "content";
    public static final @NonNull String URI_KEY = "uri";
    public static final @NonNull String SCREEN_KEY = "screen";
    public static final @NonNull String EXTRAS_KEY = "extras";
    /**
     * Same string as VALUE_OF_KEY, so both name one payload entry.
     */
    public static final @NonNull String VALUE_OF_LEGACY_KEY = "valueOf";
    public static final @NonNull String TRACK_VALUE = "track";
    public static final @NonNull String SET_VALUE = "set";
    public static final @NonNull String REMIND_EXACT_TAG = "m_remind_exact";
    public static final @NonNull String REMIND_INEXACT_TAG = "m_remind_inexact";
    public static final @NonNull String CUSTOM_TAG = "m_custom";
    public static final @NonNull String NAV_TAG = "m_nav";
    public static final @NonNull String TRACK_TAG = "m_track";
    public static final @NonNull String SHARE_TAG = "m_share";
    public static final @NonNull String CALL_TAG = "m_call";

    // Maps action tags to the names of the actions they trigger.
    public static final @NonNull HashMap<String, String> ACTION_NAME_MAP =
            MapsKt.hashMapOf(
                    new Pair<>(NAV_TAG, "navigate"),
                    new Pair<>(TRACK_TAG, TRACK_VALUE),
                    new Pair<>(SHARE_TAG, "share"),
                    new Pair<>(CALL_TAG, "call"),
                    new Pair<>(KEY_COPY, "copy"),
                    new Pair<>(KEY_SET, TRACK_VALUE),
                    new Pair<>(REMIND_EXACT_TAG, "snooze"),
                    new Pair<>(REMIND_INEXACT_TAG, "remindLater"),
                    new Pair<>(CUSTOM_TAG, "custom")
            );

    /**
     * Returns the static map itself, not a copy, so any change made through the result is seen by
     * every later caller; the raw type drops the String generics.
     */
    public static final HashMap getActionNameMap() {
        return ACTION_NAME_MAP;
    }
}
