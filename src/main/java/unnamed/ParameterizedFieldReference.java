/*
 * Function reference base with two constructors: one with no bound receiver, which passes the
 * NoReceiver marker, and one that takes an explicit receiver object.
 */
package unnamed;

public class ParameterizedFieldReference extends FunctionReferenceBase {

    public ParameterizedFieldReference(int i, Class cls, String str, String str2, int i2) {
        super(i, CallableReferenceBase.NoReceiver.INSTANCE, cls, str, str2, i2);
    }

    public ParameterizedFieldReference(int i, Object ecls, Class cls, String str, String str2, int i2) {
        super(i, ecls, cls, str, str2, i2);
    }
}
