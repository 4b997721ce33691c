/*
 * Serializes a session event into six named fields, timestamp, type, app, device, log and
 * rollouts, in that fixed order, through a single shared stateless instance.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder<CrashReport.Session.SessionEventData> {

  public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

  public static final FieldDescriptor timestampDescriptor =
      FieldDescriptor.of("timestamp");

  public static final FieldDescriptor typeDescriptor =
      FieldDescriptor.of("type");

  public static final FieldDescriptor appDescriptor =
      FieldDescriptor.of("app");

  public static final FieldDescriptor deviceDescriptor =
      FieldDescriptor.of("device");

  public static final FieldDescriptor logDescriptor =
      FieldDescriptor.of("log");

  public static final FieldDescriptor rolloutsDescriptor =
      FieldDescriptor.of("rollouts");

  @Override
  public final void encode(CrashReport.Session.SessionEventData all, ObjectEncoderContext ctx)
      throws IOException {
    // The field order follows these calls; a new field needs its own descriptor and a matching add
    // call here.
    ctx.add(timestampDescriptor, all.getTimestamp());
    ctx.add(typeDescriptor, all.getType());
    ctx.add(appDescriptor, all.getApp());
    ctx.add(deviceDescriptor, all.getDevice());
    ctx.add(logDescriptor, all.getLog());
    ctx.add(rolloutsDescriptor, all.getRollouts());
  }
}
