// Stand-in for the iFlytek cloud speech SDK (com.iflytek.cloud), which can't be reached here.
// startSpeaking logs the text with the voice set, calls onSpeakBegin, and calls onCompleted(null)
// on the main thread after a time that grows with the text's length, as the cloud service would
// once the text is spoken; stopSpeaking cancels the pending completion. The app has one
// synthesizer: createSynthesizer hands out the same one each time, so a new text ends the one
// being spoken and stopSpeaking stops whatever is speaking.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String TAG = "SpeechSynthesizer";
    static final long MILLIS_PER_CHARACTER = 60;
    static final long MIN_MILLIS = 300;

    private final Map<String, String> parameters = new HashMap<String, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;
    private static SpeechSynthesizer synthesizer;

    /**
     * The context is ignored and onInit always gets 0, whereas the SDK reports a failure code when
     * init fails.
     */
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            listener.onInit(0);
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public int startSpeaking(String text, final SynthesizerListener listener) {
        stopSpeaking();
        Log.i(TAG, "speak [" + parameters.get(SpeechConstant.VOICE_NAME) + "] " + text);
        if (listener == null) {
            return 0;
        }
        listener.onSpeakBegin();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                listener.onCompleted(null);
            }
        };
        int length = text == null ? 0 : text.length();
        handler.postDelayed(pending, Math.max(MIN_MILLIS, length * MILLIS_PER_CHARACTER));
        return 0;
    }

    public void stopSpeaking() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
