/*
 * Reads one JSON object of text-document properties into a TextDocument in a single pass. Each
 * short key is first mapped to an index, and that index selects the reader call that consumes its
 * value. Unknown keys get index -1 and are skipped, so the stream stays aligned. Absent keys keep
 * their defaults: null for the strings, zero for the numbers and colours, and true for "of".
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class TextKeyframeParser implements Parser<TextDocument> {

    /**
     * A shared instance with no state; the private constructor makes callers use it.
     */
    public static final TextKeyframeParser INSTANCE = new TextKeyframeParser();

    private TextKeyframeParser() {
    }

    @Override
    public TextDocument parse(JsonReader reader, final float scale) throws IOException {
        boolean defaultValue = true;
        String f = null;
        String music = null;
        double sc = 0.0;
        double sz = 0.0;
        double ls = 0.0;
        int j = 0;
        int tr = 0;
        int fc = 0;
        int sc2 = 0;
        int sw = 0;
        // The reader must be positioned at an object start, or beginObject throws
        // IllegalStateException.
        reader.beginObject();
        while (reader.hasNext()) {
            final String nextName = reader.nextName();
            // Map the short JSON key to a field index
            int n = -1;
            switch (nextName) {
                case "t": {
                    n = 0;
                    break;
                }
                case "f": {
                    n = 1;
                    break;
                }
                case "s": {
                    n = 2;
                    break;
                }
                case "j": {
                    n = 3;
                    break;
                }
                case "tr": {
                    n = 4;
                    break;
                }
                case "lh": {
                    n = 5;
                    break;
                }
                case "ls": {
                    n = 6;
                    break;
                }
                case "fc": {
                    n = 7;
                    break;
                }
                case "sc": {
                    n = 8;
                    break;
                }
                case "sw": {
                    n = 9;
                    break;
                }
                case "of": {
                    n = 10;
                    break;
                }
            }
            // If a key appears twice, the later value overwrites the earlier one.
            switch (n) {
                case 0: {
                    music = reader.nextString();
                    break;
                }
                case 1: {
                    f = reader.nextString();
                    break;
                }
                case 2: {
                    sc = reader.nextDouble();
                    break;
                }
                case 3: {
                    j = reader.nextInt();
                    break;
                }
                case 4: {
                    tr = reader.nextInt();
                    break;
                }
                case 5: {
                    sz = reader.nextDouble();
                    break;
                }
                case 6: {
                    ls = reader.nextDouble();
                    break;
                }
                case 7: {
                    // Colour values are decoded by the shared helper, not by a single primitive
                    // read.
                    fc = JsonValueReader.readColor(reader);
                    break;
                }
                case 8: {
                    sc2 = JsonValueReader.readColor(reader);
                    break;
                }
                case 9: {
                    // The value is read as a double and cast, which truncates toward zero, so 2.7
                    // becomes 2.
                    sw = (int) reader.nextDouble();
                    break;
                }
                case 10: {
                    defaultValue = reader.nextBoolean();
                    break;
                }
                // skipValue consumes the whole value, including nested arrays or objects, so the
                // next nextName call lands on a key.
                default: {
                    reader.skipValue();
                    break;
                }
            }
        }
        // endObject succeeds only after every member is consumed, and the loop ensures that.
        reader.endObject();
        // The constructor takes the "t" string first, then "f", "s", "j", "tr", "lh", "ls", "fc",
        // "sc", "sw" and "of".
        return new TextDocument(music, f, sc, j, tr, sz, ls, fc, sc2, sw, defaultValue);
    }
}
