/*
 * Crash-report file item pairing a file name with its raw bytes. Equality and hashing cover both
 * fields, and toString prints the bytes as a list.
 */
package unnamed;

import java.util.Arrays;

public final class FileEntry extends CrashlyticsReport.Files.Item {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final byte[] getContents() {
        return this.contents;
    }

    @Override
    public final String getFilename() {
        return this.filename;
    }

    /**
     * Accepts any Files.Item and compares names first, then contents byte by byte. For another
     * FileEntry it reads the array directly instead of calling getContents.
     */
    @Override
    public final boolean equals(Object obj) {
        byte[] otherContents;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CrashlyticsReport.Files.Item)) {
            return false;
        }
        CrashlyticsReport.Files.Item other = (CrashlyticsReport.Files.Item) obj;
        if (this.filename.equals(other.getFilename())) {
            if (other instanceof FileEntry) {
                otherContents = ((FileEntry) other).contents;
            } else {
                otherContents = other.getContents();
            }
            if (Arrays.equals(this.contents, otherContents)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a name hash h and a contents hash c, the result is c ^ ((h ^ 1000003) * 1000003),
        // with int overflow wrapping. Both parts come from the fields that equals compares, so
        // equal entries hash equally.
        return Arrays.hashCode(this.contents) ^ ((this.filename.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        // For example, name a.txt with bytes 1 and 2 renders as File{filename=a.txt, contents=[1,
        // 2]}.
        String name = this.filename;
        String arrays = Arrays.toString(this.contents);
        StringBuilder sb = new StringBuilder("File{filename=");
        sb.append(name);
        sb.append(", contents=");
        sb.append(arrays);
        sb.append("}");
        return sb.toString();
    }
}
