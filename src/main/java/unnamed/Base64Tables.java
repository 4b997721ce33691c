package unnamed;

public final class Base64Tables {

    /**
     * Bytes of the standard Base64 alphabet, in index order 0 to 63.
     */
    public static final byte[] BASE64;

    static {
        ByteData defaultValue = ByteData.DEFAULT;
        // encodeUtf8 is reached through a null-typed receiver, as in the compiled class
        BASE64 = ((ByteData.Companion) null).encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        // the URL-safe alphabet is encoded but its result is not kept
        ((ByteData.Companion) null).encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
