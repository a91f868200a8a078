/*
 * Defines the four backend operations the SDK calls: fetching config, registering a device,
 * sending logs and adding a report. addDevice reports its outcome as a boolean, and sendLogs
 * returns nothing.
 */
package sdk.network;

import androidx.annotation.NonNull;

import je.ConfigApiResponse;

import pe.ConfigApiRequest;
import pe.DeviceAddRequest;
import pe.LogRequest;
import pe.ReportAddRequest;
import pe.ReportAddResponse;

public interface SdkApi {

    @NonNull
    ConfigApiResponse fetchConfig(@NonNull ConfigApiRequest configApiRequest);

    boolean addDevice(@NonNull DeviceAddRequest deviceAddRequest);

    void sendLogs(@NonNull LogRequest logRequest);

    @NonNull
    ReportAddResponse addReport(@NonNull ReportAddRequest reportAddRequest);
}
