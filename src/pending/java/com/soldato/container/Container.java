package com.soldato.container;

import android.annotation.TargetApi;

import com.soldato.container.DataModels.Exceptions.ContainerRuntimeException;
import com.soldato.container.DataModels.Exceptions.KeystoreWrapperException;

import unnamed.AesKeystoreWrapper;
import unnamed.CertificateVerifier;
import unnamed.DefaultDelegate;
import unnamed.FileHelper;
import unnamed.Handler3;
import unnamed.KeyVault;
import unnamed.KeyWrapper;
import unnamed.Marker;
import unnamed.MarshmallowHandler;
import unnamed.NativeCipher;
import unnamed.RsaKeystoreWrapper;
import unnamed.SecureJsonStore;

public class Container
{
    static
    {
        // Runs once when the class loads, before any instance exists.
        System.loadLibrary("support");
    }

    /**
     * Built lazily on the first call and returned on every later call.
     */
    public static Container getInstance()
    {
        if (instance == null)
        {
            instance = new Container();
        }

        return instance;
    }

    /**
     * Field initializers run before this body, so keyVault already exists when its SDK version is
     * read. On API 23 and later the Aes wrapper and Marker are used; below that, Rsa and
     * DefaultDelegate.
     */
    @TargetApi(23)
    private Container()
    {
        // Choose the injectable implementations based on the SDK version
        if (keyVault.getDeviceInfo().getSdkVersion() >= 23)
        {
            Headers3 = new AesKeystoreWrapper();
            keyTools = new MarshmallowHandler();
            addressLabel = new Marker();
        }
        else
        {
            Headers3 = new RsaKeystoreWrapper();
            keyTools = new DefaultDelegate();
            addressLabel = new DefaultDelegate();
        }
    }

    public SecureJsonStore getActivityBuffer()
    {
        return activityBuffer;
    }

    public boolean hasVehicleData()
    {
        return hasVehicleData;
    }

    public boolean verifyVehicleData(boolean blockExecution) throws KeystoreWrapperException, ContainerRuntimeException {
        try {
            if (!Native.u421fu71du1e96u35c0u3fe8u16cbu3096u3f2eu3aa6u4110u1bd5u389eu3ac4u1613u1576u857u3fecu430u436cu8a2u156au537u3bafu382cu3fd4u1e28u3cb6u3f9u3ba8u80bu1684u176au1f8cu3a7cu1142u36e5u3a8fu511u17a4u16acu1216u4349u16b0u1f51u3ba5u11deu303bu6a9u3c2eu()) {
                throw new ContainerRuntimeException(ResultCodes.RESULT_CODE_5);
            }
        } catch (Exception ex) {
            throw new ContainerRuntimeException(ResultCodes.RESULT_CODE_5);
        }

        // Reached only after the native check passes. The flag is set even when initialize returns
        // false, as long as neither call throws.
        boolean success = Headers3.initialize(blockExecution);
        activityBuffer.load();
        this.hasVehicleData = true;
        return success;
    }

    public FileHelper getVehiclesAdded()
    {
        return vehiclesAdded;
    }

    public KeyWrapper getHeaders3()
    {
        return Headers3;
    }

    public CertificateVerifier getCertificateVerifier()
    {
        return certificateVerifier;
    }

    public NativeCipher getNativeCipher()
    {
        return nativeCipher;
    }

    public Handler3 getAddressLabel()
    {
        return addressLabel;
    }

    public Handler3 getKeyTools()
    {
        return keyTools;
    }

    public KeyVault getKeyVault()
    {
        return keyVault;
    }

    private Handler3  keyTools, addressLabel;
    private KeyWrapper Headers3;
    private NativeCipher nativeCipher = new NativeCipher();
    private CertificateVerifier certificateVerifier = new CertificateVerifier();
    private KeyVault keyVault = new KeyVault();
    private SecureJsonStore activityBuffer = new SecureJsonStore();
    private FileHelper vehiclesAdded = new FileHelper();
    private boolean hasVehicleData;
    private static Container instance = null;
}
