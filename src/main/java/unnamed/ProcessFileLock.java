/*
 * One class whose two untyped slots, primary and secondary, serve several unrelated roles
 * depending on how an instance is built: a cross-process file lock (channel and FileLock), a
 * Fresco drawable loader (Resources and a fallback loader), a Glide encoder (BitmapPool and
 * BitmapEncoder), and a dialog listener (BetOneConfirmationActivity and an Integer index). Each
 * method casts the slots to the types its own role needs. Calling a method on an instance built
 * for another role therefore throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity;
import com.facebook.drawee.drawable.OrientedDrawable;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.systrace.FrescoSystrace;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProcessFileLock implements ImageLoadListener, ResourceEncoder {
    public final Object primary;
    public final Object secondary;

    /**
     * Fills both slots with AtomicInteger counters; none of the methods here cast a slot to that
     * type.
     */
    public ProcessFileLock() {
        this.primary = new AtomicInteger();
        this.secondary = new AtomicInteger();
    }

    public ProcessFileLock(Object key, Object lock) {
        this.primary = key;
        this.secondary = lock;
    }

    /**
     * Opens or creates generatefid.lock in the app's files directory and takes an exclusive lock
     * on it, returning a holder with the channel as primary and the lock as secondary. On
     * IOException, Error or OverlappingFileLockException it logs, cleans up and returns null.
     * Callers must call releaseLock on the returned instance when they are done.
     */
    @Nullable
    public static ProcessFileLock acquireLock(Context context) {
        File lockFile = null;
        FileChannel channel = null;
        FileLock lock = null;

        try {
            lockFile = new File(context.getFilesDir(), "generatefid.lock");
            // Mode "rw" creates the lock file if it does not exist.
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // Blocks until no other process holds the lock; if this process already holds a lock
            // on the file, OverlappingFileLockException is thrown instead.
            lock = channel.lock();

            return new ProcessFileLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ioExcpetion) {
                //ignore
            }
        }
        // A channel that opened but failed to lock is closed here so the file handle is not kept.
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ioException) {
                //ignore
            }
        }
        return null;
    }

    /**
     * Static bitmaps become a BitmapDrawable built with the Resources in primary. Any other image
     * is handed to the ProcessFileLock in secondary, which repeats the same test, so the instances
     * form a chain that ends in null when no link handles the image.
     */
    public Drawable loadDrawable(CloseableImage source) {
        ProcessFileLock code = (ProcessFileLock) this.secondary;

        try {
            FrescoSystrace.isTracing();
            if (source instanceof CloseableStaticBitmap) {
                CloseableStaticBitmap animatedSource = (CloseableStaticBitmap) source;
                Drawable bitmapDrawable = new BitmapDrawable((Resources) this.primary, animatedSource.getUnderlyingBitmap());

                // A rotation of 0 or -1 together with an EXIF orientation of 1 or 0 is returned
                // unwrapped; anything else, such as rotation 90, is wrapped in an
                // OrientedDrawable.
                if ((animatedSource.getRotationAngle() == 0 || animatedSource.getRotationAngle() == -1)
                        && (animatedSource.getExifOrientation() == 1 || animatedSource.getExifOrientation() == 0)) {
                    return bitmapDrawable;
                }
                return new OrientedDrawable(bitmapDrawable, animatedSource.getRotationAngle(), animatedSource.getExifOrientation());
            } else if (code == null) {
                return null;
            }
            return code.loadDrawable(source);
        } finally {
            FrescoSystrace.isTracing();
        }
    }

    @Override
    public boolean encode(Object resource, File file, Options options) {
        Resource resource2 = (Resource) resource;

        return ((BitmapEncoder) this.secondary).encode(
                new BitmapResource(((BitmapDrawable) resource2.get()).getBitmap(), (BitmapPool) this.primary),
                file,
                options
        );
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        // TRANSFORMED tells Glide to cache the resource after its transformations have been
        // applied.
        return EncodeStrategy.TRANSFORMED;
    }

    /**
     * Valid only on instances returned by acquireLock: the lock is released first and then the
     * channel is closed, and an IOException is logged rather than thrown.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Emits the Integer index held in secondary on the activity's index-cleared subject; the
     * negative click does nothing.
     */
    @Override
    public void onPositiveClick() {
        ((BetOneConfirmationActivity) this.primary).getIndexClearedSubject().onNext((Integer) this.secondary);
    }

    @Override
    public void onNegativeClick() {
    }
}
