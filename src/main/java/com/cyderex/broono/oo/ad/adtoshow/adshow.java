/*
 * Inflates the adshow layout and adds a newly made AdView, built from the host activity, to its
 * adshow_baidu LinearLayout, so each call to onCreateView makes a fresh ad view.
 */
package com.cyderex.broono.oo.ad.adtoshow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.mobads.AdView;

import cyderex.broono.oo.adultlearnenglishbd.R;

/**
 * 广告页：布局里放一个百度广告。
 */
public class adshow extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Passing false leaves attaching the root view to the fragment manager.
		View view = inflater.inflate(R.layout.adshow, container, false);
		LinearLayout adWidgetContainer = (LinearLayout) view.findViewById(R.id.adshow_baidu);
		adWidgetContainer.addView(new AdView(getActivity(), "YOUR_AD_PLACE_ID"));
		return view;
	}
}
