/*
 * Runs the game's main screen: it shows animations in one ImageView, pages ad fragments in a
 * ViewPager and binds two services that drive both. The robot service hands over actions that
 * playAct animates, and the ad service hands over page indices that flip the pager. Both callbacks
 * are posted with runOnUiThread, so views are changed only on the UI thread whichever thread the
 * service calls from. Only one ActAsyncTask is kept at a time, and starting a new animation
 * cancels the previous one.
 */
package com.cyderex.broono.oo.studyother;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cyderex.broono.oo.ad.tool.ADServers;
import com.cyderex.broono.oo.ad.tool.FragAdapter;
import com.cyderex.broono.oo.ad.tool.OnProgressListener;
import com.cyderex.broono.oo.ad.tool.fragmentsADList;
import com.cyderex.broono.oo.airobot.ActObject;
import com.cyderex.broono.oo.airobot.AiRobotServers;
import com.cyderex.broono.oo.airobot.OnProgressListenerAiRobotServers;
import com.cyderex.broono.oo.animation.StandA;
import com.cyderex.broono.oo.util.ActAsyncTask;

import cyderex.broono.oo.adultlearnenglishbd.R;

/**
 * 游戏主界面：人物动画、广告页和进入相册的按钮。
 */
public class GirlNightMain extends FragmentActivity {
	public static boolean isActRun = false;
	public static boolean isStand = true;
	public int goldNumber = 0;// 游戏金币
	public ImageView imageView;
	ViewPager adViewPager;
	ActAsyncTask asyncTask;

	private static GirlNightMain girl_Night_Main;

	// 保存最新的实例，girlNightMain()返回给其他类
	public GirlNightMain() {
		// Each new instance overwrites the static field, so girlNightMain() returns the most
		// recently constructed screen.
		girl_Night_Main = this;
	}

	public static GirlNightMain girlNightMain() {
		return girl_Night_Main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below.
		setContentView(R.layout.activity_girl_night_main);
		// 将activity加入到ExitApplication对象中
		ExitApplication.getInstance().addActivity(this);

		imageView = (ImageView) findViewById(R.id.girl_night_main_image);
		adViewPager = (ViewPager) findViewById(R.id.girl_night_main_ad_pager);
		// The pager gets its adapter before the services are bound, so an ad index that arrives
		// later already has pages to select.
		adViewPager.setAdapter(new FragAdapter(getSupportFragmentManager(),
				new fragmentsADList().getFragmentsADList()));
		Button buttonBellyband = (Button) findViewById(R.id.girl_night_main_bellyband);
		buttonBellyband.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GirlNightMain.this, bellyband.class));
			}
		});

		stantA();
		// BIND_AUTO_CREATE creates each service if needed; the connection objects then hook up
		// their listeners and start the work in onServiceConnected.
		bindService(new Intent(this, AiRobotServers.class), aiRobotConnection, Context.BIND_AUTO_CREATE);
		bindService(new Intent(this, ADServers.class), adConnection, Context.BIND_AUTO_CREATE);
	}

	// 机器人服务：把每个动作交给ActAsyncTask播放
	ServiceConnection aiRobotConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			AiRobotServers aiRobotServers = ((AiRobotServers.MsgBinder) service).getService();
			aiRobotServers.setOnProgressListener(new OnProgressListenerAiRobotServers() {
				@Override
				public void onProgress(final Object obj) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							playAct((ActObject) obj);
						}
					});
				}
			});
			aiRobotServers.starAiRobotStart();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	// 广告服务：翻到它给出的广告页
	ServiceConnection adConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			ADServers adServers = ((ADServers.MsgBinder) service).getService();
			adServers.setOnProgressListener(new OnProgressListener() {
				@Override
				public void onProgress(final int ADNumber) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// ADNumber is used directly as the pager's page index.
							adViewPager.setCurrentItem(ADNumber);
						}
					});
				}
			});
			adServers.starADTime();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	private void playAct(ActObject actObject) {
		if (asyncTask != null) {
			// The previous animation is cancelled so that only the newest task is kept in
			// asyncTask and left running.
			asyncTask.cancel(true);
		}
		asyncTask = new ActAsyncTask(this, imageView, actObject.getPictureActAnimation(), actObject.getTime());
		asyncTask.execute(12);
	}

	// 站立动画，一直播放直到被取消
	public void stantA() {
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		isStand = true;
		// The frames are looked up anew on each call.
		StandA A_StandA = new StandA(this);

		asyncTask = new ActAsyncTask(this, imageView, A_StandA.standA, 0);
		asyncTask.execute(12);
	}

	// 站立动画一直播放直到被取消，AsyncTask一次只执行一个任务：关闭界面时取消它；
	// 两个服务也解除绑定，随之结束
	@Override
	protected void onDestroy() {
		if (asyncTask != null) {
			asyncTask.cancel(true);
		}
		// unbindService throws for a connection that was never bound; both were bound in onCreate.
		unbindService(aiRobotConnection);
		unbindService(adConnection);
		super.onDestroy();
	}

	// 扣除金币
	public void subductionGamegoldNumber(int number) {
		goldNumber -= number;
	}
}
