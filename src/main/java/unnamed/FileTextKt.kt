/*
 * Reads and writes a whole file as text in a given charset, UTF-8 by default. writeText opens the
 * file, which truncates it, and hands the string to writeChunked. That function encodes short
 * strings in one go and longer ones chunk by chunk through a single CharsetEncoder.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import kotlin.math.ceil

public fun File.readText(charset: Charset = kotlin.text.Charsets.UTF_8): String =
  InputStreamReader(this.inputStream(), charset).use { it.readText() }

public fun File.writeText(text: String, charset: Charset = kotlin.text.Charsets.UTF_8): Unit =
  FileOutputStream(this).use { it.writeChunked(text, charset) }

fun FileOutputStream.writeChunked(string: String, charset: Charset) {
  // Strings shorter than twice DEFAULT_BUFFER_SIZE chars are encoded at once; the encoder below is
  // built only for longer text.
  if (string.length < 2 * DEFAULT_BUFFER_SIZE) {
    write(string.toByteArray(charset))
    return
  }

  val inputSize = DEFAULT_BUFFER_SIZE
  var bufferSize = 0

  val encoder = charset.newEncoder()
      .onMalformedInput(CodingErrorAction.REPLACE)
      .onUnmappableCharacter(CodingErrorAction.REPLACE)

  val input = CharBuffer.allocate(inputSize)
  bufferSize += inputSize
  // The output buffer fits the worst case for a full input chunk: inputSize ×
  // ceil(maxBytesPerChar), which is three bytes per char for UTF-8.
  bufferSize *= ceil(encoder.maxBytesPerChar()).toInt()
  val output = ByteBuffer.allocate(bufferSize)

  var countInput = 0
  var countOutput = 0

  while (countInput < string.length) {
    // Copy remaining amount of characters from string to `input` buffer
    val count = minOf(inputSize - countOutput, string.length - countInput)
    string.toCharArray(input.array(), countOutput, countInput, countInput + count)
    input.limit(countOutput + count)

    countInput += count

    val isLast = countInput == string.length
    val result = encoder.encode(input, output, isLast)
    // Each chunk must end in underflow; an overflow would make check throw IllegalStateException.
    check(result.isUnderflow)

    write(output.array(), 0 , output.position())

    // Copy the remaining character in `input` buffer to its beginning
    if (input.position() != input.limit())
      // A char the encoder left unread, such as a high surrogate at the end of the chunk, is moved
      // to index 0 so it is encoded with the next chunk.
      input.put(0, input.get()).also { countOutput = 1 }
    else
      countOutput = 0

    input.clear()
    output.clear()
  }
}
