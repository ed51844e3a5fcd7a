// Stand-in for the iFlytek cloud speech SDK (com.iflytek.cloud), which can't be reached here:
// no app id is checked, so creating the utility only hands back one.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
