/*
 * Plays a lesson as a chain of steps read from a content store named by the launching intent. Each
 * step shows an animation, a still picture or text, then either speaks text through the iFlytek
 * cloud synthesizer or plays a sound. Nothing loops: a step starts its sound and returns, and that
 * sound's completion callback calls step() again, so stepNumber and the speech-array fields are
 * shared state between those callbacks. onCreate must set up speech and the views before the first
 * step() runs. When the index passes the last entry the screen finishes; two back presses stop
 * playback and call ExitApplication's exit.
 */
package com.cyderex.broono.oo.study;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.cyderex.broono.oo.ad.tool.FragAdapter;
import com.cyderex.broono.oo.animation.AnimationS;
import com.cyderex.broono.oo.animation.DanceOwn;
import com.cyderex.broono.oo.animation.StandA;
import com.cyderex.broono.oo.study.attribute.MinutiaContent_info;
import com.cyderex.broono.oo.study.attribute.ReadText;
import com.cyderex.broono.oo.study_db.StudyGetMinutiaContent;
import com.cyderex.broono.oo.study_tool.Study_ActAsyncTask;
import com.cyderex.broono.oo.study_tool.Study_GetPictureIDFromString;
import com.cyderex.broono.oo.studyother.ExitApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import cyderex.broono.oo.adultlearnenglishbd.R;

import org.json.JSONObject;

public class Study_Minutia_Content extends FragmentActivity {


    /**
     * Method code of the entry being played, parsed from its text; set to 0 once the list is used
     * up, which matches no case.
     */
    int switchMethodNumber;
    /**
     * Parsed items of the current speech-array step, kept between completions so that a null
     * argument to readingTextArray continues the same array.
     */
    ReadText[] readTextS = null;
    /**
     * Back presses counted toward the two needed to leave; nothing resets it over time, so the two
     * presses can be far apart.
     */
    int back = 0;
    /**
     * True while a speech array is being read; tells the synthesizer's completion callback to read
     * the next item instead of moving to the next entry.
     */
    boolean useringVoice = false;
    /**
     * Index of the next item in readTextS; each array step resets it to 0 before its first call.
     */
    int readingNumber = 0;
    FragAdapter adapter;
    Study_ActAsyncTask asyncTask;
    /**
     * Static, so one value is shared by every instance; stantA sets it.
     */
    public static boolean isStand = true;
    /**
     * Created from content_name in getContent; minutiaContent_info holds the entries it returned.
     */
    StudyGetMinutiaContent MinutiaContent;
    MinutiaContent_info[] minutiaContent_info;
    LinearLayout content_Control;
    public TextView main_context_text;
    /**
     * mp plays raw resources and is released and recreated for every sound; mMediaPlayer is a
     * separate player for asset files and is reused after a reset.
     */
    MediaPlayer mp, mMediaPlayer = new MediaPlayer();
    public ImageView imageView;

    private String voicer = "xiaoyan";           // 默认发音人   voicer
    String content_name;
    public static boolean isActRun = true;
    public static final String TAG = "Study";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_study__minutia__content);
        // These flags let the lesson play fullscreen over the keyguard without the screen turning
        // off.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Registered with ExitApplication, whose exit() the back key handler calls.
        ExitApplication.getInstance().addActivity(this);
        // Must run before speakerPlayer creates a synthesizer; init, which can start the first
        // step, comes after it.
        SpeechUtility.createUtility(this, SpeechConstant.APPID + "=" + getString(R.string.Speech_app_id));
        setAd();
        init();
    }

    public void init() {
        // Each run starts from the first entry.
        stepNumber = 0;
        mp = new MediaPlayer();
        // Order matters: the extras give content_name for getContent, and the views found by
        // initPicture must exist before step() writes to them.
        get_Intent();
        getStudyContent_Control();
        initPicture();
        whileTheContent();
    }

    public void get_Intent() {
        Intent intent = getIntent();
        // Missing extras leave these null; content_name is passed as it is to
        // StudyGetMinutiaContent.
        minutia_title = intent.getStringExtra("minutia_title");
        content_name = intent.getStringExtra("content_name");
    }

    public void getStudyContent_Control() {
        content_Control = (LinearLayout) this.findViewById(R.id.content_control);
    }

    /**
     * Stores the latest instance in a static field, which studyMinutiaContent() returns to other
     * classes.
     */
    public Study_Minutia_Content() {
        study_Minutia_Content = this;
    }

    public void whileTheContent() {
        getContent();
        minutiaContent_info = MinutiaContent.StudyGetContent_info();
        // If the store gives null, no step runs and the screen keeps its starting picture and
        // empty text.
        if (minutiaContent_info != null) {
            step();
        }
    }

    /**
     * Called by step() once the index has passed the last entry; with an empty list that happens
     * on the very first step.
     */
    public void callback() {
        finish();
        Log.e(TAG, "播放结束了。 " + stepNumber + "   minutiaContent_info.length= " + minutiaContent_info.length);
    }


    /**
     * Index of the next entry; each handled case increments it right after starting its sound, so
     * it has already moved on when that sound completes.
     */
    int stepNumber = 0;
    String minutia_title;

    /**
     * Plays entry stepNumber and returns at once; the completion of its sound calls back here.
     * Example with method codes "3", "2", "1": step 0 shows text, animates and speaks, index 1;
     * speech done calls step, which animates and plays a sound, index 2; sound done speaks entry
     * 2, index 3; that completion finds 3 >= 3 and finishes.
     */
    public void step() {

        Log.e(TAG, "stepNumber = " + stepNumber + "   minutiaContent_info.length= " + minutiaContent_info.length);
        // Past the end: finish, then the else branch below sets code 0 so the switch does nothing.
        if (stepNumber >= minutiaContent_info.length) {
            callback();
        }
        if (stepNumber < minutiaContent_info.length) {
            Log.e(TAG, "switchMethodNumber 1= " + switchMethodNumber);
            // The method code is stored as text, so a value that is not a number makes parseInt
            // throw. A code outside 1 to 8 falls to the empty default: no sound starts and the
            // index stays where it is.
            switchMethodNumber = Integer.parseInt(minutiaContent_info[stepNumber].getMethod());
            Log.e(TAG, "switchMethodNumber 2= " + switchMethodNumber);
        } else {
            switchMethodNumber = 0;
        }
        switch (switchMethodNumber) {
            // Animation plus speech; main_context_text is left as it is.
            case 1:
                Log.e(TAG, "图片+文字朗读 = 阅读图片" + stepNumber);
                initAct(minutiaContent_info[stepNumber].getFirst_picture(), minutiaContent_info[stepNumber].getPicture_sum());
                Log.e(TAG, "图片+文字朗读 = 阅读图片完成" + stepNumber);
                // The entry's own voice is used when it has one, otherwise the default voicer.
                if (minutiaContent_info[stepNumber].getVoice() != null) {
                    speakerPlayer(minutiaContent_info[stepNumber].getContent_text(), minutiaContent_info[stepNumber].getVoice());
                } else {
                    speakerPlayer(minutiaContent_info[stepNumber].getContent_text(), voicer);
                }
                Log.e(TAG, "图片+文字朗读 = " + stepNumber);
                stepNumber += 1;
                Log.e(TAG, "图片+文字朗读 stepNumber++ = " + stepNumber);
                break;
            // Animation plus a raw sound named by the entry; playM's completion drives the next
            // step.
            case 2:
                initAct(minutiaContent_info[stepNumber].getFirst_picture(), minutiaContent_info[stepNumber].getPicture_sum());
                Log.e(TAG, "minutiaContent_info[stepNumber].getMusic() = " + minutiaContent_info[stepNumber].getMusic());
                playM(getPlayerMusicName(minutiaContent_info[stepNumber].getMusic()));
                Log.e(TAG, "图片+声音 = " + stepNumber);
                stepNumber += 1;
                Log.e(TAG, "图片+声音 stepNumber++ = " + stepNumber);
                break;
            // Like case 1, but first shows the entry's display text, falling back to the spoken
            // text; setAllCaps(false) keeps the letter case as written.
            case 3:
                main_context_text.setAllCaps(false);
                if (minutiaContent_info[stepNumber].getContent_show_text() != null) {
                    main_context_text.setText(minutiaContent_info[stepNumber].getContent_show_text());
                } else {
                    main_context_text.setText(minutiaContent_info[stepNumber].getContent_text());
                }
                initAct(minutiaContent_info[stepNumber].getFirst_picture(), minutiaContent_info[stepNumber].getPicture_sum());
                if (minutiaContent_info[stepNumber].getVoice() != null) {
                    speakerPlayer(minutiaContent_info[stepNumber].getContent_text(), minutiaContent_info[stepNumber].getVoice());
                } else {
                    speakerPlayer(minutiaContent_info[stepNumber].getContent_text(), voicer);
                }
                Log.e(TAG, "文字+背景+朗读 = " + stepNumber);
                stepNumber += 1;
                Log.e(TAG, "文字+背景+朗读 stepNumber++ = " + stepNumber);
                break;
            // Text and animation as in case 3, with a raw sound instead of speech.
            case 4:
                main_context_text.setAllCaps(false);
                if (minutiaContent_info[stepNumber].getContent_show_text() != null) {
                    main_context_text.setText(minutiaContent_info[stepNumber].getContent_show_text());
                } else {
                    main_context_text.setText(minutiaContent_info[stepNumber].getContent_text());
                }
                initAct(minutiaContent_info[stepNumber].getFirst_picture(), minutiaContent_info[stepNumber].getPicture_sum());
                playM(getPlayerMusicName(minutiaContent_info[stepNumber].getMusic()));
                Log.e(TAG, "文字+背景+声音 = " + stepNumber);
                stepNumber += 1;
                Log.e(TAG, "文字+背景+声音 stepNumber++ = " + stepNumber);
                break;
            // Text and animation, then each item of a JSON array is spoken in turn with its own
            // voice; only after the last item does readingTextArray call step().
            case 5:
                main_context_text.setAllCaps(false);
                if (minutiaContent_info[stepNumber].getContent_show_text() != null) {
                    main_context_text.setText(minutiaContent_info[stepNumber].getContent_show_text());
                } else {
                    main_context_text.setText(minutiaContent_info[stepNumber].getContent_text());
                }
                Log.e(TAG, "minutiaContent_info[stepNumber].getContent_text_array()= " + minutiaContent_info[stepNumber].getContent_text_array());
                initAct(minutiaContent_info[stepNumber].getFirst_picture(), minutiaContent_info[stepNumber].getPicture_sum());

                // Reset before the call so the array is read from its first item.
                readingNumber = 0;
                callPlayerVoice(minutiaContent_info[stepNumber].getContent_text_array());
                stepNumber += 1;
                Log.e(TAG, "文字+背景+朗读数组 stepNumber++ = " + stepNumber);
                break;
            // Runs the same calls as case 5.
            case 6:
                main_context_text.setAllCaps(false);
                if (minutiaContent_info[stepNumber].getContent_show_text() != null) {
                    main_context_text.setText(minutiaContent_info[stepNumber].getContent_show_text());
                } else {
                    main_context_text.setText(minutiaContent_info[stepNumber].getContent_text());
                }

                initAct(minutiaContent_info[stepNumber].getFirst_picture(), minutiaContent_info[stepNumber].getPicture_sum());
                Log.e(TAG, "minutiaContent_info[stepNumber].getContent_text_array()= " + minutiaContent_info[stepNumber].getContent_text_array());
                readingNumber = 0;
                callPlayerVoice(minutiaContent_info[stepNumber].getContent_text_array());
                stepNumber += 1;
                Log.e(TAG, "文字+背景序列+朗读数组 stepNumber++ = " + stepNumber);
                break;
            // A single still picture instead of an animation, then a raw sound.
            case 7:
                Log.e(TAG, "单张图片+声音 ");
                initPictureAct(minutiaContent_info[stepNumber].getContent_picture());
                playM(getPlayerMusicName(minutiaContent_info[stepNumber].getMusic()));
                stepNumber += 1;
                break;
            // Animation that starts from the entry's content picture rather than its first
            // picture, then a raw sound.
            case 8:
                initActOnlyOnePic(minutiaContent_info[stepNumber].getContent_picture(), minutiaContent_info[stepNumber].getPicture_sum());
                Log.e(TAG, "minutiaContent_info[stepNumber].getMusic() = " + minutiaContent_info[stepNumber].getMusic());
                playM(getPlayerMusicName(minutiaContent_info[stepNumber].getMusic()));
                Log.e(TAG, "图片+声音 = " + stepNumber);
                stepNumber += 1;
                Log.e(TAG, "图片+声音 stepNumber++ = " + stepNumber);
                break;
            default:
        }

    }

    /**
     * Parses a JSON array into ReadText objects, keeping their order; the anonymous TypeToken
     * subclass carries the generic element type that a plain class literal would lose. An array of
     * two objects, for example, gives a ReadText[2].
     */
    public ReadText[] contentArray(String contentArray_text) {

        Type objectsType = new TypeToken<ArrayList<ReadText>>() {
        }.getType();
        Gson gson = new Gson();
        Log.e(TAG, "gson = " + gson);
        ArrayList<ReadText> arrayList = gson.fromJson(contentArray_text, objectsType);
        Log.e(TAG, "arrayList = " + arrayList);
        ReadText[] readtext = new ReadText[arrayList.size()];
        int i = 0;
        for (ReadText item : arrayList) {
            readtext[i] = item;
            i++;
        }
        return readtext;
    }

    /**
     * Returns the next item of the speech array and advances readingNumber. A non-null argument
     * parses a new array; null, as passed from the synthesizer callback, continues readTextS. With
     * two items, the first call returns item 0 (index 1), the next null call returns item 1 (index
     * 2), and the third finds 2 not below 2, clears useringVoice and calls step().
     */
    public ReadText readingTextArray(String contentArray_text) {
        // Set first so that the completion of the item spoken next routes back here rather than to
        // step().
        useringVoice = true;
        Log.e(TAG, "contentArray_text B= " + contentArray_text);
        if (contentArray_text != null) {
            Log.e(TAG, "contentArray_text in= " + contentArray_text);
            readTextS = contentArray(contentArray_text);
        }
        if (readingNumber < (readTextS.length)) {
            Log.e(TAG, "readTextS[readingNumber].getText() = " + readTextS[readingNumber].getText());
            Log.e(TAG, "readTextS[readingNumber].getVoicer() = " + readTextS[readingNumber].getVoicer());
            Log.e(TAG, "readingNumber = " + readingNumber);
            Log.e(TAG, "readTextS.length = " + readTextS.length);
            ReadText readText = readTextS[readingNumber];
            readingNumber += 1;
            return readText;
        } else {
            Log.e(TAG, "step() in readingTextArray1");
            useringVoice = false;
            step();
            return null;
        }
    }

    /**
     * Speaks the next array item with the voice that item names, not with the default voicer.
     */
    public void callPlayerVoice(String contentArray_text) {
        ReadText readText = readingTextArray(contentArray_text);
        // null means the array is finished and the next step has already started
        if (readText == null) {
            return;
        }
        speakerPlayer(readText.getText(), readText.getVoicer());

    }

    /**
     * whileTheContent reads the entries from this source right after creating it.
     */
    public void getContent() {
        MinutiaContent = new StudyGetMinutiaContent(content_name);
    }

    /**
     * Finds the picture and text views that every step writes to, and gives them a starting
     * background and empty text.
     */
    public void initPicture() {
        //初始化图标界面
        imageView = (ImageView) findViewById(R.id.main_content);
        imageView.setBackgroundResource(R.drawable.practice_1);
        main_context_text = (TextView) findViewById(R.id.main_content_text);//显示文字
        main_context_text.setText("");
    }


    /***********************************************
     * *Function：记在动画界面
     * ************************************************
     */
    private void initAct(String first_picture, String picture_sum) {
        // Frames come from AnimationS for the given picture range. The running frame task is
        // cancelled before the new one starts, for the one-task-at-a-time reason noted on
        // onDestroy; the new task gets 0 and runs with argument 12.
        AnimationS animations = new AnimationS();//获取animation对象
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask.cancel(false);
        }
        asyncTask = new Study_ActAsyncTask(this, imageView, animations.AnimationSS(this, first_picture, picture_sum), 0);
        asyncTask.execute(12);
    }

    /**
     * Runs the same steps as the two-argument initAct; case 8 passes the content picture as the
     * first frame.
     */
    private void initActOnlyOnePic(String first_picture, String picture_sum) {
        AnimationS animations = new AnimationS();//获取animation对象

        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask.cancel(false);
        }
        asyncTask = new Study_ActAsyncTask(this, imageView, animations.AnimationSS(this, first_picture, picture_sum), 0);
        asyncTask.execute(12);
    }

    /**
     * Shows a single still picture; the running animation task is cancelled so it can't paint
     * over it.
     */
    private void initPictureAct(String picture) {
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        int[] animations = new int[1];
        Log.e(TAG, "animations =  " + animations);
        // No new frame task starts here; the resource id looked up from the picture name becomes
        // the view background.
        animations[0] = new Study_GetPictureIDFromString().GetPictureIDFromString(this, picture);
        Log.e(TAG, "getPictureIDFromString =  " + picture);
        imageView.setBackgroundResource(animations[0]);

    }

    /**
     * The same cancel-and-restart as the two-argument form, using the standing frames from StandA.
     */
    private void initAct() {
        StandA A_StandA = new StandA(this);

        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask.cancel(false);
        }
        asyncTask = new Study_ActAsyncTask(this, imageView, A_StandA.standA, 0);
        asyncTask.execute(12);
    }

    /**
     * Like initAct() with no arguments, but it also sets the static isStand flag and cancels with
     * interruption only.
     */
    public void stantA() {
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        isStand = true;
        StandA A_StandA = new StandA(this);

        asyncTask = new Study_ActAsyncTask(this, imageView, A_StandA.standA, 0);
        asyncTask.execute(12);
    }

    /**
     * Starts the DanceOwn frames; unlike the other methods, it passes 10 rather than 0 to the
     * task.
     */
    private void tiaowu() {
        DanceOwn A_DanceOwn = new DanceOwn(this);

        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask.cancel(false);
        }
        asyncTask = new Study_ActAsyncTask(this, imageView, A_DanceOwn.danceOwn, 10);
        asyncTask.execute(12);
    }


    /**
     * Looks up a raw resource id by name in this package; getIdentifier returns 0 when no such
     * resource exists.
     */
    public int getPlayerMusicName(String music) {
        //获取音乐文件
        String package_name = this.getPackageName(); //包名
        int resID = getResources().getIdentifier(music, "raw", package_name);
        return resID;
    }

    /**
     * Plays assets/mp3/<name>.mp3 on the reused mMediaPlayer and calls step() when it completes;
     * "hello", for example, opens mp3/hello.mp3. Failures are only logged, so no next step follows
     * one.
     */
    public void playMusic(String str) {


        try {
            // reset() returns the player to the idle state, the only state in which setDataSource
            // is accepted.
            mMediaPlayer.reset();
            str = "mp3/" + str + ".mp3";
            // The descriptor's offset and length pick this file out of the packaged assets;
            // setDataSource no longer needs the descriptor once it returns, so it is closed before
            // prepare.
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(str);
            mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            // prepare() is synchronous, so start() can follow directly.
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer arg0) {
                    Log.d(TAG, "播放完毕");
                    main_context_text.setText("");
                    step();
                }
            });
        } catch (IOException e) {
            Log.d(TAG, "create failed:", e);
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "create failed:", e);
        } catch (SecurityException e) {
            Log.d(TAG, "create failed:", e);
        }
    }

    /**
     * Plays a raw resource and advances the sequence when it completes. The previous player is
     * released first. When the sound can't be played (no such raw resource, or prepare or start
     * fails), the sequence goes on to the next step.
     */
    public void playM(int str) {

        try {
            if (mp != null)
                mp.release();
            // create() returns an already prepared player or null; stop() puts it in the stopped
            // state, from which prepare() is required again before start(). A null player makes
            // prepare() throw, and the catch below handles that.
            mp = MediaPlayer.create(this, str);
            if (mp != null)
                mp.stop();
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            Log.d(TAG, "play failed:", e);
            // as a completion would, once this step has been counted
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    main_context_text.setText("");
                    step();
                }
            });
            // Returning here skips the listener below, which needs a player.
            return;
        }
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                Log.d(TAG, "播放完毕");
                // Each completion clears the text and plays the next entry.
                main_context_text.setText("");
                step();
            }
        });
    }

    /**
     * Replaced by each startPlayermusic call.
     */
    Handler handlerMP;

    /**
     * Sends the name under the key "music" through a new Handler bound to the calling thread's
     * Looper, so startPlayering receives it on a later pass of that loop, not inside this call.
     */
    public void startPlayermusic(String strPlayer) {
        handlerMP = new Handler() {//接收消息
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.i(TAG, "AdultLearnEnglishLogo 2");
                if (msg != null) {
                    startPlayering(msg);
                }
            }
        };
        Bundle data = new Bundle();
        data.putString("music", strPlayer);
        handlerMP.sendMessage(defineNewMessage(data));
    }

    public void startPlayering(Message msg) {

    }

    Message defineNewMessage(Bundle myBundle) {
        //发送消息
        Message msg = new Message();
        // The message carries no what code; the handler reads only its data.
        msg.setData(myBundle);
        return msg;
    }

    /**
     * Latest constructed instance; onDestroy clears it only while it still points to the screen
     * being destroyed, so a newer screen's reference survives.
     */
    private static Study_Minutia_Content study_Minutia_Content;

    /**
     * Returns null before any instance exists and after the latest one is destroyed.
     */
    public static Study_Minutia_Content studyMinutiaContent() {
        return study_Minutia_Content;
    }

    /**
     * Creates a fresh cloud synthesizer on every call and speaks the text with the given voice at
     * speed 50 and volume 80; the completion goes to mSynListener, which reads the next array item
     * or plays the next entry.
     */
    public void speakerPlayer(String content_text, String voicer) {

        Log.i(TAG, "speakerPlayer= " + content_text);
        Log.i(TAG, "speakerPlayervoicer= " + voicer);
        // mTts is replaced on each call, so Myback stops only the latest synthesizer.
        mTts = SpeechSynthesizer.createSynthesizer(this, null);
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, "cloud");
        mTts.setParameter(SpeechConstant.VOICE_NAME, voicer);
        mTts.setParameter(SpeechConstant.SPEED, "50");
        mTts.setParameter(SpeechConstant.VOLUME, "80");
        Log.d(TAG, "speakingAll In speaking = " + content_text);

        int code = mTts.startSpeaking(content_text, mSynListener);
        Log.d(TAG, "InitListener init() code = " + code);
    }

    /**
     * The frame task of time 0 runs until it is cancelled, and AsyncTask runs one task at a time,
     * so the next screen's frames would wait behind it.
     */
    @Override
    protected void onDestroy() {
        if (asyncTask != null) {
            asyncTask.cancel(true);
        }
        // the static field keeps no finished screen
        if (study_Minutia_Content == this) {
            study_Minutia_Content = null;
        }
        super.onDestroy();
    }

    /**
     * Stops music and speech before finishing, so neither drives another step.
     */
    public void Myback() {

        // mp is set to null so that a later playM skips releasing a player that is already freed.
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
        if (mTts != null) {
            mTts.stopSpeaking();
        }
        finish();
        Log.e(TAG, "播放结束了。 " + stepNumber + "   minutiaContent_info.length= "
                + (minutiaContent_info == null ? 0 : minutiaContent_info.length));
    }

    /**
     * Latest synthesizer; null until the first spoken step.
     */
    SpeechSynthesizer mTts = null;
    /**
     * Shared by every synthesizer created in speakerPlayer.
     */
    private SynthesizerListener mSynListener = new SynthesizerListener() {
        //会话结束回调接口，没有错误时，error为null
        public void onCompleted(SpeechError error) {
            // Runs whether or not error is null, so a failed utterance still moves the lesson on.
            // During an array the text stays on screen and the next item is read; otherwise the
            // text is cleared and the next entry plays.
            Log.i(TAG, "useringVoice" + useringVoice);
            if (useringVoice) {
                callPlayerVoice(null);
            } else {
                main_context_text.setText("");
                step();
            }

        }//缓冲进度回调
        //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音
        //频在文本中结束位置，info为附加信息。
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        //开始播放
        public void onSpeakBegin() {
        }

        //暂停播放
        public void onSpeakPaused() {
        }

        //播放进度回调
        //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音
        //频在文本中结束位置.
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        //恢复播放回调接口
        public void onSpeakResumed() {
        }

        //会话事件回调接口
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {    //监控back按钮
            // The first press only counts and is consumed; the second resets the count, stops
            // playback and calls exit. Back never reaches the default handler, so a single press
            // does not close the screen.
            back += 1;
            switch (back) {

                case 2://如果用户点击返回键两次
                    back = 0;//重置计数
                    Myback();
                    ExitApplication.getInstance().exit();
                    break;
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setAd() {
        // Only the stored string "visible" under this key shows the banner; a missing key reads as
        // "false".
        if (GetAdvisibility("Advisibility")) {
            Log.e(TAG, "GetAdvisibility= true");
            addBaidu();
        }
    }

    /**
     * Reads the private "user" preferences; any exception is printed and counts as not visible.
     */
    public Boolean GetAdvisibility(String data) {
        SharedPreferences settings;
        String getCityName;
        try {
            settings = getSharedPreferences("user", Context.MODE_PRIVATE);
            getCityName = settings.getString(data, "false");
            Log.d(TAG, "getCityName.equals= " + getCityName.equals("visible"));
            if (getCityName.equals("visible")) {
                Log.d(TAG, "getCityName.equals = true in if = " + getCityName.equals("visible"));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Adds a Baidu banner to the "b" container; its listener only logs the ad events.
     */
    public void addBaidu() {
        LinearLayout adWidgetContainer = (LinearLayout) findViewById(R.id.adbaidu_minutia_content_b);

        AdView adView = new AdView(this, "YOUR_AD_PLACE_ID");
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {
                Log.w("", "onAdReady " + adView);
            }

            @Override
            public void onAdSwitch() {
                Log.w("", "onAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject info) {

                Log.w("", "onAdShow " + info.toString());
            }

            @Override
            public void onAdClick(JSONObject info) {
            }

            @Override
            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);
            }

            @Override
            public void onAdClose(JSONObject arg0) {
                Log.w("", "onAdClose");
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                162);

        adWidgetContainer.addView(adView);
    }
    /**
     * Same banner setup as addBaidu, placed in the "a" container.
     */
    public void addBaiduA() {
        LinearLayout adWidgetContainer = (LinearLayout) findViewById(R.id.adbaidu_minutia_content_a);

        AdView adView = new AdView(this, "YOUR_AD_PLACE_ID");
        adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {
                Log.w("", "onAdReady " + adView);
            }

            @Override
            public void onAdSwitch() {
                Log.w("", "onAdSwitch");
            }

            @Override
            public void onAdShow(JSONObject info) {

                Log.w("", "onAdShow " + info.toString());
            }

            @Override
            public void onAdClick(JSONObject info) {
            }

            @Override
            public void onAdFailed(String reason) {
                Log.w("", "onAdFailed " + reason);
            }

            @Override
            public void onAdClose(JSONObject arg0) {
                Log.w("", "onAdClose");
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                162);

        adWidgetContainer.addView(adView);

    }
}
