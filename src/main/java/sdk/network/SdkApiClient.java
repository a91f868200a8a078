/*
 * Implements SdkApi by handing each request to the injected ApiManager and turning the raw result
 * into the typed return value with a ResponseMapper. sendLogs is the only call with no mapping
 * step, since it returns nothing.
 */
package sdk.network;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import je.ConfigApiResponse;

import pe.ConfigApiRequest;
import pe.DeviceAddRequest;
import pe.LogRequest;
import pe.ReportAddRequest;
import pe.ReportAddResponse;

import ue.ResponseMapper;

public final class SdkApiClient implements SdkApi {

    @NonNull
    public final ApiManager apiManager;

    @NonNull
    public final ResponseMapper responseMapper;

    public SdkApiClient(@NonNull ApiManager apiManager) {
        Intrinsics.checkNotNullParameter(apiManager, "apiManager");
        this.apiManager = apiManager;
        // The mapper is built here rather than injected, so each client owns its own instance.
        this.responseMapper = new ResponseMapper();
    }

    @Override
    @NonNull
    public ConfigApiResponse fetchConfig(@NonNull ConfigApiRequest configApiRequest) {
        Intrinsics.checkNotNullParameter(configApiRequest, "configApiRequest");
        return responseMapper.mapConfig(this.apiManager.fetchConfig(configApiRequest));
    }

    @Override
    public boolean addDevice(@NonNull DeviceAddRequest deviceAddRequest) {
        Intrinsics.checkNotNullParameter(deviceAddRequest, "deviceAddRequest");
        // The boolean result is whatever mapDeviceAdd makes of the manager's response.
        return responseMapper.mapDeviceAdd(this.apiManager.addDevice(deviceAddRequest));
    }

    @Override
    public void sendLogs(@NonNull LogRequest logRequest) {
        Intrinsics.checkNotNullParameter(logRequest, "logRequest");
        // No response is mapped for logs; the request is passed straight through.
        apiManager.sendLogs(logRequest);
    }

    @Override
    @NonNull
    public ReportAddResponse addReport(@NonNull ReportAddRequest reportAddRequest) {
        Intrinsics.checkNotNullParameter(reportAddRequest, "reportAddRequest");
        return responseMapper.mapReport(this.apiManager.addReport(reportAddRequest));
    }
}
