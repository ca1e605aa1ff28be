package banner;

/** An item a banner can show: the address of its image. */
public interface BannerData {
    String getImageUrl();
}
