/*
 * Settings screen with two buttons and its own back-key handling. The about button opens
 * AdultLearn_showabout, and the local_voice button calls install on the ApkInstaller created at
 * the end of onCreate. The back key starts AdultLearnEnglishBD instead of closing this screen.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import com.cyderex.broono.oo.studyother.ExitApplication;

import cyderex.broono.oo.utils.voice.util.ApkInstaller;

public class AdultLearnShowSettingMenu extends Activity 
{
	 Button about_btn;// 关于设置按钮   
	 ApkInstaller mInstaller;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	     WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE); // 定义它的界面元素无标题
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD); // 始终处于可见模式
	    this.getWindow().setFlags(   WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
	            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕运行
	
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 将屏幕方向设置为纵向
	    setContentView(R.layout.activity_setting);
	    
	    about_btn = (Button)findViewById(R.id.gotoAbout);
	    about_btn.setOnClickListener(new gotoAbouta());
	    
		ExitApplication.getInstance().addActivity(this);
		
		Button button = (Button)findViewById(R.id.local_voice);
		button.setOnClickListener(new ButtonInstall());
		// This is assigned after the listener that uses it is set. That is fine, because no click
		// can be delivered before onCreate returns, so install never sees a null installer.
		mInstaller = new ApkInstaller(AdultLearnShowSettingMenu.this);
	}
	
	//关于按钮事件   
    class gotoAbouta implements View.OnClickListener  
    {  
        public void onClick(View view)  
        {  
            Intent intent = new Intent(AdultLearnShowSettingMenu.this,AdultLearn_showabout.class);  
            startActivity(intent);  
        }  
          
    } 
//  BACK键按下后的逻辑
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {     
        //如果是返回键,直接返回到首页   
        if (keyCode == KeyEvent.KEYCODE_BACK )
        {   
            // The Intent carries no flags. Returning true consumes the key, so the default back
            // handling that would close this screen does not run and this screen stays below the
            // new one.
            Intent intent = new Intent(AdultLearnShowSettingMenu.this,AdultLearnEnglishBD.class);
            startActivity(intent);  
            return true;   
        }     
        // Keys other than back get the default Activity handling.
        return super.onKeyDown(keyCode, event); 
    }
    

    
    class ButtonInstall implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			mInstaller.install();
		}
	}
    
}
