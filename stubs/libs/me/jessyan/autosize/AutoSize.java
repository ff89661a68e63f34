// Stand-in for the AndroidAutoSize library (me.jessyan.autosize.AutoSize): screens keep the device density.
package me.jessyan.autosize;

import android.app.Activity;

public class AutoSize {
    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
