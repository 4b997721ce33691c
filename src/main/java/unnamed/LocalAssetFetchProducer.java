/*
 * Reads an image from the app's assets. The asset path is the URI path with its first character
 * removed. The code opens a stream on the asset, then tries to learn the asset's length through a
 * file descriptor, and passes the stream and that length to the inherited decodeStream; when the
 * length can't be found it stays -1.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/** Fetch producer that reads images from local assets. */
public final class LocalAssetFetchProducer extends BaseNetworkFetchProducer {
  public final AssetManager assetManager;

  public static final class Companion {}

  public LocalAssetFetchProducer(
      Executor executor, ExecutorProvider memoryChunkPool, AssetManager assetManager) {
    super(executor, memoryChunkPool);
    this.assetManager = assetManager;
  }

  @Override
  public final ImageSource decodeInternal(ProducerContext producerContext) throws IOException {
    Uri uri = producerContext.uri;
    String substring = uri.getPath();
    // For example "/images/a.png" becomes "images/a.png"; an empty path makes substring(1) throw
    // StringIndexOutOfBoundsException.
    substring = substring.substring(1);
    AssetManager assetManager = this.assetManager;
    // Mode 2 is AssetManager.ACCESS_STREAMING.
    InputStream decodeStream = assetManager.open(substring, 2);
    int length = -1;
    try {
      AssetFileDescriptor assetFileDescriptor = null;
      try {
        String substring2 = uri.getPath();
        String substring3 = substring2.substring(1);
        // openFd throws IOException for assets stored compressed; that is caught below and length
        // stays -1.
        assetFileDescriptor = assetManager.openFd(substring3);
        // The length is cast to int, keeping only its low 32 bits.
        length = (int) assetFileDescriptor.getLength();
        assetFileDescriptor.close();
      } catch (IOException e) {
        if (assetFileDescriptor != null) {
          assetFileDescriptor.close();
        }
      } catch (Throwable th) {
        if (assetFileDescriptor != null) {
          try {
            assetFileDescriptor.close();
          } catch (IOException e2) {
          }
        }
        // Any other throwable is rethrown after the descriptor is closed.
        throw th;
      }
    } catch (IOException e3) {
    }
    return decodeStream(decodeStream, length);
  }

  @Override
  public final String getProducerName() {
    return "LocalAssetFetchProducer";
  }
}
