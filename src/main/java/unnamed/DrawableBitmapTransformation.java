/*
 * Applies a bitmap transformation to a drawable resource. It wraps a value from the drawable,
 * together with Glide's bitmap pool, as a bitmap resource, transforms that, and passes the result
 * back into the drawable. The same resource object is then returned. equals, hashCode and the disk
 * cache key all delegate to the wrapped transformation, so wrappers around equal transformations
 * share cache entries.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements Transformation<w61> {
    public final Transformation<Bitmap> bitmapTransformation;

    public DrawableBitmapTransformation(Transformation<Bitmap> transformation) {
        ReferralKeys.checkNotNull(transformation, "Argument must not be null");
        this.bitmapTransformation = transformation;
    }

    @Override
    public final Resource<w61> transform(Context context, Resource<w61> resource, int i, int i2) {
        w61 drawable = resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).a;
        ts bitmapResource = new ts(bitmapPool, drawable.a.a.l);
        Resource<Bitmap> transform = this.bitmapTransformation.transform(context, bitmapResource, i, i2);
        // c() is called on the temporary wrapper only when transform returned a different
        // resource, never on the one being used as the result.
        if (bitmapResource != transform) {
            bitmapResource.c();
        }
        drawable.a.a.c(this.bitmapTransformation, transform.get());
        // The input resource itself is returned; the transformed value was handed to it on the
        // line above.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DrawableBitmapTransformation)) {
            return false;
        }
        return this.bitmapTransformation.equals(((DrawableBitmapTransformation) obj).bitmapTransformation);
    }

    @Override
    public final int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
