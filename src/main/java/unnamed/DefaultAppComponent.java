/*
 * Concrete AppComponent subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultAppComponent extends AppComponent {
}
