/*
 * Turns a JSON configuration into settings in two stages. parseConfig reads each ConfigKeys key
 * into a flat ConfigPayload and puts a literal default in place of any missing key. buildSettings
 * then groups those raw values into policy objects and wraps them in a SettingsState. parseState
 * turns status strings into booleans, and it is where bad input shows up: parseConfig accepts any
 * string, while buildSettings throws on an unknown status. The class holds no fields, so callers
 * can reuse one instance for parseConfig and then buildSettings.
 */
package remoteconfig;

import java.util.HashSet;
import java.util.Set;

import jsonutil.JsonArrayUtils;

import logging.LogLevels;

import model.ConfigPayload;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import settings.EncryptionPolicy;
import settings.FlagPolicy;
import settings.LogPolicy;
import settings.RetentionPolicy;
import settings.ScanPolicy;
import settings.TimeRestrictions;
import settings.TimeoutPolicy;
import settings.TrackingPolicy;

/**
 * Converts a JSON configuration into a ConfigPayload
 * and builds a SettingsState from it.
 */
public final class ConfigParser {

    /**
     * Parses a JSON configuration
     * into a structured ConfigPayload object.
     *
     * Missing keys fall back to their default values.
     */
    public final @NotNull ConfigPayload parseConfig(
            @NotNull JSONObject configJson) {

        // optString returns the default only when the key is absent or JSON null; a value of
        // another type is kept as its string form and checked later by parseState.
        String aState = configJson.optString(
                ConfigKeys.KEY_A_STATE,
                ConfigKeys.STATUS_ALLOWED);

        String iState = configJson.optString(
                ConfigKeys.KEY_I_STATE,
                ConfigKeys.STATUS_ALLOWED);

        String gState = configJson.optString(
                ConfigKeys.KEY_G_STATE,
                ConfigKeys.STATUS_ALLOWED);

        // Unlike the first three states, this one and the next two default to blocked, so an empty
        // object {} gives inAllowed, dtAllowed and miPAllowed all false in buildSettings.
        String inState = configJson.optString(
                ConfigKeys.KEY_IN_STATE,
                ConfigKeys.STATUS_BLOCKED);

        String dtState = configJson.optString(
                ConfigKeys.KEY_D_T_STATE,
                ConfigKeys.STATUS_BLOCKED);

        String miPState = configJson.optString(
                ConfigKeys.KEY_MI_P_STATE,
                ConfigKeys.STATUS_BLOCKED);

        String pfState = configJson.optString(
                ConfigKeys.KEY_P_F_STATE,
                ConfigKeys.STATUS_ALLOWED);

        String sLogState = configJson.optString(
                ConfigKeys.KEY_S_LOG_STATE,
                ConfigKeys.STATUS_BLOCKED);

        // Numbers are read raw here; buildSettings decides which are multiplied by 1000 and which
        // pass through unchanged.
        long dSRI = configJson.optLong(
                ConfigKeys.KEY_D_S_R_I,
                1800L);

        long pfT = configJson.optLong(
                ConfigKeys.KEY_P_F_T,
                60L);

        int eBc = configJson.optInt(
                ConfigKeys.KEY_E_B_C,
                30);

        long cidEx = configJson.optLong(
                ConfigKeys.KEY_CID_EX,
                2419200000L);

        long mST = configJson.optLong(
                ConfigKeys.KEY_M_S_T,
                10800L);

        // optJSONArray returns null when the key is missing or is not an array, so in that case
        // the helper receives null; every set except ptWO uses this same call shape.
        Set<String> bE =
                JsonArrayUtils.toStringSetWithDefaults(
                        configJson.optJSONArray(ConfigKeys.KEY_B_E),
                        false, 2, null);

        Set<String> fE =
                JsonArrayUtils.toStringSetWithDefaults(
                        configJson.optJSONArray(ConfigKeys.KEY_F_E),
                        false, 2, null);

        long uACT = configJson.optLong(
                ConfigKeys.KEY_U_A_C_T,
                1800L);

        Set<String> dTWE =
                JsonArrayUtils.toStringSetWithDefaults(
                        configJson.optJSONArray(ConfigKeys.KEY_D_T_W_E),
                        false, 2, null);

        Set<String> bUidR =
                JsonArrayUtils.toStringSetWithDefaults(
                        configJson.optJSONArray(ConfigKeys.KEY_B_UID_R),
                        false, 2, null);

        long dtSt = configJson.optLong(
                ConfigKeys.KEY_DT_S_T,
                10800L);

        long sid = configJson.optLong(
                ConfigKeys.KEY_S_I_D,
                1800L);

        Set<String> srcExt =
                JsonArrayUtils.toStringSetWithDefaults(
                        configJson.optJSONArray(ConfigKeys.KEY_SRC_EXT),
                        false, 2, null);

        // The literal default flows unchanged into EncryptionPolicy when the key is missing.
        String dek = configJson.optString(
                ConfigKeys.KEY_D_E_K,
                "REPLACE_WITH_ENCRYPTION_KEY");

        // Any string is kept here; a level name that is not recognised is not rejected but becomes
        // level 0 in buildSettings.
        String logLevel = configJson.optString(
                ConfigKeys.KEY_LOG_LEVEL,
                LogLevels.LEVEL_NO_LOG);

        Set<String> bUa =
                JsonArrayUtils.toStringSetWithDefaults(
                        configJson.optJSONArray(ConfigKeys.KEY_B_UA),
                        false, 2, null);

        String cState = configJson.optString(
                ConfigKeys.KEY_C_STATE,
                ConfigKeys.STATUS_BLOCKED);

        String inStState = configJson.optString(
                ConfigKeys.KEY_IN_ST_STATE,
                ConfigKeys.STATUS_BLOCKED);

        // Unlike the other sets, this one goes through toStringSet with true; it becomes the set
        // passed to RetentionPolicy.
        Set<String> ptWO =
                JsonArrayUtils.toStringSet(
                        configJson.optJSONArray(ConfigKeys.KEY_PT_W_O),
                        true);

        Set<String> wE =
                JsonArrayUtils.toStringSetWithDefaults(
                        configJson.optJSONArray(ConfigKeys.KEY_W_E),
                        false, 2, null);

        // Arguments are positional and must follow the ConfigPayload constructor's order; many
        // neighbours share a type (String states, long timings, Set<String>), so a swap still
        // compiles.
        return new ConfigPayload(
            aState,
            iState,
            gState,
            inState,
            dtState,
            miPState,
            pfState,
            sLogState,
            dSRI,
            pfT,
            eBc,
            cidEx,
            mST,
            bE,
            fE,
            uACT,
            dTWE,
            bUidR,
            dtSt,
            sid,
            srcExt,
            dek,
            logLevel,
            bUa,
            cState,
            inStState,
            ptWO,
            wE
        );
    }

    /**
     * Builds a SettingsState from a ConfigPayload.
     *
     * This step:
     *      Parses string states into booleans
     *      Converts second values to milliseconds where required
     *      Merges the default sets with the configured ones
     */
    public final @NotNull SettingsState buildSettings(
            @NotNull ConfigPayload configPayload) {

        // Copying the defaults into a new HashSet before addAll keeps the configured fE entries
        // out of the set that defaultTracking returns; the result is the union, with duplicates
        // collapsed.
        Set<String> defaultTracking = ConfigDefaults.defaultTracking();
        HashSet<String> trackingSet = new HashSet<>(defaultTracking);
        trackingSet.addAll(configPayload.fE);

        Set<String> defaultBlocked = ConfigDefaults.DEFAULT_BLOCKED;
        // Same copy-then-merge for blocked entries: DEFAULT_BLOCKED plus dTWE.
        HashSet<String> blockedSet = new HashSet<>(defaultBlocked);
        blockedSet.addAll(configPayload.dTWE);

        // Each parseState call throws for any value other than allowed or blocked, so one bad
        // state string aborts the build and no SettingsState is returned.
        boolean aAllowed = this.parseState(configPayload.aState);
        boolean iAllowed = this.parseState(configPayload.iState);
        boolean gAllowed = this.parseState(configPayload.gState);
        boolean inAllowed = this.parseState(configPayload.inState);
        boolean dtAllowed = this.parseState(configPayload.dtState);
        boolean miPAllowed = this.parseState(configPayload.miPState);
        // cState feeds the last ScanPolicy argument.
        boolean cAllowed = this.parseState(configPayload.cState);

        // aAllowed stays out of ScanPolicy and goes straight to SettingsState as its first
        // argument.
        ScanPolicy scanPolicy = new ScanPolicy(
                iAllowed,
                gAllowed,
                inAllowed,
                dtAllowed,
                miPAllowed,
                cAllowed
        );

        // Interval, timeout and count go into TrackingPolicy unscaled; only uActSeconds is
        // converted.
        long trackingInterval = configPayload.dSRI;
        long trackingTimeout = configPayload.pfT;
        int trackingCount = configPayload.eBc;
        Set<String> excludedSet = configPayload.bE;
        long uActSeconds = configPayload.uACT;

        // Seconds-to-milliseconds factor: the default uACT of 1800 becomes 1800000. The products
        // are plain long multiplications, so a value above Long.MAX_VALUE / 1000 wraps around.
        long millis = 1000;

        // bUidR and bUa are passed on as the payload's own set instances, while wE is copied into
        // uidSet, so later changes to the payload's wE do not reach TrackingPolicy.
        Set<String> bUidR = configPayload.bUidR;
        Set<String> bUa = configPayload.bUa;
        boolean flagAllowed = this.parseState(configPayload.pfState);
        Set<String> uidSourceSet = configPayload.wE;
        HashSet<String> uidSet = new HashSet<>(uidSourceSet);

        TrackingPolicy trackingPolicy = new TrackingPolicy(
                trackingInterval,
                trackingTimeout,
                trackingCount,
                excludedSet,
                trackingSet,
                uActSeconds * millis,
                blockedSet,
                bUidR,
                bUa,
                flagAllowed,
                uidSet
        );

        // The default sid of 1800 becomes 1800000 for TimeRestrictions.
        long tRestrictionsMs = configPayload.sid * millis;
        Set<String> timeRestrictionSet = configPayload.srcExt;

        TimeRestrictions timeRestrictions = new TimeRestrictions(
                tRestrictionsMs,
                timeRestrictionSet
        );

        // Only the second retention value is scaled: cidEx reaches RetentionPolicy as read, its
        // default being 2419200000, while the default mST of 10800 becomes 10800000. The
        // constructor takes retentionFirst before retentionSecond.
        long retentionSecond = configPayload.mST * millis;
        long retentionFirst = configPayload.cidEx;
        Set<String> retentionSet = configPayload.ptWO;

        RetentionPolicy retentionPolicy = new RetentionPolicy(
                retentionFirst,
                retentionSecond,
                retentionSet
        );

        // A name missing from the map gives null, which is turned into 0 here rather than unboxed,
        // so no NullPointerException is thrown.
        Integer level = LogLevels.getLevelByName().get(configPayload.logLevel);
        int logLevel = level == null ? 0 : level;

        boolean logEnabled = this.parseState(configPayload.sLogState);

        LogPolicy logPolicy = new LogPolicy(
                logLevel,
                logEnabled
        );

        // The default dtSt of 10800 becomes 10800000 for TimeoutPolicy.
        long timeoutMs = configPayload.dtSt * millis;

        TimeoutPolicy timeoutPolicy = new TimeoutPolicy(timeoutMs);

        // This flag comes from inStState; pfState was already used for the TrackingPolicy flag.
        boolean flagEnabled = this.parseState(configPayload.inStState);

        FlagPolicy flagPolicy = new FlagPolicy(flagEnabled);

        String encryptionKey = configPayload.dek;

        EncryptionPolicy encryptionPolicy = new EncryptionPolicy(
                encryptionKey
        );

        // The order must match the SettingsState constructor; aAllowed is the only bare boolean,
        // and the rest are the policies built above.
        return new SettingsState(
                aAllowed,
                scanPolicy,
                trackingPolicy,
                timeRestrictions,
                retentionPolicy,
                logPolicy,
                timeoutPolicy,
                flagPolicy,
                encryptionPolicy
        );
    }

    /**
     * Maps string access state to boolean.
     *
     * @throws IllegalStateException if state is neither allowed nor blocked.
     */
    public final boolean parseState(String state) {
        // Calling equals on the constant means a null state fails both checks and reaches the
        // throw instead of causing a NullPointerException.
        if (ConfigKeys.STATUS_ALLOWED.equals(state)) {
            return true;
        }
        if (ConfigKeys.STATUS_BLOCKED.equals(state)) {
            return false;
        }
        throw new IllegalStateException("Invalid State");
    }
}
