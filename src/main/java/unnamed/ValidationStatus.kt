/*
 * The outcomes of a field check; ValidationUtils.isAllValid accepts only SUCCESS.
 */
package unnamed

/**
 * State of an input check; only ERROR shows a message.
 */
enum class ValidationStatus {
    SUCCESS,
    ERROR,
    NONE
}
