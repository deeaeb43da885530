/*
 * Keeps one shared instance that owns the security helpers and picks the SDK-dependent key wrapper
 * and two handlers. The native library loads with the class, before any instance is built. The
 * initialize methods check the native key store bridge, initialize the key wrapper, decrypt the
 * JSON store and mark the container ready.
 */
package com.soldato.container;

import android.annotation.TargetApi;

import com.soldato.container.Native.KeyStoreBridge;

import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;
import za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException;

import unnamed.CertificateVerifier;
import unnamed.DefaultDelegate;
import unnamed.FileHelper;
import unnamed.Handler3;
import unnamed.KeyVault;
import unnamed.KeyWrapper;
import unnamed.KeyWrapperImpl;
import unnamed.Marker;
import unnamed.NativeCipher;
import unnamed.RsaKeystoreWrapper;
import unnamed.SecureJsonStore;

public class Container
{
    static
    {
        // Runs once, when the class is first initialized.
        System.loadLibrary("support");
    }

    public static Container getInstance()
    {
        // The first call builds the instance, and every later call returns that same object.
        if (instance == null)
        {
            instance = new Container();
        }

        return instance;
    }

    /**
     * Field initializers run before this body, so keyVault exists when its SDK version is read: at
     * 23 or above the KeyWrapperImpl and Marker pair is chosen, below 23 the RSA wrapper and
     * DefaultDelegate.
     */
    @TargetApi(23)
    private Container()
    {
        // Choose the injectable implementations based on the SDK version
        if (keyVault.getState().getSdkVersion() >= 23)
        {
            keyWrapper = new KeyWrapperImpl();
            keyTools = new Marker();
            addressLabel = new Marker();
        }
        else
        {
            keyWrapper = new RsaKeystoreWrapper();
            keyTools = new DefaultDelegate();
            addressLabel = new DefaultDelegate();
        }
    }

    public SecureJsonStore getSecureJsonStore()
    {
        return secureJsonStore;
    }

    public boolean isInitialized()
    {
        return initialized;
    }

    public boolean initialize(boolean blockExecution) throws KeystoreWrapperException, ContainerRuntimeException {
        // A false result and any exception from the bridge both end as RESULT_CODE_5, before the
        // wrapper or store is touched.
        try {
            if (!KeyStoreBridge.init()) {
                throw new ContainerRuntimeException(ResultCodes.RESULT_CODE_5);
            }
        } catch (Exception ex) {
            throw new ContainerRuntimeException(ResultCodes.RESULT_CODE_5);
        }

        boolean success = keyWrapper.initialize(blockExecution);
        // Runs even when the wrapper returns false, and initialized is set either way.
        secureJsonStore.decryptStore();
        this.initialized = true;
        return success;
    }

    /**
     * Initialises the container once (keys prepared, store path set); a failure is thrown unchecked.
     */
    public void initialize()
    {
        // After one completed initialization, further calls do nothing.
        if (initialized) return;
        try {
            initialize(false);
        } catch (KeystoreWrapperException | ContainerRuntimeException e) {
            throw new RuntimeException(e);
        }
    }

    public FileHelper getFileHelper()
    {
        return fileHelper;
    }

    public KeyWrapper getKeyWrapper()
    {
        return keyWrapper;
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

    /**
     * Assigned only in the constructor, always to the same implementation type.
     */
    private Handler3  keyTools, addressLabel;
    private KeyWrapper keyWrapper;
    private NativeCipher nativeCipher = new NativeCipher();
    private CertificateVerifier certificateVerifier = new CertificateVerifier();
    private KeyVault keyVault = new KeyVault();
    private SecureJsonStore secureJsonStore = new SecureJsonStore();
    private FileHelper fileHelper = new FileHelper();
    private boolean initialized;
    private static Container instance = null;
}
