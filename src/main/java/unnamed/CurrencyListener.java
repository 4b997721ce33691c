/*
 * The callback carries no value; it only signals that the choice changed.
 */
package unnamed;

/**
 * Told when the chosen currency has changed (EventLoggerHolder, for the currency screen).
 */
public interface CurrencyListener {
    void notifyCurrencyChanged();
}
