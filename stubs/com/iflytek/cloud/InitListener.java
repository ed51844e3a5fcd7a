// Stand-in for the iFlytek cloud speech SDK (com.iflytek.cloud), which can't be reached here.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
