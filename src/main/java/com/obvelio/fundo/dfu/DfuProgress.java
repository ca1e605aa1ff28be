package com.obvelio.fundo.dfu;

/**
 * Progress of a DFU over its images (parts): the protocols report state, images and bytes; the
 * service hears it as a percentage of all images.
 */
public class DfuProgress {
    private final DfuBaseService service;
    private int imageSize;
    private int part = 1;
    private int totalParts = 1;
    private int bytes;
    private int doneBefore;
    private int total;
    private int lastPercent = -1;
    private long timeout;
    private String address;

    DfuProgress(DfuBaseService service) {
        this.service = service;
    }

    /**
     * The first image's size and the number of images.
     */
    public void init(int imageSize, int part, int totalParts) {
        this.imageSize = imageSize;
        this.part = part;
        this.totalParts = totalParts;
        this.bytes = 0;
        this.doneBefore = 0;
        this.total = imageSize;
    }

    /**
     * Moves on to image part (1-based) of size bytes.
     */
    public void startImage(int size, int part) {
        doneBefore += imageSize;
        total += size;
        this.imageSize = size;
        this.part = part;
        this.bytes = 0;
        report();
    }

    public void setPart(int size, int part) {
        startImage(size, part);
    }

    public void addBytes(int n) {
        setBytesSent(bytes + n);
    }

    public void setBytesSent(int sent) {
        bytes = Math.min(sent, imageSize);
        report();
    }

    /**
     * Progress of the current image in units of getMax().
     */
    public void setProgress(int progress) {
        setBytesSent((int) ((long) imageSize * progress / getMax()));
    }

    public int getMax() {
        return 1000;
    }

    public void setState(int state) {
        service.notifyState(state);
    }

    public void setStage(int state) {
        setState(state);
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceAddress(String address) {
        setAddress(address);
    }

    /**
     * 0-based index of the current image.
     */
    public int getImageIndex() {
        return part - 1;
    }

    public int getCurrentPart() {
        return part;
    }

    public boolean isLastPart() {
        return part >= totalParts;
    }

    public int getTotalSize() {
        return imageSize;
    }

    public int getImageSizeInBytes() {
        return imageSize;
    }

    private void report() {
        if (total <= 0) {
            return;
        }
        int percent = (int) (100L * (doneBefore + bytes) / Math.max(total, 1));
        if (totalParts > part) {
            percent = percent * part / totalParts;
        }
        if (percent != lastPercent) {
            lastPercent = percent;
            service.notifyProgress(percent);
        }
    }
}
