/*
 * Decodes bitmaps from a ParcelFileDescriptor by passing it to the downsampler, together with the
 * downsampler's own d and c fields. handles declines files over 536,870,912 bytes (512 MiB) on
 * HUAWEI and HONOR devices. It also declines every input when the build fingerprint is
 * "robolectric".
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileDescriptorBitmapDecoder implements ResourceDecoder {
    public final Downsampler downsampler;

    public FileDescriptorBitmapDecoder(Downsampler downsampler) {
        this.downsampler = downsampler;
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        String str = Build.MANUFACTURER;
        // Example: a 600,000,000-byte file on a HONOR device is declined, while the same file on
        // any other maker's device passes this check.
        if (("HUAWEI".equalsIgnoreCase(str) || "HONOR".equalsIgnoreCase(str)) && parcelFileDescriptor.getStatSize() > 536870912L) {
            return false;
        }
        return !"robolectric".equals(Build.FINGERPRINT);
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        return this.downsampler.a(new fe1.c(parcelFileDescriptor, this.downsampler.d, this.downsampler.c), i, i2, options, Downsampler.j);
    }
}
