/*
 * Four approval outcomes, with a separate pending state awaiting a deposit.
 */
package unnamed;

public enum ApprovalStatus {
    APPROVED,
    REJECTED,
    PENDING,
    PENDING_DEPOSIT
}
