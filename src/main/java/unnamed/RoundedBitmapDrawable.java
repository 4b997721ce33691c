/*
 * Draws a bitmap clipped to a rounded or circular path, with an optional border, by filling that
 * path with a BitmapShader. When none of circle, rounding or a border is set, or the bitmap is
 * null, drawing goes to the superclass, which got a BitmapDrawable of the same bitmap at
 * construction. Alpha and color filter changes go to both the superclass and the shader paint.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

/** Custom Drawable class that can draw bitmaps with rounded corners and/or as a circle. */
public final class RoundedBitmapDrawable extends RoundedCornerDrawable {

  public final Paint bitmapPaint = new Paint();
  public final Bitmap bitmap;
  /**
   * Remembers which bitmap the current shader was built from; draw rebuilds the shader when this
   * no longer points at the bitmap.
   */
  public WeakReference<Bitmap> cachedBitmapRef;
  public final Paint borderPaint = new Paint(1);

  public RectF bitmapRect = null;

  /**
   * When a paint is passed, its settings are copied into bitmapPaint, and anti-aliasing is then
   * set as the only flag.
   */
  public RoundedBitmapDrawable(Resources res, Bitmap bitmap, Paint borderPaint) {
    super(new BitmapDrawable(res, bitmap));
    this.bitmap = bitmap;
    if (borderPaint != null) {
      this.bitmapPaint.set(borderPaint);
    }
    this.bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    this.borderPaint.setStyle(Paint.Style.STROKE);
  }

  /** {@inheritDoc} */
  @Override
  public void updateTransform() {
    super.updateTransform();

    if (bitmapRect == null) {
      bitmapRect = new RectF();
    }
    // Reuses one RectF and maps rootBounds through the current transform into it, which gives the
    // bitmap's drawn area.
    transform.mapRect(bitmapRect, rootBounds);
  }

  @Override
  public void refreshState() {}

  @Override
  public void draw(Canvas canvas) {
      TraceSection.isTracing();
    boolean boundsDirty = isCircle;
    Bitmap localBitmap = bitmap;
    //noinspection ConstantConditions
    boolean shouldDraw = (boundsDirty || isRounded || borderWidth > 0) && localBitmap != null;
    if (!shouldDraw) {
      super.draw(canvas);
        TraceSection.isTracing();
      return;
    }

    // Transform and path are refreshed first, because the shader's local matrix is taken from the
    // transform below.
    updateTransform();
    updatePath();

      if (cachedBitmapRef == null || cachedBitmapRef.get() != bitmap) {
          cachedBitmapRef = new WeakReference<>(bitmap);
          if (bitmap != null) {
              //noinspection ConstantConditions
              Shader.TileMode tileMode = Shader.TileMode.CLAMP;
              bitmapPaint.setShader(
                      new BitmapShader(bitmap, tileMode, tileMode));
              shaderDirty = true;
          }
      }

      if (shaderDirty) {
          Shader shader = bitmapPaint.getShader();
          if (shader != null) {
              // The matrix is applied only once a shader exists; otherwise shaderDirty stays set
              // for a later draw.
              shader.setLocalMatrix(transform);
              shaderDirty = false;;
          }
      }
      bitmapPaint.setFilterBitmap(false);

      int restoreCount = canvas.save();
      canvas.concat(parentTransform);

    if (bitmapRect != null) {
      int count = canvas.save();
      // The clip limits the fill to the mapped bitmap area. It is restored before the border is
      // drawn, so the border is not clipped.
      canvas.clipRect(bitmapRect);
      canvas.drawPath(path, bitmapPaint);
      canvas.restoreToCount(count);
    } else {
      canvas.drawPath(path, bitmapPaint);
    }

    if (borderWidth > 0) {
      borderPaint.setStrokeWidth(borderWidth);
      // The border color's alpha is combined with the paint's current alpha.
      borderPaint.setColor(DrawableHelper.multiplyColorAlpha(borderColor, bitmapPaint.getAlpha()));
      canvas.drawPath(borderPath, borderPaint);
    }
      canvas.restoreToCount(restoreCount);
      TraceSection.isTracing();

  }

  @Override
  public void setAlpha(int alpha) {
    super.setAlpha(alpha);
    if (alpha != bitmapPaint.getAlpha()) {
      bitmapPaint.setAlpha(alpha);
      super.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    super.setColorFilter(cf);
    bitmapPaint.setColorFilter(cf);
  }

}
