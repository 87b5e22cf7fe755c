/*
 * Sticker view that turns fit on in its constructor, so every sticker is scaled to fit the view
 * when it is first placed.
 */
package com.weltalor.StickerView1;

import android.content.Context;
import android.util.AttributeSet;

import com.weltalor.StickerView.StinnuStickerView;

/**
 * The sticker view of the photo: its stickers are scaled to fit it.
 */
public class Stinnu1StickerView1 extends StinnuStickerView {

    public Stinnu1StickerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        fit = true;
    }
}
