// Stands in for the push SDK's instance object, which can't be had here: one SDK instance's
// identity, init config, remote config and logger. fcm, cf and logging name it je.SdkInstance;
// app/device uses model.SdkInstance.
package je;

import config.LogConfig;
import logging.ConfigLogAdapter;
import logging.Logger;
import org.json.JSONObject;
import remoteconfig.ConfigParser;
import remoteconfig.SettingsState;

import java.util.Collections;

public final class SdkInstance {
    public final InstanceMeta instanceMeta;
    public final InitConfig initConfig;
    /**
     * The settings last fetched from the server (as remoteconfig.ConfigParser builds them);
     * replaced when a new remote config arrives.
     */
    public volatile SettingsState remoteConfig;
    /**
     * Logs with this instance's id as sub-tag, to the console as initConfig.log allows.
     */
    public final Logger logger;

    public SdkInstance(InstanceMeta instanceMeta, InitConfig initConfig, SettingsState remoteConfig) {
        this.instanceMeta = instanceMeta;
        this.initConfig = initConfig;
        this.remoteConfig = remoteConfig;
        this.logger = Logger.Companion.getLogger("MoEngage_v12503", instanceMeta.instanceId,
                Collections.singleton(new ConfigLogAdapter(initConfig.log)));
    }

    /**
     * An instance with the default init config and the default remote config (which sends no
     * logs).
     */
    public SdkInstance(InstanceMeta instanceMeta) {
        this(instanceMeta, new InitConfig(LogConfig.Companion.defaultConfig()), remoteConfig(new JSONObject()));
    }

    /**
     * The settings a remote-config JSON gives; keys it leaves out take their defaults.
     */
    public static SettingsState remoteConfig(JSONObject json) {
        ConfigParser parser = new ConfigParser();
        return parser.buildSettings(parser.parseConfig(json));
    }

    /**
     * The settings the app gave at init.
     */
    public static final class InitConfig {
        public final LogConfig log;

        public InitConfig(LogConfig log) {
            this.log = log;
        }
    }
}
