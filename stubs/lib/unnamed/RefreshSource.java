/*
 * Stand-in for an internal of an unidentified library (DeferredAction2 names it; nothing constructs
 * it): the source a response holder was refreshed from, which DeferredAction2 takes and drops.
 */
package unnamed;

public interface RefreshSource {
}
