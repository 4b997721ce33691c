/*
 * Encoder that writes a crash-report Session as twelve named fields in a fixed order. The string
 * identifier is turned into bytes using the report charset. The nested app, user, os, device and
 * events values are handed to the encoder context to encode through their own encoders. Primitive
 * values use the typed overloads addLong, addBoolean and addInt; everything else goes through the
 * generic add.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder instance = new SessionEncoder();
    /**
     * These descriptors are built from a name alone and carry no ProtoField tag, unlike the ones
     * in CacheStatsEncoder.
     */
    public static final FieldDescriptor generator = FieldDescriptor.of("generator");
    public static final FieldDescriptor identifier = FieldDescriptor.of("identifier");
    public static final FieldDescriptor appQualitySessionId = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor startedAt = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor endedAt = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor crashed = FieldDescriptor.of("crashed");
    public static final FieldDescriptor app = FieldDescriptor.of("app");
    public static final FieldDescriptor user = FieldDescriptor.of("user");
    public static final FieldDescriptor os = FieldDescriptor.of("os");
    public static final FieldDescriptor device = FieldDescriptor.of("device");
    public static final FieldDescriptor events = FieldDescriptor.of("events");
    public static final FieldDescriptor generatorType = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        CrashlyticsReport.Session session = (CrashlyticsReport.Session) value;
        DataEncoder objectEncoderContext = (DataEncoder) context;
        objectEncoderContext.add(generator, session.getGenerator());
        // The identifier is written as a byte array encoded with CrashlyticsReport.CHARSET, not as
        // a string.
        byte[] bytes = session.getIdentifier().getBytes(CrashlyticsReport.CHARSET);
        objectEncoderContext.add(identifier, bytes);
        objectEncoderContext.add(appQualitySessionId, session.getAppQualitySessionId());
        // startedAt goes through addLong, while endedAt, written next, goes through the generic
        // add.
        objectEncoderContext.addLong(startedAt, session.getStartedAt());
        objectEncoderContext.add(endedAt, session.getEndedAt());
        objectEncoderContext.addBoolean(crashed, session.isCrashed());
        objectEncoderContext.add(app, session.getApp());
        objectEncoderContext.add(user, session.getUser());
        objectEncoderContext.add(os, session.getOs());
        objectEncoderContext.add(device, session.getDevice());
        objectEncoderContext.add(events, session.getEvents());
        objectEncoderContext.addInt(generatorType, session.getGeneratorType());
    }
}
