/*
 * Holds app-wide settings as a string-to-string map and serves typed reads from it.
 * GlobalConfigHelper is the entry point: its getConfig fills the shared static instance from
 * DbManager under "global_config" on first use, and each helper getter reads through that
 * instance, so setConfig changes the source for all later calls. GlobalConfig's own getters turn a
 * missing key into an empty string, a default or null, and read values as booleans, JSON, Gson
 * objects, localized strings or gzip-compressed text. writeToParcel and GlobalConfigCreator carry
 * the map across a Parcel in a matching layout.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Base64InputStream;

import com.google.gson.Gson;
import com.zalravia.android.database.DbManager;
import com.zalravia.android.model.BaseBean;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.parcelize.Parcelize;

@Parcelize
public final class GlobalConfig extends BaseBean {
    /**
     * Shared cache that getConfig fills and setConfig replaces; null means nothing has been loaded
     * yet.
     */
    @Nullable
    public static GlobalConfig instance;

    /**
     * Null when built with no map; the getters then treat every key as missing.
     */
    @Nullable
    public final Map<String, String> values;

    /**
     * Static-access wrapper whose getters catch exceptions and fall back to null, the key itself,
     * or the given default instead of throwing.
     */
    public static final class GlobalConfigHelper {
        public GlobalConfigHelper() {
        }

        public GlobalConfigHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Default-argument bridge: bit 2 of mask resets defaultValue to false, so mask 2 acts like
         * getBooleanValue(key, false); the last parameter is ignored.
         */
        public static boolean getBooleanValue$default(GlobalConfigHelper configHelper, String key, boolean defaultValue, int mask, Object unused) {
            if ((mask & 2) != 0) {
                defaultValue = false;
            }
            return configHelper.getBooleanValue(key, defaultValue);
        }

        /**
         * Base64-decodes and gunzips the stored value, reading 102400-byte chunks until read
         * returns 0 or -1, and appends each chunk as UTF-8 text. Any failure returns null,
         * including a missing key, whose empty value has no gzip header.
         */
        @Nullable
        public final String getDecodedString(@NotNull String key) {
            byte[] bytes;
            Intrinsics.checkNotNullParameter(key, "key");
            try {
                // the stored value is gzip data in base64
                String value = getConfig().getString(key);
                if (value != null) {
                    Charset charset = Charsets.UTF_8;
                    bytes = value.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                } else {
                    bytes = null;
                }
                // A stored null leaves bytes null, so the stream constructor throws and the catch
                // returns null.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                Base64InputStream base64InputStream = new Base64InputStream(byteArrayInputStream, Base64.DEFAULT);
                // GZIPInputStream reads the gzip header on construction, so empty or non-gzip
                // input fails here, before the loop runs.
                GZIPInputStream gzipInputStream = new GZIPInputStream(base64InputStream);
                byte[] chunk = new byte[102400];
                StringBuffer stringBuffer = new StringBuffer();
                int read = gzipInputStream.read(chunk, 0, 102400);
                while (read > 0) {
                    stringBuffer.append(new String(chunk, 0, read, Charsets.UTF_8));
                    read = gzipInputStream.read(chunk, 0, 102400);
                }
                return stringBuffer.toString();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Returns the raw stored string: "" for a missing key, and null for a stored null or for
         * any exception, such as a failed load.
         */
        @Nullable
        public final String getValue(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            try {
                return getConfig().getString(key);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Returns the text for key from the locale-chosen localization section, or key unchanged
         * when there is no section, no entry or any error; for example, a missing "title" gives
         * back "title".
         */
        @NotNull
        public final String getStringOrKey(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            try {
                JSONObject localization = getConfig().getLocalization();
                String string = null;
                if (localization != null && localization.has(key)) {
                    // getLocalization parses the JSON again on every call, so this second call
                    // repeats the work of the first.
                    JSONObject localization2 = getConfig().getLocalization();
                    if (localization2 != null) {
                        string = localization2.getString(key);
                    }
                    Intrinsics.checkNotNull(string);
                    key = string;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return key;
        }

        /**
         * Delegates to GlobalConfig.getBoolean; the catch also covers getConfig failing, which
         * returns defaultValue.
         */
        public final boolean getBooleanValue(@NotNull String key, boolean defaultValue) {
            Intrinsics.checkNotNullParameter(key, "key");
            try {
                return getConfig().getBoolean(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                return defaultValue;
            }
        }

        /**
         * Loads from DbManager only while the shared instance is null; checkNotNull throws
         * NullPointerException if the instance is still null after that attempt, and the calling
         * getters catch it.
         */
        @NotNull
        public final GlobalConfig getConfig() {
            if (GlobalConfig.getInstance() == null) {
                DbManager dbManager = DbManager.INSTANCE;
                GlobalConfig.setInstance(dbManager.getDbKeyObject("global_config", GlobalConfig.class));
            }
            GlobalConfig instance = GlobalConfig.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        /**
         * Replaces the shared instance, so later helper reads use config and getConfig no longer
         * loads from DbManager.
         */
        public final void setConfig(@NotNull GlobalConfig config) {
            Intrinsics.checkNotNullParameter(config, "v");
            GlobalConfig.setInstance(config);
        }
    }

    /**
     * Rebuilds a GlobalConfig from the layout that writeToParcel produces: a presence flag, then a
     * size and that many key/value string pairs.
     */
    public static final class GlobalConfigCreator implements Parcelable.Creator<GlobalConfig> {
        @Override
        public GlobalConfig[] newArray(int size) {
            return new GlobalConfig[size];
        }

        @Override
        @NotNull
        public GlobalConfig createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            LinkedHashMap linkedHashMap = null;
            // Flag 0 means the map was null, so the result gets null values rather than an empty
            // map.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                linkedHashMap = new LinkedHashMap(size);
                // Pairs are put in stream order, which LinkedHashMap keeps; a repeated key keeps
                // its last value.
                for (int i = 0; i != size; i++) {
                    linkedHashMap.put(parcel.readString(), parcel.readString());
                }
            }
            return new GlobalConfig(linkedHashMap);
        }
    }

    public GlobalConfig(@Nullable Map<String, String> map) {
        this.values = map;
    }

    /**
     * True only when the map exists and contains the key, even if the stored value is null.
     */
    public final boolean hasKey(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "s");
        Map<String, String> map = this.values;
        return map != null && map.containsKey(key);
    }

    /**
     * Returns "" for a missing key or a null map, but null when the key is stored with a null
     * value.
     */
    @Nullable
    public final String getString(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "s");
        Map<String, String> map = this.values;
        return map != null && map.containsKey(key) ? this.values.get(key) : "";
    }

    public final boolean getBoolean(@NotNull String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "s");
        try {
            // A missing key or a stored null (checkNotNull throwing) gives defaultValue.
            String value = hasKey(key) ? getString(key) : null;
            Intrinsics.checkNotNull(value);
            // The match ignores case: "TRUE" gives true, while "1" or "yes" give false rather than
            // defaultValue.
            return StringsKt.equals(value, "true", true);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Parses the value as a JSON array; a missing key's "" or any non-array text makes the
     * constructor throw, which returns null.
     */
    @Nullable
    public final JSONArray getJsonArray(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "s");
        try {
            return new JSONArray(getString(key));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Same as getJsonArray, but parses a JSON object.
     */
    @Nullable
    public final JSONObject getJsonObject(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "s");
        try {
            return new JSONObject(getString(key));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Parses the "LOCALIZATION" value as a JSON object and returns its "id" or "en" sub-object;
     * unparsable text, or a missing "en" on the fallback path, gives null.
     */
    @Nullable
    public final JSONObject getLocalization() {
        try {
            String string = getString("LOCALIZATION");
            Intrinsics.checkNotNull(string);
            JSONObject json = new JSONObject(string);
            // the "id" section is used only when the device language is Indonesian
            if (!StringsKt.equals(Locale.getDefault().getLanguage(), new Locale("in").getLanguage(), true) || !json.has("id")) {
                return json.getJSONObject("en");
            }
            return json.getJSONObject("id");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Writes 0 for a null map, else 1, the size, then each key and value in iteration order;
     * GlobalConfigCreator reads the same sequence, so the two must change together.
     */
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Map<String, String> map = this.values;
        if (map == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
    }
    /**
     * Deserializes the stored JSON into typeOf with a new Gson; a missing key or stored null gives
     * null, while a parse exception from Gson is not caught here and reaches the caller.
     */
    @Nullable
    public final <T> T getObject(@NotNull String key, @NotNull Type typeOf) {
        Intrinsics.checkNotNullParameter(key, "s");
        Intrinsics.checkNotNullParameter(typeOf, "typeOf");
        Map<String, String> map = this.values;
        if (map == null || !map.containsKey(key)) {
            return null;
        }
        String str = this.values.get(key);
        if (str != null) {
            return (T) new Gson().fromJson(str, typeOf);
        }
        return null;
    }

    // each set bit of mask makes the matching argument take its default value
    public GlobalConfig(Map map, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : map);
    }

    /**
     * Mask 1 sets the map to null, so a no-argument GlobalConfig reports every key as missing.
     */
    public GlobalConfig() {
        this(null, 1, null);
    }

    public static final void setInstance(GlobalConfig globalConfig) {
        instance = globalConfig;
    }
    public static final GlobalConfig getInstance() {
        return instance;
    }

    /**
     * Static default-argument bridge for getBoolean: bit 2 of mask forces defaultValue to false.
     */
    public static boolean getBooleanDefault(GlobalConfig globalConfig, String key, boolean defaultValue, int mask, Object unused) {
        if ((mask & 2) != 0) {
            defaultValue = false;
        }
        return globalConfig.getBoolean(key, defaultValue);
    }
    /**
     * One shared helper; all of its reads go through the static instance.
     */
    @NotNull
    public static final GlobalConfigHelper helper = new GlobalConfigHelper(null);
    @NotNull
    public static final Parcelable.Creator<GlobalConfig> CREATOR = new GlobalConfigCreator();
}
