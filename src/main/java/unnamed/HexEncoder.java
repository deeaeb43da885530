package unnamed;

public class HexEncoder {
   private static final char[] hexDigits = StringConstants.emptyText03.toCharArray();
   private byte[] bytes;

    public HexEncoder(byte[] bytes) {
        this.bytes = bytes;
    }

    private static String encode(byte[] bytes) {
        char[] chars = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; ++i) {
            // Masking keeps both indexes in 0..15 for negative bytes, e.g. 0xAB gives indexes 10,
            // then 11.
            int b = bytes[i] & 0xFF;
            chars[2 * i + 0] = hexDigits[b >>> 4];
            chars[2 * i + 1] = hexDigits[b & 0x0F];
        }
        return new String(chars);
    }


	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * The bytes as Base64 (no line breaks); toHex needs the hex digit table, which is blank here.
	 */
	public String getValue() {
		return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
	}

	public String toHex() {
		return encode(bytes);
	}
}
