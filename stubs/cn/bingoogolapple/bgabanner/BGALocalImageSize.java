/*
 * Stand-in for bga-banner's BGALocalImageSize, written for this project: the registry serves
 * bga-banner only as 2.1.7, which lacks this class. The bounds within which BGABanner decodes a
 * local drawable.
 */
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;
    final int minWidth;
    final int minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, int minWidth, int minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
