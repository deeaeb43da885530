package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import com.soldato.container.Container;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import za.co.evbetix.securekit.Kit;
import za.co.evbetix.securekit.datamodels.exceptions.ContainerRuntimeException;

/** The container's encrypted files. */
@RunWith(RobolectricTestRunner.class)
public class SecureJsonStoreTest {
    private Container container;
    private String path;

    @Before
    public void setUp() throws Exception {
        Kit.newProcess();
        container = Container.getInstance();
        container.initialize();
        path = container.getFileHelper().getDataDirPath(RuntimeEnvironment.getApplication()) + "note";
    }

    @After
    public void tearDown() {
        System.clearProperty("keystore.standin.software");
    }

    @Test
    public void fileIsWrittenEncryptedAndReadBack() throws Exception {
        byte[] secret = "policy 4711".getBytes(StandardCharsets.UTF_8);
        assertTrue(container.getSecureJsonStore().saveEncrypted(secret, path, true));
        assertFalse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.ISO_8859_1).contains("policy"));
        assertArrayEquals(secret, container.getSecureJsonStore().decryptValue(path));
        assertFalse(container.getSecureJsonStore().saveEncrypted(secret, path, false));
    }

    @Test
    public void anotherKeystoreKeyIsRefused() throws Exception {
        assertTrue(container.getSecureJsonStore().saveEncrypted("policy".getBytes(StandardCharsets.UTF_8), path, true));
        KeyStoreHelper.removeKey(KeystoreConstants.KEY_ALIAS);
        container.getKeyWrapper().initialize(false);
        try {
            container.getSecureJsonStore().decryptValue(path);
            fail("read with another key");
        } catch (ContainerRuntimeException e) {
            assertTrue(e.toString().contains("(3)"));
        }
        assertNull(container.getSecureJsonStore().decryptValue(path + ".none"));
    }

    @Test
    public void keyOutsideSecureHardwareIsRemovedAndRefused() throws Exception {
        System.setProperty("keystore.standin.software", "true");
        KeyStoreHelper.removeKey(KeystoreConstants.KEY_ALIAS);
        try {
            container.getKeyWrapper().initialize(false);
            fail("software key accepted");
        } catch (za.co.evbetix.securekit.datamodels.exceptions.KeystoreWrapperException e) {
            assertFalse(KeyStoreHelper.hasKeyEntry(KeystoreConstants.KEY_ALIAS));
        }
    }
}
