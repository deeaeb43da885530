package unnamed;

/**
 * Gives callers the underlying source through a single accessor.
 */
public interface ByteSource {
   com.dortelor.okio.u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3au3c12u41acu4e2u3e35u805u4116u3b6 source();
}
