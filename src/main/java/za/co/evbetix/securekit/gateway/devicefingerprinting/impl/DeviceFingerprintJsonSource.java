/*
 * Builds two JSON descriptions of the device. buildFingerprintJson seeds a Fingerprint with an
 * API-level provider, registers a fixed series of attribute providers, and returns their converted
 * output. toJsonMeta reads a slash-delimited state string and the device id from the KeyVault and
 * combines them with build constants into a flat metadata map. Only toJsonMeta uses the vault;
 * buildFingerprintJson does not touch it.
 */
package za.co.evbetix.securekit.gateway.devicefingerprinting.impl;

import com.soldato.container.Container;
import za.co.evbetix.securekit.SecureKitLog;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ApiLevelProvider;
import unnamed.AbiListProvider;
import unnamed.BootInfoProvider;
import unnamed.BuildTypeProvider;
import unnamed.CarrierNameProvider;
import unnamed.CountryCodeCollector;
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
     * The vault is fetched once per instance from the container singleton, so every toJsonMeta
     * call on this object reads the same vault.
     */
    KeyVault keyVault = Container.getInstance().getKeyVault();

    @Override
    public JSONObject buildFingerprintJson(){
        // Providers are added in a fixed order after the API-level provider given to the
        // constructor. The result of convertAttributes is cast to JSONObject, so any other type
        // throws ClassCastException.
        Fingerprint fingerprint = new Fingerprint<>(new ApiLevelProvider());
        fingerprint.addAttribute(new TimezoneFingerprint());
        fingerprint.addAttribute(new StorageSizeProvider());
        fingerprint.addAttribute(new ScreenInfoProvider());

        fingerprint.addAttribute(new CpuInfoReader());
        fingerprint.addAttribute(new ProcessorCountProvider());
        fingerprint.addAttribute(new AbiListProvider());

        fingerprint.addAttribute(new OsVersionProvider());
        fingerprint.addAttribute(new BuildTypeProvider());
        fingerprint.addAttribute(new SecurityPatchProvider());
        fingerprint.addAttribute(new VersionInfoProvider());
        fingerprint.addAttribute(new KernelInfoProvider());
        fingerprint.addAttribute(new CountryCodeCollector());
        fingerprint.addAttribute(new CarrierNameProvider());
        fingerprint.addAttribute(new BootInfoProvider());

        fingerprint.addAttribute(new HardwareFingerprint());
        fingerprint.addAttribute(new ManufacturerInfo());
        return (JSONObject) fingerprint.convertAttributes();
    }

    @Override
    public JSONObject toJsonMeta() {
        keyVault.getState();
        // Format: product/cpu_abi/cpu_abi2/model/serial
        String json_format_raw = keyVault.getState().getValue();
        // split drops trailing empty strings, so the value needs five parts and a non-empty
        // serial. For example, "p/x86/arm/m/s" gives product p and serial s. Fewer parts make the
        // indexing below throw ArrayIndexOutOfBoundsException, and any extra parts are ignored.
        String[] json_format = json_format_raw.split("/");

        String product = json_format[0];
        String cpu_abi = json_format[1];
        String cpu_abi2 = json_format[2];
        String model = json_format[3];
        String serial_no = json_format[4];

        String deviceId;
        // A failed device-id lookup is logged rather than propagated, so DeviceId is null and the
        // metadata is still returned.
        try {
            deviceId  = keyVault.getDeviceId().getValue();
        } catch (ContainerRuntimeException e) {
            SecureKitLog.error(e.toString());
            deviceId  = null;
        }

        Map<String, String> device = new HashMap<String, String>();
        // Keys with no source here are filled with empty strings, and Brand repeats the product
        // segment.
        device.put("Name", "");
        device.put("Display", "");
        device.put("CPU_ABI", cpu_abi);
        device.put("CPU_ABI2", cpu_abi2);
        device.put("Model", model);
        device.put("Release", "");
        device.put("Product", product);
        device.put("Brand", product);
        device.put("Hardware", "");
        device.put("DeviceId", deviceId);
        device.put("Serial", serial_no);
        device.put("User", "");
        device.put("Host", "");
        // Version and Platform come from compile-time build constants, not from the vault.
        device.put("Version", BuildConfig.VERSION_NAME);
        device.put("Platform",   BuildConfig.PLATFORM_HARDWARE);

        return new JSONObject(device);
    }
}
