// Stands in for the push SDK's instance object, which can't be had here: one SDK instance's
// identity, init config, remote config and logger. fcm and cf name it je.SdkInstance, logging
// sdk.SdkInstance.
package je;

import config.LogConfig;
import logging.ConfigLogAdapter;
import logging.Logger;
import settings.LogPolicy;

import java.util.Collections;

public final class SdkInstance {
    public final InstanceMeta instanceMeta;
    public final InitConfig initConfig;
    /**
     * The settings last fetched from the server; replaced when a new remote config arrives.
     */
    public volatile RemoteConfig remoteConfig;
    /**
     * Logs with this instance's id as sub-tag, to the console as initConfig.log allows.
     */
    public final Logger logger;

    public SdkInstance(InstanceMeta instanceMeta, InitConfig initConfig, RemoteConfig remoteConfig) {
        this.instanceMeta = instanceMeta;
        this.initConfig = initConfig;
        this.remoteConfig = remoteConfig;
        this.logger = Logger.Companion.getLogger("MoEngage_v12503", instanceMeta.instanceId,
                Collections.singleton(new ConfigLogAdapter(initConfig.log)));
    }

    /**
     * An instance with the default init config, whose remote config sends no logs.
     */
    public SdkInstance(InstanceMeta instanceMeta) {
        this(instanceMeta, new InitConfig(LogConfig.Companion.defaultConfig()), new RemoteConfig(new LogPolicy(0, false)));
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

    /**
     * The settings the server sends: here, which log levels go to the server (LogPolicy's first
     * value is the highest level sent, its second whether any is sent).
     */
    public static final class RemoteConfig {
        public final LogPolicy logPolicy;

        public RemoteConfig(LogPolicy logPolicy) {
            this.logPolicy = logPolicy;
        }
    }
}
