/*
 * Plain frame layout with only the constructor used when inflating from XML; it adds no behaviour
 * of its own.
 */
package com.weltalor.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The editor's floating main button, which opens and closes the circular menu.
 */
public class CadooAnimationButton1 extends FrameLayout {

    public CadooAnimationButton1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
