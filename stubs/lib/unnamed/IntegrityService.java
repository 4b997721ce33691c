/*
 * Stand-in for Play Integrity's handle on its bound service (Play Integrity is not served): it
 * carries the name of the service it stands for, which is all SwitchHelper gives it.
 */
package unnamed;

public final class IntegrityService {
    public final String name;

    public IntegrityService(String name) {
        this.name = name;
    }
}
