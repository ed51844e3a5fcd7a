/*
 * Bound service that runs a background loop deciding when the robot acts and notifying a listener.
 * Clients bind, fetch the service through MsgBinder, set the listener and call starAiRobotStart.
 * Each round tries timeLine first, then storyLine and randromLine, which as written return false,
 * and then sleeps 2 to 12 minutes. timeLine itself first sleeps the same range, so a round lasts
 * roughly 4 to 24 minutes.
 */
package com.cyderex.broono.oo.airobot;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.cyderex.broono.oo.ad.order.ADOrderWithRandomNumbers;
import com.cyderex.broono.oo.animation.DanceOwn;

public class AiRobotServers extends Service {
    int minuteMillis = 1000 * 60;
    ADOrderWithRandomNumbers adRandomOrderNumber = new ADOrderWithRandomNumbers();//实例化广告随即顺序的对象
    private int numberADTimeMix = minuteMillis * 10;//随即最长时间10分钟

    private int ADNumber = 0;//当前广告的序号
    private int ADMaxNumber = adRandomOrderNumber.GetADNumberMix();//广告的数量

    @Override
    public IBinder onBind(Intent intent) {
        // 返回自定义的 MsgBinder 的实例
        return new MsgBinder();
    }

    public class MsgBinder extends Binder {

        public AiRobotServers getService() {
            return AiRobotServers.this;
        }
    }

    private OnProgressListenerAiRobotServers onProgressListener;

    public void setOnProgressListener(OnProgressListenerAiRobotServers onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    Thread robotThread;

    public void starAiRobotStart() {
        robotThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {

                    // The fallbacks run only when no timed action fired.
                    if (!timeLine()) {
                        if (!storyLine()) {
                            randromLine();
                        }
                    }
                    //轮询停顿下时间
                    try {
                        Thread.sleep((int) (Math.random() * numberADTimeMix) + minuteMillis * 2);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        robotThread.start();
    }

    // 服务结束时停下机器人线程，不再通知已经关闭的界面
    @Override
    public void onDestroy() {
        if (robotThread != null) {
            robotThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * 时间来做动作，是当前优先级最高
     *
     * @return true or false
     */
    private boolean timeLine() {
        boolean isTimeOK = false;
        // The clock is read here, before the wait below, so the hour checks use a time from up to
        // 12 minutes earlier.
        TimeTool timeTool = new TimeTool();
        //轮询停顿下时间
        try {
            Thread.sleep((int) (Math.random() * numberADTimeMix) + minuteMillis * 2);
        } catch (InterruptedException e) {
            // onDestroy: the round's own wait ends the thread
            Thread.currentThread().interrupt();
            return false;
        }
        // breakfast both checks the 07:00 hour window and records today's day, so it fires at most
        // once per day.
        isTimeOK = timeTool.breakfast();
        if (isTimeOK) {
            DanceOwn danceOwn = new DanceOwn(this);
            ActObject obj = new ActObject(danceOwn.danceOwn, 10);
            // Only breakfast sends an action. The lunch, dinner and snack branches only report
            // that the stored day differs from today, with no hour window and no record update.
            onProgressListener.onProgress(obj);
            return isTimeOK;
        } else {
            isTimeOK = timeTool.islunchDayInToday();
            if (isTimeOK) {
                return isTimeOK;
            } else {
                isTimeOK = timeTool.isdinnerDayInToday();
                if (isTimeOK) {
                    return isTimeOK;
                } else {
                    isTimeOK = timeTool.isMidnightSnackDayInToday();
                    if (isTimeOK) {
                        return isTimeOK;
                    } else {
                        return false;
                    }
                }

            }

        }

    }

    /**
     * 故事线
     *
     * @return false
     */
    private boolean storyLine() {
        return false;
    }

    /**
     * 随机动作线
     *
     * @return false
     */
    private boolean randromLine() {
        return false;
    }
}
