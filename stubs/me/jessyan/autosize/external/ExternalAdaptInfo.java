// Stand-in for AndroidAutoSize's me.jessyan.autosize.external.ExternalAdaptInfo: how one activity
// is adapted (by width or height, and to which size in dp; 0 = the global design size).
package me.jessyan.autosize.external;

public class ExternalAdaptInfo {
    /**
     * No setters here; the library's class lets both change.
     */
    private final boolean isBaseOnWidth;
    private final float sizeInDp;

    public ExternalAdaptInfo(boolean isBaseOnWidth, float sizeInDp) {
        this.isBaseOnWidth = isBaseOnWidth;
        this.sizeInDp = sizeInDp;
    }

    public boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    public float getSizeInDp() {
        return sizeInDp;
    }
}
