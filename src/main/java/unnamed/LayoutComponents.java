package unnamed;

/**
 * Gives access to a screen's navigator and its view binding.
 */
public interface LayoutComponents {
    AppNavigator getNavigator();
    ScreenBinding getBinding();
}
