/*
 * Stand-in for an internal of an unidentified library (DeferredAction2 names it): one raw value of
 * a response holder's value map, before its converter turns it into the value handed on.
 */
package unnamed;

public interface ValueModel {
}
