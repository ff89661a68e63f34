package com.jalbedor.login.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Pictures of views, saved to the gallery.
 */
public class ImageUtils {

    /** The view drawn on a background of the given colour. */
    public static Bitmap view2Bitmap(View view, int bgColor) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        view.draw(canvas);
        return bitmap;
    }

    /** A copy with corners rounded by radius pixels. */
    public static Bitmap bitmapRadius(Bitmap bitmap, int a, int radius, boolean recycle) {
        return com.blankj.utilcode.util.ImageUtils.toRoundCorner(bitmap, radius, recycle);
    }

    /** Writes the bitmap to file as PNG and adds it to the system gallery. */
    public static void saveImageToGallery(Context context, Bitmap bitmap, File file) {
        if (bitmap != null && com.blankj.utilcode.util.ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, file.getName(), null);
        }
    }
}
