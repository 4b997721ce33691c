package unnamed;

/**
 * Glide options are identified by these key strings. Animation stays enabled by default.
 */
public final class GifOptions {
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.create(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
