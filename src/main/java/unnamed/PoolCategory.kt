/*
 * Parcels keep the constant by name, so renaming a constant breaks reading parcels written under
 * the old name.
 */
package unnamed

/**
 * What a spinner picker lists; parcels store the constant by name.
 */
enum class PoolCategory {
    BANK,
    AFFILIATE_GROUP,
    BET_ONE_DATE,
    PRINTER,
}
