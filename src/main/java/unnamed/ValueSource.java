/*
 * Anything that can report an integer count.
 */
package unnamed;

public interface ValueSource {
    int getCount();
}
