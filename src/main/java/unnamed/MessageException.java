/*
 * An AppException that carries only the message given to its constructor.
 */
package unnamed;

public final class MessageException extends AppException {
    public MessageException(String message) {
        super(message);
    }
}
