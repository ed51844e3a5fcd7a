/*
 * Shows a yes-or-no dialog on the given Activity. When the download button is pressed, it opens
 * DOWNLOAD_URL with an ACTION_VIEW intent started from that Activity.
 */
package cyderex.broono.oo.utils.voice.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Offers the offline voice component: asks in a dialog and, on yes, opens its download page.
 */
public class ApkInstaller {
    // 离线语音组件的下载页
    public static final String DOWNLOAD_URL = "https://www.xfyun.cn/";
    private Activity mActivity;

    public ApkInstaller(Activity activity) {
        mActivity = activity;
    }

    public void install() {
        // The dialog is built on mActivity, which must still be showing; the cancel button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(mActivity)
                .setTitle("本地发音")
                .setMessage("本地发音需要离线语音组件，是否前往下载？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 用浏览器打开下载页
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_URL));
                        // ACTION_VIEW leaves the choice of app that opens the link to the system.
                        mActivity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
