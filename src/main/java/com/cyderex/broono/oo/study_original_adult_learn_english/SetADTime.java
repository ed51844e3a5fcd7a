/*
 * Acts as the launch screen. It sets up the speech SDK and a full-screen portrait window, then
 * runs a chain of two worker threads that hand off through two main-thread handlers. initDB copies
 * a bundled raw database into the app's databases folder and then signals handlerLogoInit, which
 * starts sendMessageTimeInThread. That thread packs the current date and time into a Bundle and
 * posts it to handlerAdTime. handlerAdTime turns the fields into a minute count, writes an
 * Advisibility flag to the "user" preferences once that count passes a fixed threshold, and opens
 * Study_BookS.
 */
package com.cyderex.broono.oo.study_original_adult_learn_english;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.iflytek.cloud.SpeechUtility;
import com.cyderex.broono.oo.study.Study_BookS;
import com.cyderex.broono.oo.study_tool.GetUiIDformString;
import com.cyderex.broono.oo.studyother.ExitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import cyderex.broono.oo.adultlearnenglishbd.R;

/**
 * 
 * @description：程序启动画面
 */
public class SetADTime extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The speech SDK is set up first, with its app id read from a string resource, before any
        // window or layout work.
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.Speech_app_id));
        super.onCreate(savedInstanceState);

        // The full-screen flag is set before setContentView, so the logo layout is laid out
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 隐藏标题栏,必须在setContentView方法前面实现
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 解除锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // 禁止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 禁止手机横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_logo);
        ExitApplication.getInstance().addActivity(this);

        // 数据库拷贝完成后请求时间
        handlerLogoInit = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                // Runs on the main thread, because the handler was created in onCreate. It fires
                // once initDB's worker has finished, whether or not the copy succeeded.
                super.handleMessage(msg);
                Log.i(TAG, "AdultLearnEnglishLogo 2");
                sendMessageTimeInThread();
            }
        };

        // 收到时间后保存广告状态并进入首页
        handlerAdTime = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                Log.i(TAG, "AdultLearnEnglishLogo 3");
                // getMessageData is skipped for a null message, but goFirstPage below runs either
                // way, so the first page still opens when the time cannot be read.
                if (msg != null) {
                    getMessageData(msg);
                }
                goFirstPage();
            }
        };

        Log.i(TAG, "AdultLearnEnglishLogo 4");

        Bundle bundle = new Bundle();

        // initDB must stay after both handlers are assigned, because its worker thread, and the
        // thread that worker triggers, send through handlerLogoInit and handlerAdTime.
        initDB();
    }

    /**
     * @functional：定义新的消息
     * 
     */
    Message defineNewMessage(Bundle bundle) {

        // 定义新的message
        Message msg = new Message();
        // 存入限定信息
        msg.setData(bundle);
        // The receiving handlers read the bundle back only through getData.
        return msg;
    }

    String TAG = "study";

    /**
     * Both handlers are assigned in onCreate before any worker thread starts, and those threads
     * use them to post results back to the main thread.
     */
    Handler handlerAdTime, handlerLogoInit;
    Button loading;

    private void initUI() {
        loading = (Button) findViewById(R.id.loading);

        // The background is not a fixed R reference: GetUiIDformString finds a picture name stored
        // for the key "loading" and resolves it to a drawable id at run time.
        loading.setBackgroundResource(new GetUiIDformString().getUiID(this, "loading"));

    }

    public void initButton() {
        loading.setOnClickListener(new buttonControl_revious_Step());

    }

    public void goFirstPage() {
        // sleep only posts a delayed empty task and does not block, so the button is set up and
        // Study_BookS starts at once.
        sleep();
        initUI();

        initButton();
        Intent intent = new Intent(SetADTime.this, Study_BookS.class);
        startActivity(intent);
    }

    class buttonControl_revious_Step implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Tapping the loading button reruns goFirstPage, which starts Study_BookS again.
            goFirstPage();
        }

    }

    public void sleep() {
        Handler mHandler = new Handler();
        Runnable task = new Runnable() {
            @Override
            public void run() {

            }
        };
        // The empty task runs one second later on this thread's looper, and the call itself
        // returns straight away.
        mHandler.postDelayed(task, 1000);
    }

    // 在子线程中取得当前时间
    public void sendMessageTimeInThread() {
        Log.d(TAG, "start try:)");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                try {
                    // All six fields are formatted from this one Date with the default locale and
                    // time zone, so they describe the same instant. The year has four digits and
                    // the other fields are zero-padded to two.
                    Date date = new Date(System.currentTimeMillis());

                    String LgTimeyyyy = new SimpleDateFormat("yyyy").format(date);
                    String LgTimeMM = new SimpleDateFormat("MM").format(date);
                    String LgTimedd = new SimpleDateFormat("dd").format(date);
                    String LgTimeHH = new SimpleDateFormat("HH").format(date);
                    String LgTimemm = new SimpleDateFormat("mm").format(date);
                    String LgTimess = new SimpleDateFormat("ss").format(date);

                    bundle.putString("LgTimeyyyy", LgTimeyyyy);
                    bundle.putString("LgTimeMM", LgTimeMM);
                    bundle.putString("LgTimedd", LgTimedd);
                    bundle.putString("LgTimeHH", LgTimeHH);
                    bundle.putString("LgTimemm", LgTimemm);
                    bundle.putString("LgTimess", LgTimess);

                    Log.d(TAG, "~~~~   加载bundle.data ");
                    Log.d(TAG, "~~~~   加date.getYear()=  " + date.getYear());
                    Log.d(TAG, "~~~~   LgTimeyyyy= " + LgTimeyyyy);

                    // Sent from this worker thread but handled on the main thread, where
                    // handlerAdTime was created.
                    handlerAdTime.sendMessage(defineNewMessage(bundle));

                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void getMessageData(Message msg) {

        try {
            String LgTimeyyyy = msg.getData().getString("LgTimeyyyy");// 接收msg传递过来的参数
            String LgTimeMM = msg.getData().getString("LgTimeMM");// 接收msg传递过来的参数
            String LgTimedd = msg.getData().getString("LgTimedd");// 接收msg传递过来的参数
            String LgTimeHH = msg.getData().getString("LgTimeHH");// 接收msg传递过来的参数
            String LgTimemm = msg.getData().getString("LgTimemm");// 接收msg传递过来的参数
            String LgTimess = msg.getData().getString("LgTimess");// 接收msg传递过来的参数

            // A missing key gives null, and Long.valueOf(null) throws NumberFormatException, so in
            // that case nothing is written to preferences.
            long newDataValueToyyyy = (long) Long.valueOf(LgTimeyyyy);
            long newDataValueToMM = (long) Long.valueOf(LgTimeMM);
            long newDataValueTodd = (long) Long.valueOf(LgTimedd);
            long newDataValueToHH = (long) Long.valueOf(LgTimeHH);
            long newDataValueTomm = (long) Long.valueOf(LgTimemm);
            long newDataValueToss = (long) Long.valueOf(LgTimess);

            // Folds the fields into minutes as ((((year*12+month)*31+day)*24+hour)*60+minute).
            // Every month counts as 31 days, so one day adds 1440 and one month adds 31*1440 =
            // 44640. The result is not an exact elapsed count, but since each field stays within
            // its range, a later moment always gives a larger value. Seconds are parsed but not
            // used.
            long newDataValueToHHToMM = newDataValueToyyyy * 12 + newDataValueToMM;

            long newDataValueToHHToMMToDD = newDataValueToHHToMM * 31 + newDataValueTodd;

            long newDataValueToHHToMMToDDToHH = newDataValueToHHToMMToDD * 24 + newDataValueToHH;
            long newDataValueToHHToAdTime = newDataValueToHHToMMToDDToHH * 60 + newDataValueTomm;

            // 广告开始显示的时间点（与上面同样的分钟换算）
            long newDataValueToHHToAdTimeAdd = 1081230882L;

            Log.d(TAG, "newDataValueToHHToAdTime in GetMessage" + newDataValueToHHToAdTimeAdd);
            Log.d(TAG, "newDataValueToHH in GetMessage" + newDataValueToHHToAdTime);

            // The difference is in minutes, so dividing by 60 gives hours and dividing by 60 and
            // then 24 gives days. All three go negative once the threshold has passed.
            Log.d(TAG, "剩余天数 = " + (newDataValueToHHToAdTimeAdd - newDataValueToHHToAdTime) / 60
                    / 24);
            Log.d(TAG, "剩余小时 = " + (newDataValueToHHToAdTimeAdd - newDataValueToHHToAdTime) / 60);
            Log.d(TAG, "剩余分钟 = " + (newDataValueToHHToAdTimeAdd - newDataValueToHHToAdTime));

            // 存入广告显示状态
            SharedPreferences.Editor sharedPreferencesEditor;
            sharedPreferencesEditor = (SharedPreferences.Editor) getSharedPreferences("user",
                    MODE_PRIVATE).edit();

            // Only a strictly larger count writes "visible". Otherwise nothing is put, and the
            // commit below leaves any earlier value in place, so this method never clears the
            // flag.
            if (newDataValueToHHToAdTime > newDataValueToHHToAdTimeAdd) {
                sharedPreferencesEditor.putString("Advisibility", "visible");
                Log.d(TAG, "Advisibility in save= visible");
                Log.d(TAG, "newDataValueToHHToAdTime in save= " + newDataValueToHHToAdTimeAdd);
                Log.d(TAG, "newDataValueToHH in save= " + newDataValueToHHToAdTime);
            }
            sharedPreferencesEditor.commit();

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public void initDB() {
        Log.i(TAG, "AdultLearnEnglishLogo 1");
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {

                    // mkdir creates only the last folder, so its parent folder must already exist.
                    File DB_Address_Name = new File(
                            "data/data/cyderex.broono.oo.adultlearnenglishbd/databases");
                    if (!DB_Address_Name.exists()) { // 判断文件夹是否存在，如果不存在则新建文件夹

                        DB_Address_Name.mkdir(); // 创建文件夹

                    }
                    Log.i(TAG, "AdultLearnEnglishLogo 2");
                    // FileOutputStream without append truncates, so the database file is rewritten
                    // from the raw resource on every launch.
                    try {
                        // 获取文件的输出流
                        FileOutputStream fos = new FileOutputStream(
                                "data/data/cyderex.broono.oo.adultlearnenglishbd/databases/init_study.db");
                        // 用于保存
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        Log.i(TAG, "AdultLearnEnglishLogo 3");
                        // 得到数据库的输入流
                        InputStream is = getResources().openRawResource(
                                cyderex.broono.oo.adultlearnenglishbd.R.raw.init_study);
                        Log.i(TAG, "AdultLearnEnglishLogo 4");
                        // 开始复制
                        while ((count = is.read(buffer)) > 0) {
                            // Writes only the count bytes read on this pass, so the last partial
                            // buffer is not padded.
                            fos.write(buffer, 0, count);
                            Log.i(TAG, "wordorid.db   5");
                        }
                        // 关闭资源
                        fos.close();
                        is.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(TAG, "E.....DB 拷贝错误=  " + e.toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "e.toString() in db = " + e.toString());
                }
                Log.i(TAG, "wordorid.db   6");

                Bundle bundle = new Bundle();
                // Sent after both catch blocks, so the start-up chain continues even when the copy
                // fails.
                handlerLogoInit.sendMessage(defineNewMessage(bundle));
            }
        }).start();

    }

}
