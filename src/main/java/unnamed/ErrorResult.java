/*
 * Pairs an AuthResult with an optional exception that caused it; the one-argument constructor
 * leaves the cause null.
 */
package unnamed;

public class ErrorResult {
    private AuthResult result;
    private Exception cause;

    public ErrorResult(AuthResult authResult) {
        result = authResult;
    }

    public ErrorResult(AuthResult authResult, Exception cause) {
        this.cause = cause;
        result = authResult;
    }

    public Exception getCause(){
        return cause;
    }
    public AuthResult getError() {
        return result;
    }
}
