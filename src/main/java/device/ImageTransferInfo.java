/*
 * Immutable result of an image transfer step: category, version and success flag, plus optional
 * offset, compression and window settings.
 */
package device;

public class ImageTransferInfo {

    public final int category;
    public final int version;
    public final boolean success;
    /**
     * The boxed fields may be null, and toString then prints "null" for each of them.
     */
    public final Long offset;
    public final Integer compressMode;
    public final Integer compressBlockSize;
    public final Integer windowSize;

    public ImageTransferInfo(int category, int version, boolean success, Long offset, Integer compressMode,
                             Integer compressBlockSize, Integer windowSize) {
        this.category = category;
        this.version = version;
        this.success = success;
        this.offset = offset;
        this.compressMode = compressMode;
        this.compressBlockSize = compressBlockSize;
        this.windowSize = windowSize;
    }

    @Override
    public String toString() {
        return "category=" + category + " version=" + version + " success=" + success + " offset=" + offset +
                " compressMode=" + compressMode + " compressBlockSize=" + compressBlockSize +
                " windowSize=" + windowSize;
    }
}
