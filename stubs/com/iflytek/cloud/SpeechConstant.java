// Stand-in for the iFlytek cloud speech SDK (com.iflytek.cloud), which can't be reached here:
// the parameter keys that the app sets on its synthesizer.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String APPID = "appid";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String VOLUME = "volume";
    public static final String TYPE_CLOUD = "cloud";
}
