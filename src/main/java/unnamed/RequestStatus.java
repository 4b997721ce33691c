/*
 * Nine fixed status values; ordinal() follows the listed order, with PENDING as 0 and REJECTED as
 * 8.
 */
package unnamed;

public enum RequestStatus {
    PENDING,
    ACTIVE,
    INACTIVE,
    LOSS,
    WIN,
    REMOVED,
    APPROVED,
    FAILED,
    REJECTED
}
