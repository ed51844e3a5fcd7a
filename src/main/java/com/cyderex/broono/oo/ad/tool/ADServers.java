/*
 * Bound service that feeds a listener with ad page numbers in random order. Clients bind, get the
 * service from MsgBinder, set a listener, then call starADTime. The worker thread walks the
 * current ADOrderWithRandomNumbers one slot per round, builds a fresh shuffle once all slots are
 * used, and waits between rounds until onDestroy interrupts it.
 */
package com.cyderex.broono.oo.ad.tool;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.cyderex.broono.oo.ad.order.ADOrderWithRandomNumbers;

public class ADServers extends Service {
    int minuteMillis = 1000 * 60;//分钟的毫秒数
    ADOrderWithRandomNumbers adRandomOrderNumber = new ADOrderWithRandomNumbers();//实例化广告随即顺序的对象
    private int numberADTimeMix = minuteMillis * 10;//随即最长时间10分钟

    private int ADNumber = 0;//当前广告的序号
    /**
     * Read once from the first order and used as the wrap point for every later order too.
     */
    private int ADMaxNumber = adRandomOrderNumber.GetADNumberMix();//广告的数量


    @Override
    public IBinder onBind(Intent intent) {
        // 返回自定义的 MsgBinder 的实例
        return new MsgBinder();
    }

    public class MsgBinder extends Binder {

        public ADServers getService() {
            return ADServers.this;
        }
    }

    private OnProgressListener onProgressListener;

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }


    Thread adThread;

    public void starADTime() {
        adThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs until onDestroy interrupts it.
                while (true) {

                    //从0广告的随机上限轮询
                    if (ADNumber < ADMaxNumber) {
                        // With no listener set the index does not move, so that slot is delivered
                        // once a listener appears.
                        if (onProgressListener != null) {
                            onProgressListener.onProgress(adRandomOrderNumber.getADNumber()[ADNumber].getRandomNumber());
                            ADNumber++;//随机广告顺移
                        }
                    } else {
                        //到广告顺序上限后，实例化一个新的广告顺序的对象填充数组
                        ADNumber = 0;
                        // A new shuffle for the next cycle, so consecutive cycles can come in a
                        // different order.
                        adRandomOrderNumber = new ADOrderWithRandomNumbers();
                        if (onProgressListener != null) {
                            onProgressListener.onProgress(adRandomOrderNumber.getADNumber()[ADNumber].getRandomNumber());
                            ADNumber++;//随机广告顺移
                        }
                    }

                    //轮询停顿下时间
                    try {
                        // Pause of 2 to 12 minutes: 120000 ms plus a random share of 600000 ms.
                        Thread.sleep((int) (Math.random() * numberADTimeMix) + minuteMillis * 2);
                    } catch (InterruptedException e) {
                        return;
                    }

                }
            }
        });
        adThread.start();
    }

    // 服务结束时停下轮询线程，不再通知已经关闭的界面
    @Override
    public void onDestroy() {
        if (adThread != null) {
            adThread.interrupt();
        }
        super.onDestroy();
    }
}
