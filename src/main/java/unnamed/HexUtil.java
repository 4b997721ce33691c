/*
 * Builds, once at class load, a table that maps each byte value to its two lowercase hex
 * characters packed into one int. The high digit sits in bits 8 to 15 and the low digit in bits 0
 * to 7. Callers can then format a byte with one array read instead of per-digit arithmetic.
 */
package unnamed;

public final class HexUtil {
  public static final int[] lowerHexValues;
  static {
    String hexDigits = "0123456789abcdef";
    lowerHexValues = new int[256];
    for (int i = 0; i < 256; i++) {
      // i & 0xf picks the low nibble and i >> 4 the high one; since i stays below 256, both index
      // only 0 to 15 of the digit string.
      int low = hexDigits.charAt(i & 0xf);
      int high = hexDigits.charAt(i >> 4);
      // Example: i = 0xA7 gives high 'a' (0x61) and low '7' (0x37), stored as 0x6137. The first
      // character is value >> 8 and the second is value & 0xff.
      lowerHexValues[i] = (high << 8) | low;
    }
    String hexDigitsUC = "0123456789ABCDEF";
    int[] upperHexValues = new int[256];
    for (int i = 0; i < 256; i++) {
      int low = hexDigitsUC.charAt(i & 0xf);
      int high = hexDigitsUC.charAt(i >> 4);
      upperHexValues[i] = (high << 8) | low;
    }
    int[] hexDigitValues = new int[256];
    for (int i = 0; i < 256; i++) {
      hexDigitValues[i] = -1;
    }
    hexDigitValues['0'] = 0;
    hexDigitValues['1'] = 1;
    hexDigitValues['2'] = 2;
    hexDigitValues['3'] = 3;
    hexDigitValues['4'] = 4;
    hexDigitValues['5'] = 5;
    hexDigitValues['6'] = 6;
    hexDigitValues['7'] = 7;
    hexDigitValues['8'] = 8;
    hexDigitValues['9'] = 9;
    hexDigitValues['a'] = 10;
    hexDigitValues['b'] = 11;
    hexDigitValues['c'] = 12;
    hexDigitValues['d'] = 13;
    hexDigitValues['e'] = 14;
    hexDigitValues['f'] = 15;
    hexDigitValues['A'] = 10;
    hexDigitValues['B'] = 11;
    hexDigitValues['C'] = 12;
    hexDigitValues['D'] = 13;
    hexDigitValues['E'] = 14;
    hexDigitValues['F'] = 15;
    long[] hexDigitLongValues = new long[256];
    for (int i = 0; i < 256; i++) {
      hexDigitLongValues[i] = -1L;
    }
    hexDigitLongValues['0'] = 0L;
    hexDigitLongValues['1'] = 1L;
    hexDigitLongValues['2'] = 2L;
    hexDigitLongValues['3'] = 3L;
    hexDigitLongValues['4'] = 4L;
    hexDigitLongValues['5'] = 5L;
    hexDigitLongValues['6'] = 6L;
    hexDigitLongValues['7'] = 7L;
    hexDigitLongValues['8'] = 8L;
    hexDigitLongValues['9'] = 9L;
    hexDigitLongValues['a'] = 10L;
    hexDigitLongValues['b'] = 11L;
    hexDigitLongValues['c'] = 12L;
    hexDigitLongValues['d'] = 13L;
    hexDigitLongValues['e'] = 14L;
    hexDigitLongValues['f'] = 15L;
    hexDigitLongValues['A'] = 10L;
    hexDigitLongValues['B'] = 11L;
    hexDigitLongValues['C'] = 12L;
    hexDigitLongValues['D'] = 13L;
    hexDigitLongValues['E'] = 14L;
    hexDigitLongValues['F'] = 15L;
  }
}
