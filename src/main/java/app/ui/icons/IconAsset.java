package app.ui.icons;

import sahilkhan.photoframes.photoeditor.bodybuilding.R;

/**
 * The icons, each a drawable resource.
 */
public enum IconAsset {
    SOUND_ON(R.drawable.ic_sound_on),
    SOUND_OFF(R.drawable.ic_sound_off);

    public final int drawableId;

    IconAsset(int drawableId) {
        this.drawableId = drawableId;
    }
}
