/*
 * Serializes a session event with its event type always written as SESSION_START, followed by its
 * session data and its application info.
 */
package unnamed;

import java.io.IOException;

public final class SessionStartEncoder implements ObjectEncoder<SessionEvent> {

  public static final SessionStartEncoder INSTANCE = new SessionStartEncoder();
  public static final FieldDescriptor eventTypeDescriptor =
      FieldDescriptor.of("eventType");
  public static final FieldDescriptor sessionDataDescriptor =
      FieldDescriptor.of("sessionData");
  public static final FieldDescriptor applicationInfoDescriptor =
      FieldDescriptor.of("applicationInfo");

  @Override
  public final void encode(SessionEvent value, ObjectEncoderContext ctx) throws IOException {
    // The type comes from a constant rather than from the value being encoded.
    ctx.add(eventTypeDescriptor, EventType.SESSION_START);
    ctx.add(sessionDataDescriptor, value.sessionData);
    ctx.add(applicationInfoDescriptor, value.applicationInfo);
  }
}
