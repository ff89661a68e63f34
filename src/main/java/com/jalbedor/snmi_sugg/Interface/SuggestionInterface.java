package com.jalbedor.snmi_sugg.Interface;

import android.app.Activity;

/**
 * Told by SuggestionActivity how a feedback request ended; the feedback screen itself is handed in.
 */
public interface SuggestionInterface {

    void doReqSuccessed(Activity activity);

    void doReqFailed(Activity activity);
}
