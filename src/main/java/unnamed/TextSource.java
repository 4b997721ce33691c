/*
 * Declares two text accessors, primary and secondary, for subclasses to supply.
 */
package unnamed;

public abstract class TextSource {

    public abstract String getPrimaryText();

    public abstract String getSecondaryText();

}
