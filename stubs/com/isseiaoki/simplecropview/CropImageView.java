/*
 * Stand-in for SimpleCropView's CropImageView, which no registry here serves: an ImageView whose
 * crop frame is fixed to the largest centred square of the shown bitmap.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The shown bitmap cut to the frame
    public Bitmap getCroppedBitmap() {
        Bitmap shown = ((BitmapDrawable) getDrawable()).getBitmap();
        int side = Math.min(shown.getWidth(), shown.getHeight());
        // For a 90x60 bitmap, side is 60 and the cut starts at (15, 0). In SimpleCropView the
        // frame can be moved by touch, but here it never moves.
        return Bitmap.createBitmap(shown, (shown.getWidth() - side) / 2, (shown.getHeight() - side) / 2, side, side);
    }
}
