/*
 * Startup splash screen that prepares the word database, takes a time reading, and then opens the
 * next screen. onCreate shows the logo layout and calls initDB, whose worker thread copies the
 * bundled raw database into the app's databases folder when no copy exists yet, then posts an
 * empty message to handlerLogoInit. That handler runs on the main thread and calls
 * sendMessageTimeInThread, whose worker splits the current time into six string fields and posts
 * them to handlerAdTime. handlerAdTime passes them to getMessageData, which may store an
 * ad-visibility flag in preferences, and then calls goFirstPage to start SetADTime.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import com.cyderex.broono.oo.studyother.ExitApplication;

import com.cyderex.broono.oo.study_original_adult_learn_english.SetADTime;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdultLearnEnglishLogo extends Activity 
{
	/**
	 * Receives the message sent once the database step has ended, and starts the time step.
	 */
	Handler handlerLogoInit;
	/**
	 * Receives the bundle of time fields, stores the ad flag from them, and then leaves for
	 * SetADTime.
	 */
	Handler handlerAdTime;
	String TAG = "AdultLearnEnglishBD";// 日志标志
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	     WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	    // requestWindowFeature must come before setContentView, because requesting a feature after
	    // content has been added throws.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 定义它的界面元素无标题
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD); // 始终处于可见模式
	    this.getWindow().setFlags(   WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
	            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕运行
	
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 将屏幕方向设置为纵向
	    setContentView(R.layout.layout_adult_learn_english_logo);
	    Log.i(TAG, "AdultLearnEnglishLogo 1");
	    // Both handlers are created here on the main thread, so their handleMessage bodies run on
	    // it. This one is assigned before initDB starts the worker that posts to it.
	    handlerLogoInit = new Handler()
	    {
	        @Override
	        public void handleMessage(Message msg)
	        {
	            super.handleMessage(msg);
	            Log.i(TAG, "AdultLearnEnglishLogo 2");
	            // The message carries an empty bundle; only its arrival matters, as the sign that
	            // the database step is over.
	            sendMessageTimeInThread();
	        }
	    };
	    
	    // initDB runs before handlerAdTime is assigned. That is fine because handlerAdTime is
	    // first used only after handlerLogoInit's message is handled, and that cannot happen until
	    // onCreate has returned.
	    initDB();
	    handlerAdTime = new Handler()
	    {

	        @Override
	        public void handleMessage(Message msg)
	        {
	            super.handleMessage(msg);
	            Log.i(TAG, "AdultLearnEnglishLogo 3");
	            if (msg != null)
	            {
	                getMessageData(msg);
	            }
	            // goFirstPage runs even when getMessageData caught a NumberFormatException, so the
	            // next screen opens whatever the flag ends up as.
	            goFirstPage();
	        }
	        
	    };
	    Log.i(TAG, "AdultLearnEnglishLogo 4");

	    ExitApplication.getInstance().addActivity(this);

	    
	}
	// 启动SetADTime
    public void goFirstPage()
    {
    	// Starts SetADTime with no extras; this activity is not finished here.
    	Intent gotoSetADTime = new Intent(AdultLearnEnglishLogo.this,SetADTime.class);
    	startActivity(gotoSetADTime);
    }
	// 带参数跳转到首页AdultLearnEnglishBD
    public void goFirstPage(Bundle initextras)
    {
        // Copies every key of initextras into the Intent before starting AdultLearnEnglishBD.
        Intent go = new Intent(AdultLearnEnglishLogo.this,AdultLearnEnglishBD.class);
        go.putExtras(initextras);
        startActivity(go);
    }
    
    public void initDB()
    {
        
        Log.i(TAG , "AdultLearnEnglishLogo 6");
	    // The copy runs on a worker thread so file I/O does not hold up onCreate; the message sent
	    // at the end is what moves startup forward.
	    new Thread(new Runnable()
	    {

            @Override
            public void run()
            {
                try
                {
                    String destDbPathName = "data/data/cyderex.broono.oo.adultlearnenglishbd/databases"; // 数据库创建地址
                    File destDir = new File(destDbPathName); // 定义存储
                    // mkdir creates only the last folder of the path, so its parents must already
                    // exist.
                    if (!destDir.exists())
                    { // 监测存入的地址是否存在
                        destDir.mkdir(); // 创建文件夹
                    }
                    destDbPathName = "data/data/cyderex.broono.oo.adultlearnenglishbd/databases/tdbab.db"; // 再制定特定的存储地址
                    
                    File destFile = new File(destDbPathName); // 目标数据库文件
                    // A copy that fails partway removes its partial file, so the next run copies
                    // again.
                    if (!destFile.exists())
                    { // 查看所给的地址的文件是否存在，如果不存在，则执行数据库源文件的导入
                    	Log.i(TAG, "AdultLearnEnglishLogo 7");
                        InputStream inputStream = null; // 建立输入流
                        FileOutputStream destOutputStream = null; // 建立输出流
                    	try
                        {
                            // 开启输出流到指定的数据库文件地址
                            destOutputStream = new FileOutputStream(destDbPathName);

                            // Copies in 8 KB chunks; a resource of 20000 bytes is written as 8192,
                            // 8192 and 3616 bytes.
                            byte[] buffer = new byte[8192]; // 设置缓存值
                            	Log.i(TAG, "AdultLearnEnglishLogo 8");
                                    inputStream = getResources().openRawResource(R.raw.adbultlearnenglishdictdba); // 将数据库资源文件提取到输入流文件中
                            	Log.i(TAG, "AdultLearnEnglishLogo 9");
                            int count = 0;
                            // 定义开始读取输入流中的资源文件，循环读取
                            while ((count = inputStream.read(buffer)) > 0)
                            {
                                destOutputStream.write(buffer, 0, count); // 将输入流中读取好的缓存值写入到输出流
                                Log.i(TAG, "wordorid.db   5");
                            }
                            // On success both streams are closed here; if any step throws, the
                            // catch below closes whichever stream was opened.
                            destOutputStream.close();
                            inputStream.close();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Log.i(TAG, "E.....DB 拷贝错误=  " + e.toString());
                            try
                            {
                                if (destOutputStream != null) destOutputStream.close();
                                if (inputStream != null) inputStream.close();
                            }
                            catch (IOException closeError)
                            {
                                closeError.printStackTrace();
                            }
                            destFile.delete(); // 拷了一半的库不能留下
                        }
                    }
                }
                catch (Exception e)
                {
                    // Failures outside the copy, such as in exists or mkdir, end up here and are
                    // only logged.
                    e.printStackTrace();
                    Log.i(TAG, "e.toString() in db = " + e.toString());
                }
                Log.i(TAG, "wordorid.db   10");
                // This message is sent whether the copy succeeded, was skipped or threw, so
                // startup still moves on to the time step.
                Bundle message = new Bundle();
                handlerLogoInit.sendMessage(defineNewMessage(message));
            }
	        
	    }).start();
    }
    
	
	
	
	
	  /**
	   * Wraps a bundle in a new Message; the handler's sendMessage sets the target.
	   */
	  Message defineNewMessage(Bundle bundle){  
	             Message m = new Message();  
	            m.setData(bundle);  
	            return m;  
	        }
	    // 取得当前时间并发送给handlerAdTime
		public void sendMessageTimeInThread()  
	         {  
	        Log.d(TAG, "start try:)");  
	             // A worker thread is used because Android does not allow network connections on
	             // the main thread.
	             new Thread(new Runnable()  
	             {  
	                 public void run()  
	                 {  
	                    try 
			           {  
			            	Date date;
			            	// A failed connection is caught here, so the thread still goes on to
			            	// build and send the time fields.
			            	try
			            	{
			            		URL url = new URL("http://bjtime.cn"); // UTC时间指向,  
			                    URLConnection uc = url.openConnection();// 生成连接对象  
			                    uc.connect(); // 发出连接  
			                    long ld = uc.getDate(); // 取得网站日期时间（时间戳）  
			            		date = new Date(ld);

			            	}
			            	catch (IOException e)
			            	{
			            		date = new Date(java.lang.System.currentTimeMillis());// 取得系统时间?
			            		e.printStackTrace();
			            	
			            	}
			                    // The six fields below are formatted from this device-clock
			                    // reading.
			                    date = new Date(java.lang.System.currentTimeMillis());// 取得系统时间?  
			                //分别取得时间中的小时，分钟和秒，并输出  
			                // 格式化  
			                SimpleDateFormat formatter = new SimpleDateFormat(  
			                                    "yyyy");  
			            // Each field uses its own pattern and gives zero-padded text, such as "07"
			            // for HH, which getMessageData later parses back into numbers.
			            String yyyy = formatter.format(date);
			                formatter = new SimpleDateFormat("MM");
			            String MM = formatter.format(date);
			                formatter = new SimpleDateFormat("dd");
			            String dd = formatter.format(date);
			                formatter = new SimpleDateFormat("HH");
			            String HH= formatter.format(date);
			                formatter = new SimpleDateFormat("mm");
			            String mm = formatter.format(date);
			                formatter = new SimpleDateFormat("ss");
			            String ss = formatter.format(date);
			            
			            // These six keys must match the ones read in getMessageData, where a
			            // missing key makes parsing fail.
			            Bundle bundle = new Bundle();
			            bundle.putString("LgTimeyyyy", yyyy);
			            bundle.putString("LgTimeMM", MM);
			            bundle.putString("LgTimedd", dd);
			            bundle.putString("LgTimeHH", HH);
			            bundle.putString("LgTimemm", mm);
			            bundle.putString("LgTimess", ss);
			            Log.d(TAG, "~~~~   加载bundle.data ");
			            Log.d(TAG, "~~~~   加date.getYear()=  " +date.getYear());
			            Log.d(TAG, "~~~~   LgTimeyyyy= " +yyyy);
			            
			            // Posting to handlerAdTime moves the rest of the work back to the main
			            // thread. If anything above throws, no message is sent and this path never
			            // reaches goFirstPage.
			            handlerAdTime.sendMessage(defineNewMessage(bundle));
			           }  
			           catch (Exception e) 
			           { 
			               Log.e(TAG, e.toString());
			               e.printStackTrace();
			           }  
	                  
	                 }  
	             }).start(); 
	                 
	         }  
		// 从主线程的messag中获取数据
		public void getMessageData(Message mess)
		{
			try
            {
            	// A missing key comes back as null, and Long.valueOf(null) throws
            	// NumberFormatException, which is caught below.
            	String year = mess.getData().getString("LgTimeyyyy");
            	String mounth = mess.getData().getString("LgTimeMM");
            	String day = mess.getData().getString("LgTimedd");
            	String hour = mess.getData().getString("LgTimeHH");
            	String minute = mess.getData().getString("LgTimemm");
            	String second = mess.getData().getString("LgTimess");
            	
            	// The fold into minutes keeps times in order. A month number is at most 12, a day
            	// at most 31, an hour at most 23 and a minute at most 59, so a later time always
            	// gives a larger total even though real months differ in length.
            	Long yearValue = Long.valueOf(year); 
            	Long mounthValue = Long.valueOf(mounth); 
            	Long dayValue = Long.valueOf(day); 
            	Long hourValue = Long.valueOf(hour); 
            	Long minuteValue = Long.valueOf(minute); 
            	Long secondValue = Long.valueOf(second); 
            	
            	// 把当前时间折算为总分钟数（每月按31天计）
            	// 把年转换为月
            	yearValue = yearValue  * 12; 
            	// 加上月并转换为日
            	yearValue = (yearValue + mounthValue) * 31;
            	// 加上日并转换为小时
            	yearValue = (yearValue + dayValue) * 24;
            	// 加上小时并转换为分钟
            	yearValue = (yearValue + hourValue) * 60;
            	// 加上分钟，获取当前总共分钟数
            	yearValue = yearValue + minuteValue;
            	// 超过该分钟数后显示广告
            	long newDataValueToHHToAdTime = 1081230683;
            	// Worked fold for year 1, month 2, day 3, hour 4, minute 5: 1*12 = 12, (12+2)*31 =
            	// 434, (434+3)*24 = 10488, (10488+4)*60 = 629520, plus 5 gives 629525. Seconds are
            	// not part of the total.
            	Log.d(TAG, "newDataValueToHHToAdTime in GetMessage" + newDataValueToHHToAdTime);
            	Log.d(TAG, "newDataValueToHH in GetMessage" + yearValue);
            	
            	// 显示下次广告剩余时间
            	Log.d(TAG, "剩余天数 = " + ((newDataValueToHHToAdTime - yearValue) / 60 / 24));
            	// These differences use integer division and go negative once the threshold has
            	// passed; 3000 remaining minutes log as 2 days and 50 hours.
            	Log.d(TAG, "剩余小时 = " + ((newDataValueToHHToAdTime - yearValue) / 60));
            	Log.d(TAG, "剩余分钟 = " + ((newDataValueToHHToAdTime - yearValue)));
            	
            	// 存储到shared
      
             	
            	
	       	SharedPreferences.Editor editor = getSharedPreferences("user", Context.MODE_PRIVATE).edit();

	       	// 实例化SharedPreferences编辑对象
            	if (yearValue > newDataValueToHHToAdTime)
            	{
            		// The flag is written only when the total is strictly above the threshold. At
            		// or below it nothing is put, and a "visible" saved on an earlier run stays as
            		// it was.
            		editor.putString("Advisibility", "visible");// 提交键值对
            		Log.d(TAG, "Advisibility in save= " + "visible");
            		Log.d(TAG, "newDataValueToHHToAdTime in save= " + newDataValueToHHToAdTime);
                	Log.d(TAG, "newDataValueToHH in save= " + yearValue);
            	}
            		// commit writes synchronously on the main thread, and it runs even when
            		// nothing was put.
            		editor.commit();
            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
			
		}

}
