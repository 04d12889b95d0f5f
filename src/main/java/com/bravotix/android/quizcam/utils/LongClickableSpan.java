/*
 * Adds a long-press callback for subclasses to implement beside ClickableSpan's click.
 */
package com.bravotix.android.quizcam.utils;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class LongClickableSpan extends ClickableSpan {
    public abstract void onLongClick(View widget);
}
