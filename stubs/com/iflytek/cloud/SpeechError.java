// Stand-in for the iFlytek cloud speech SDK (com.iflytek.cloud), which can't be reached here:
// the error a synthesis ends with; the stand-in's synthesis ends without one (null).
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
