/*
 * Encodes a crash report execution signal into three fields, its name, code and address, with the
 * address written as a long. The shared instance and the three field keys are built once, when the
 * class loads.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder implements FieldEncoder {
    public static final StackFrameEncoder instance = new StackFrameEncoder();

    public static final FieldKey nameKey = FieldKey.of("name");

    public static final FieldKey codeKey = FieldKey.of("code");

    public static final FieldKey addressKey = FieldKey.of("address");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        CrashReport.Session.Event.App.Execution.Signal signal = (CrashReport.Session.Event.App.Execution.Signal) obj;
        EncodingContext context = (EncodingContext) obj2;
        context.add(nameKey, signal.getName());
        context.add(codeKey, signal.getCode());
        context.addLong(addressKey, signal.getAddress());
    }
}
