package za.co.evbetix.securekit.gateway.devicefingerprinting.impl;

import com.soldato.container.Container;
import com.soldato.container.ContainerLogger;
import com.soldato.container.DataModels.Exceptions.ContainerRuntimeException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiLevelProvider;
import unnamed.AbiListProvider;
import unnamed.BootInfoProvider;
import unnamed.BuildTypeProvider;
import unnamed.CarrierNameProvider;
import unnamed.CountryCodeProvider;
import unnamed.CpuInfoReader;
import unnamed.HardwareFingerprint;
import unnamed.JsonSource;
import unnamed.KernelInfoProvider;
import unnamed.KeyVault;
import unnamed.ManufacturerInfo;
import unnamed.OsVersionProvider;
import unnamed.ProcessorCountProvider;
import unnamed.ScreenInfoProvider;
import unnamed.SecurityPatchProvider;
import unnamed.StorageSizeProvider;
import unnamed.TimezoneFingerprint;
import unnamed.VersionInfoProvider;
import za.co.evbetix.securekit.gateway.BuildConfig;

public class DeviceFingerprintJsonSource implements JsonSource {

    /**
     * Looked up once, when this source is constructed, and reused by every toJsonMeta call.
     */
    KeyVault keyVault = Container.getInstance().getKeyVault();

    @Override
    public JSONObject buildFingerprintJson(){
        // The API level provider goes to the constructor; the rest are added afterwards, one per
        // device attribute.
        Fingerprint fingerprint = new Fingerprint<>(new ApiLevelProvider());
        fingerprint.addProvider(new TimezoneFingerprint());
        fingerprint.addProvider(new StorageSizeProvider());
        fingerprint.addProvider(new ScreenInfoProvider());

        fingerprint.addProvider(new CpuInfoReader());
        fingerprint.addProvider(new ProcessorCountProvider());
        fingerprint.addProvider(new AbiListProvider());

        fingerprint.addProvider(new OsVersionProvider());
        fingerprint.addProvider(new BuildTypeProvider());
        fingerprint.addProvider(new SecurityPatchProvider());
        fingerprint.addProvider(new VersionInfoProvider());
        fingerprint.addProvider(new KernelInfoProvider());
        fingerprint.addProvider(new CountryCodeProvider());
        fingerprint.addProvider(new CarrierNameProvider());
        fingerprint.addProvider(new BootInfoProvider());

        fingerprint.addProvider(new HardwareFingerprint());
        fingerprint.addProvider(new ManufacturerInfo());
        // The cast expects convertAttributes to return a JSONObject; any other result throws
        // ClassCastException here.
        return (JSONObject) fingerprint.convertAttributes();
    }

    @Override
    public JSONObject toJsonMeta() {
        keyVault.getDeviceInfo();
        // Format: product/cpu_abi/cpu_abi2/model/serial
        String json_format_raw = keyVault.getDeviceInfo().getValue();
        // split drops trailing empty parts, so the value needs five '/'-separated fields with a
        // non-empty serial; fewer makes the indexing below throw ArrayIndexOutOfBoundsException.
        String[] json_format = json_format_raw.split("/");

        String product = json_format[0];
        String cpu_abi = json_format[1];
        String cpu_abi2 = json_format[2];
        String model = json_format[3];
        String serial_no = json_format[4];

        String deviceId;
        // A vault failure is logged and not rethrown, so the metadata is still built, with
        // DeviceId set to null.
        try {
            deviceId  = keyVault.getDeviceId().getValue();
        } catch (ContainerRuntimeException e) {
            ContainerLogger.log(e.toString());
            deviceId  = null;
        }

        // Fields with no source here are sent as empty strings, so every key is always present.
        Map<String, String> device = new HashMap<String, String>();
        device.put("Name", "");
        device.put("Display", "");
        device.put("CPU_ABI", cpu_abi);
        device.put("CPU_ABI2", cpu_abi2);
        device.put("Model", model);
        device.put("Release", model);
        device.put("Product", product);
        device.put("Brand", product);
        device.put("Hardware", "");
        device.put("DeviceId", deviceId);
        device.put("Serial", serial_no);
        device.put("User", "");
        device.put("Host", "");
        device.put("Version", BuildConfig.VERSION_NAME);
        device.put("Platform",   BuildConfig.PLATFORM_HARDWARE);

        return new JSONObject(device);
    }
}
