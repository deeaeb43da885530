/*
 * Checks each argument's null, empty and length rules, then forwards to the static methods of
 * NativeCrypto; any failed check returns null without calling native code.
 */
package unnamed;

/**
 * Validates arguments before handing them to the native crypto bridge.
 */
public class NativeCipher
{

    public byte[] encrypt(byte[] container, byte[] key, byte[] iv) {
        // The key must be exactly 32 bytes and the IV 16, so a 16-byte key returns null here.
        if(container == null || container.length == 0 || key == null || key.length != 32 || iv == null || iv.length != 16) return null;

        return com.soldato.container.Native.NativeCrypto.encryptAes(container, key, iv);
    }

    public byte[] randomBytes(int len) {
        // Zero or negative lengths return null.
        if (len <= 0) return null;

        return com.soldato.container.Native.NativeCrypto.randomBytes(len);
    }

    public byte[] decryptBlock(byte[] block, byte[] key, byte[] iv) {
        if (block == null || block.length == 0 || key == null || key.length != 32 || iv == null || iv.length != 16) return null;

        return com.soldato.container.Native.NativeCrypto.decryptAes(block, key, iv);
    }

    public String signToString(byte[] key, byte[] data) {
        if (data == null || data.length == 0 || key == null || key.length == 0) return null;

        // The key length is passed alongside the key; only non-empty data and key are required.
        return com.soldato.container.Native.NativeCrypto.signRsa(data, key, key.length);
    }

    public byte[] hash(byte[] data) {
        if (data == null || data.length == 0) return null;

        return com.soldato.container.Native.NativeCrypto.sha256(data);
    }

    public StateInfo stateInfo() {
        // No checks apply here; the call is forwarded as is.
        return com.soldato.container.Native.NativeCrypto.generateRsaKeys();
    }
}
