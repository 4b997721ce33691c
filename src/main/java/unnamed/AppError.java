/*
 * Error type that only hands its message string to BaseError.
 */
package unnamed;

public final class AppError extends BaseError {
    public AppError(String str) {
        super(str);
    }
}
