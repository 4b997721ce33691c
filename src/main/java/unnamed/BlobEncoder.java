/*
 * Serializes an EncryptedBlob through the encoder context as two named fields, the clear blob
 * first and then the encrypted blob, using one shared stateless instance.
 */
package unnamed;

import java.io.IOException;

public final class BlobEncoder implements ObjectEncoder<EncryptedBlob> {

  public static final BlobEncoder INSTANCE = new BlobEncoder();
  public static final FieldDescriptor clearBlobDescriptor =
      FieldDescriptor.of("clearBlob");
  public static final FieldDescriptor encryptedBlobDescriptor =
      FieldDescriptor.of("encryptedBlob");

  @Override
  public final void encode(EncryptedBlob value, ObjectEncoderContext ctx) throws IOException {
    ctx.add(clearBlobDescriptor, value.getClearBlob());
    ctx.add(encryptedBlobDescriptor, value.getEncryptedBlob());
  }
}
