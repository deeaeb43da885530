/*
 * Sends SDK network calls asynchronously: each public method has the inherited storage object
 * build an OkHttp Request for an "sdk/..." path, then enqueues it on settings and hands the
 * outcome to the caller's Callback. The auth call and the per-person sdk request also carry a
 * DeviceInfo payload. That payload is rebuilt on every call from the device config and the latest
 * power, location-mode, activity-recognition permission and app-config events, and is encoded with
 * DeviceInfo.ADAPTER.
 */
package unnamed;

import android.content.Context;

import com.dortelor.core.model.thrift.DeviceInfo;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.deviceinfo.DeviceInfoProvider;
import com.dortelor.sdk.deviceinfo.DeviceStateFactory;
import com.dortelor.sdk.location.LocationModeProvider;

import okhttp3.Callback;
import okhttp3.Request;

@InjectUsing(componentName = "SdkEndpoints")
public final class SdkEndpoints extends ComponentHolder {

    private final LocationModeProvider mapDataLiveData;
    private final DeviceInfoProvider deviceInfoProvider;
    private final DeviceStateFactory deviceStateFactory;
    private final ActivityRecognitionPermissionProvider build;
    private final AppConfigProvider routePoints;
    private final com.dortelor.sdk.powerinfo.PowerInfoProvider powerInfo;

    /**
     * Only stores references; no provider is queried until a request needs a payload.
     */
    public SdkEndpoints(Context context,
                        ClientHolder clientHolder,
                        RequestFactory requestFactory,
                        DeviceInfoProvider deviceInfoProvider,
                        DeviceStateFactory deviceStateFactory,
                        com.dortelor.sdk.powerinfo.PowerInfoProvider powerInfo,
                        ActivityRecognitionPermissionProvider build,
                        LocationModeProvider mapDataLiveData,
                        AppConfigProvider routePoints) {
        super(context, clientHolder, requestFactory);
        this.deviceInfoProvider = deviceInfoProvider;
        this.deviceStateFactory = deviceStateFactory;
        this.powerInfo = powerInfo;
        this.build = build;
        this.mapDataLiveData = mapDataLiveData;
        this.routePoints = routePoints;
    }

    // Builds the payload that is sent along with the auth and sdk requests.
    private DeviceInfo getEvent() {
        PowerInfoChangeEvent powerInfoEvent = powerInfo.getEvent();
        LocationModeChangeEvent locationModeEvent = mapDataLiveData.getEvent();
        ActivityRecognitionPermissionEvent activityRecognitionEvent = build.getEvent();
        AppConfigChangeEvent appConfigEvent = routePoints.getEvent();

        // The factory merges the static device config with the four freshly read events into one
        // DeviceInfo.
        return deviceStateFactory.getEvent(deviceInfoProvider.getConfig(),
                powerInfoEvent,
                locationModeEvent,
                activityRecognitionEvent,
                appConfigEvent);
    }

    public final void requestAuth(String properties,
                                  String objectId,
                                  Callback callback) {
        // The caller's properties and objectId are passed through unchanged next to the payload;
        // how they appear in the request is decided by storage.
        Request request = storage.settings(
                "sdk/auth",
                getEvent(),
                DeviceInfo.ADAPTER,
                properties,
                objectId);
        // enqueue returns at once; OkHttp calls the callback later on its own thread with the
        // response or the failure.
        settings.newCall(request).enqueue(callback);
    }


    public final void personPath(Callback callback) {
        // Fixed path with no payload and no token.
        Request request = storage.personPath("sdk/person");
        settings.newCall(request).enqueue(callback);
    }


    public final void pointsOfInterest(TokenData token,
                                       Callback callback) {
        String id = token.personPath();
        // The token's id is spliced into the path, so id "abc" gives "sdk/abc/points-of-interest".
        Request request = storage.personPath("sdk/" + id + "/points-of-interest");
        settings.newCall(request).enqueue(callback);
    }

    public final void linkLegacyInstall(Callback callback) {
        // Fixed path with no payload and no token, built by its own storage method.
        settings.newCall(storage.linkLegacyInstall("sdk/link-legacy-install")).enqueue(callback);
    }

    public final void sendSdkRequest(TokenData token,
                                     Callback callback) {
        String id = token.personPath();
        // The id is used the same way as in pointsOfInterest, so "abc" gives "sdk/abc". Fresh
        // device state is passed along with DeviceInfo.ADAPTER.
        settings.newCall(storage.sendSdkRequest("sdk/" + id,
                getEvent(), DeviceInfo.ADAPTER)).enqueue(callback);
    }

}
