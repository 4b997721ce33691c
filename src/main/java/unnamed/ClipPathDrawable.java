/*
 * Draws through the base class; when circular, clipEnabled or a positive cornerRadius is set, it
 * draws inside a clip to clipPath and restores the canvas afterward.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class ClipPathDrawable extends BaseClipDrawable {
   @Override
   public final void draw(Canvas canvas) {
      Tracing.mark();
      if (!this.circular && !this.clipEnabled && !(this.cornerRadius > 0.0F)) {
         super.draw(canvas);
         Tracing.mark();
      } else {
         this.updatePath();
         this.updateBounds();
         // Saving first lets restoreToCount drop only this clip.
         int saveCount = canvas.save();
         canvas.clipPath(this.clipPath);
         super.draw(canvas);
         canvas.restoreToCount(saveCount);
         Tracing.mark();
      }
   }

   public ClipPathDrawable(Drawable wrapped) {
      super(wrapped);
   }
}
