/*
 * Four provider types; declaration order sets their ordinals 0 to 3.
 */
package unnamed;

public enum ProviderType
{
    MPTSBKW, GNL, H, E;

}
