/*
 * Each constant carries its picture's file name, set in the constructor.
 */
package app.ui.icons;

/**
 * The icons, each a picture that common.graphics.IconBitmaps holds.
 */
public enum IconAsset {
    SOUND_ON("sound_on.png"),
    SOUND_OFF("sound_off.png");

    public final String fileName;

    IconAsset(String fileName) {
        this.fileName = fileName;
    }
}
