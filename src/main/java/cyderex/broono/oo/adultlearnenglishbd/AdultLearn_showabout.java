/*
 * Static about screen: onCreate shows the activity_about layout full screen in portrait, and the
 * back key starts AdultLearnEnglishBD rather than closing this activity.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import com.cyderex.broono.oo.studyother.ExitApplication;

// about内容显示  
public class AdultLearn_showabout  extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	     WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	    // This call must come before setContentView; requesting a window feature after content has
	    // been added throws.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 定义它的界面元素无标题
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD); // 始终处于可见模式
	    this.getWindow().setFlags(   WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
	            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕运行
	
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 将屏幕方向设置为纵向
	    setContentView(R.layout.activity_about);
	    
		ExitApplication.getInstance().addActivity(this); 
	}

//		BACK键按下后的逻辑
	    @Override 
	    public boolean onKeyDown(int keyCode, KeyEvent event)
	    {     
	        //如果是返回键,直接返回到首页   
	        if (keyCode == KeyEvent.KEYCODE_BACK )
	        {   
	            // The Intent has no flags. Returning true consumes the key, so the default back
	            // handling does not finish this screen and it stays underneath the new one.
	            Intent intent = new Intent(AdultLearn_showabout.this,AdultLearnEnglishBD.class);   
	            startActivity(intent);
	            return true;   
	        }     
	        else    
	        	return super.onKeyDown(keyCode, event); 
	    }
		
}
