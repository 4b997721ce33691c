/*
 * Exception type that only hands its message string to BaseException.
 */
package unnamed;

public final class AppException extends BaseException {
    public AppException(String str) {
        super(str);
    }
}
