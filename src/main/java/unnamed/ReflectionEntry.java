/*
 * Passes all five constructor arguments unchanged to MemberReference.
 */
package unnamed;

public final class ReflectionEntry extends MemberReference {
    public ReflectionEntry(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
