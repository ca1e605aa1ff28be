package device;

/**
 * What a watch takes as a dial background: size, color mode and the largest file.
 */
public class BackgroundCompatInfo {
    public final int width;
    public final int height;
    public final int colorMode;
    public final long maxSize;

    public BackgroundCompatInfo(int width, int height, int colorMode, long maxSize) {
        this.width = width;
        this.height = height;
        this.colorMode = colorMode;
        this.maxSize = maxSize;
    }

    @Override
    public String toString() {
        return width + "x" + height + " colorMode=" + colorMode + " maxSize=" + maxSize;
    }
}
