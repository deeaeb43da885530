/*
 * Declares shared ErrorResponse constants, each built from an integer code and a message that is
 * null for some. Codes 0 through 29 are each constructed exactly once. The aliases in the second
 * group are further names for those same instances, so an alias and its target compare equal with
 * ==.
 */
package unnamed;

public class FingerprintTypes {
    /**
     * These twenty constants all pass a null message, so only their code tells them apart.
     */
    public final static ErrorResponse TYPE_0 = new ErrorResponse(0, null),
        TYPE_1 = new ErrorResponse(1, null),
        TYPE_3 = new ErrorResponse(3, null),
        TYPE_4 = new ErrorResponse(4, null),
        TYPE_5 = new ErrorResponse(5, null),
        TYPE_6 = new ErrorResponse(6, null),
        TYPE_9 = new ErrorResponse(9, null),
        TYPE_10 = new ErrorResponse(10, null),
        TYPE_11 = new ErrorResponse(11, null),
        TYPE_12 = new ErrorResponse(12, null),
        TYPE_13 = new ErrorResponse(13, null),
        TYPE_14 = new ErrorResponse(14, null),
        TYPE_15 = new ErrorResponse(15, null),
        TYPE_16 = new ErrorResponse(16, null),
        TYPE_17 = new ErrorResponse(17, null),
        TYPE_18 = new ErrorResponse(18, null),
        TYPE_23 = new ErrorResponse(23, null),
        TYPE_24 = new ErrorResponse(24, null),
        TYPE_25 = new ErrorResponse(25, null),
        TYPE_26 = new ErrorResponse(26, null);

    /**
     * Each alias must name a field declared earlier, since a simple-name reference to a later
     * static field would be an illegal forward reference. For example, ERROR_ALGORITHM points at
     * TYPE_ALGORITHM_ERROR, which is declared earlier in this same statement.
     */
    public final static ErrorResponse TYPE_ALGORITHM_ERROR = new ErrorResponse(2, "Algorithm not available"),
        TYPE_INVALID_MODE = new ErrorResponse(7, "Invalid cipher mode"),
        TYPE_CONTEXT_ERROR = new ErrorResponse(8, "No application context"),
        TYPE_WRONG_STATE = new ErrorResponse(19, "Key wrapper not prepared"),
        et_not_security = new ErrorResponse(20, "Key could not be removed"),
        et_security_otherwise_secure = new ErrorResponse(21, "Key is not inside secure hardware"),
        et_info_incompatible = new ErrorResponse(22, "Key info not available for this key"),
        cer_no_key_algorithm = new ErrorResponse(27, "Key algorithm not available"),
        secure_no_such_provider = new ErrorResponse(28, "Keystore provider not available"),
        et_info_api_unsupported = new ErrorResponse(29, "Key type not supported"),
        MISSING_INPUT = TYPE_0,
        MISSING_CIPHER = TYPE_3,
        CIPHER_FAILED = TYPE_5,
        CIPHER_COPY_FAILED = TYPE_6,
        CERTIFICATE_NOT_FOUND = TYPE_10,
        KEYSTORE_ACCESS_FAILED = TYPE_11,
        PRIVATE_KEY_NOT_FOUND = TYPE_12,
        KEY_UNRECOVERABLE = TYPE_13,
        PUBLIC_KEY_CONVERSION_FAILED = TYPE_14,
        ERROR_ALGORITHM = TYPE_ALGORITHM_ERROR,
        ERROR_INVALID_MODE = TYPE_INVALID_MODE,
        ERROR_INVALID_KEY = TYPE_18,
        ERROR_KEY_GENERATION = TYPE_4,
        ERROR_KEYSTORE = TYPE_1,
        ERROR_NOT_INITIALIZED = TYPE_9,
        ERROR_NOT_PREPARED = TYPE_WRONG_STATE;
}
