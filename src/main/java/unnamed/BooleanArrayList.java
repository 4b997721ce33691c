/*
 * Random-access boolean list on the protobuf list base; its constructor is protected and the class
 * final, so only this package can create one.
 */
package unnamed;

import java.util.RandomAccess;

public final class BooleanArrayList extends ProtobufListBase<Boolean> implements RandomAccess, BooleanList {
    public final void add(boolean z) {
        throw null;
    }

    public final void removeAt(int i) {
        throw null;
    }

    protected BooleanArrayList() {
        super(false);
    }
}
