/*
 * Static pass-through that sets the given flags on a ContentInfo.Builder.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoBuilderHelper {
  public static void setFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }
}
