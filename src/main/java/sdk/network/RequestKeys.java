/*
 * Holds the fixed relative endpoint paths and JSON field names shared by the network code. Callers
 * read these public constants directly, and the class has no state or behaviour of its own.
 */
package sdk.network;

import androidx.annotation.NonNull;

public final class RequestKeys {

    /**
     * Unlike the other paths here, this one ends with a slash.
     */
    @NonNull
    public static final String sdkConfigPath = "v3/sdkconfig/android/";

    /**
     * The constants from here down to logsKey are JSON field names, not endpoint paths.
     */
    @NonNull
    public static final String logTypeKey = "log_type";

    @NonNull
    public static final String sentTimeKey = "sent_time";

    @NonNull
    public static final String lakeFieldsKey = "lake_fields";

    @NonNull
    public static final String msgKey = "msg";

    @NonNull
    public static final String traceKey = "trace";

    @NonNull
    public static final String platformKey = "platform";

    @NonNull
    public static final String logsKey = "logs";

    @NonNull
    public static final String loggingPath = "v1/sdk_logging/android";

    @NonNull
    public static final String reportPath = "v2/sdk/report";

    @NonNull
    public static final String addCallReportPath = "integration/send_report_add_call";

    @NonNull
    public static final String devicePath = "v2/sdk/device";

}
