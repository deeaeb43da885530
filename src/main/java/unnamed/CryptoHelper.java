package unnamed;

import javax.crypto.Cipher;

public class CryptoHelper {

    /**
     * A keystore cipher handed to the fingerprint reader, which unlocks it on a recognised finger.
     */
    public static class CipherWrapper {
        private final Cipher cipher;

        public CipherWrapper(Cipher cipher) {
            this.cipher = cipher;
        }

        public Cipher getCipher() {
            return cipher;
        }
    }
}
