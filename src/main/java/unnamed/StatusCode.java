/*
 * Holds an integer status code with an optional message and prints them as "message (code)". The
 * message can be given directly, taken from an exception's message, or looked up by code in the
 * codeNames table. isRecognized accepts codes from a fixed set or any code of 100 and above, while
 * isSuccess treats only zero as success.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A status code with an optional message.
 */
public class StatusCode {

    /**
     * A code is recognized when it is in this set, so 3 qualifies but 2 does not.
     */
    private static final Set<Integer> recognizedCodes = new HashSet<>(
            Arrays.asList(1,
                    3,
                    16));
    /**
     * The single-argument constructor indexes this table by code, so only codes 0 to 19 can find
     * an entry here.
     */
    final static String[] codeNames = new String[20];
    final static String firstReservedText = null;
    final static String secondReservedText = null;
    final static String thirdReservedText = null;
    final static String fourthReservedText = null;
    final static String fifthReservedText = null;
    final static String sixthReservedText = null;
    final static String seventhReservedText = null;
    final static String eighthReservedText = null;
    final static String ninthReservedText = null;
    final static String tenthReservedText = null;
    final static String eleventhReservedText = null;
    final static String parseTokenText = "Attestation token could not be parsed";
    final static String invalidNonceText = "Attestation nonce does not match";
    final static String invalidTimestampText = "Attestation timestamp out of range";
    final static String basicIntegrityText = "Basic integrity check failed";
    final static String ctsProfileText = "CTS profile does not match";
    final static String nullResultText = "Attestation returned no result";
    final static String noLeafCertText = "No leaf certificate";
    final static String unexpectedSubjectText = "Unexpected certificate subject";
    final static String wrongLeafHostText = "Leaf certificate names another host";
    final static String userAddedCertText = "Certificate chain ends in a user-added certificate";
    final static String invalidPublicKeyText = "Attestation key does not match";
    final static String[] availabilityNames = {"SUCCESS", "SERVICE_MISSING", "SERVICE_VERSION_UPDATE_REQUIRED", "SERVICE_DISABLED", "SIGN_IN_REQUIRED", "INVALID_ACCOUNT", "RESOLUTION_REQUIRED", "NETWORK_ERROR", "INTERNAL_ERROR", "SERVICE_INVALID"};
    private String message;
    private int code;

    StatusCode( int code ) {
        this.code = code;
        // The bounds check keeps out-of-range codes such as -1 or 25 from throwing; their message
        // stays null.
        if( code >= 0 && code < codeNames.length ) {
            message = codeNames[code];
        }
    }

    StatusCode( int code,
                String message ) {
        this.code = code;
        this.message = message;
    }

    StatusCode( int code,
                Exception x ) {
        this.code = code;
        // A null exception gives a null message, which toString prints as empty text.
        this.message = x == null ? null : x.getMessage();
    }

    StatusCode( int code,
                String text,
                Exception x ) {
        this.code = code;
        this.message = text;
    }

    /**
     * Get a friendly status message.
     *
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // A null message prints as empty text, so code 7 with no message becomes " (7)"; the
        // default locale decides how the digits of the code are written.
        return String.format( Locale.getDefault(),
                "%s (%d)",
                message == null
                        ? ""
                        : message,
                code );
    }

    public int getCode() {
        return code;
    }

    public boolean isRecognized() {
        // Any code of 100 or more passes even if it is not in the set, so 150 is recognized and 99
        // is not.
        return recognizedCodes.contains(code) || code >= 100;
    }

    /**
     * Determine whether the operation was a success.
     *
     * @return Returns true when status code indicates a success.
     * @see #getCode()
     */
    public boolean isSuccess() {
        // Zero is not in the recognized set and is below 100, so a successful status reports false
        // from isRecognized.
        return code == 0;
    }
}
