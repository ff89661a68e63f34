/*
 * Gives the lib package a gallery save by passing the context, bitmap and file straight to the
 * login module's ImageUtils, which does the writing.
 */
package com.jalbedor.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class ImageUtils {

    /** Same as the login module's saveImageToGallery. */
    public static void saveImageToGallery(Context context, Bitmap bitmap, File file) {
        com.jalbedor.login.ui.utils.ImageUtils.saveImageToGallery(context, bitmap, file);
    }
}
