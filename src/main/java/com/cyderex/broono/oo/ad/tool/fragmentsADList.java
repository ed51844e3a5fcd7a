/*
 * Supplies the ad pages. Each call appends another adshow to the same list, so a second call on
 * one instance returns two.
 */
package com.cyderex.broono.oo.ad.tool;

import android.support.v4.app.Fragment;

import com.cyderex.broono.oo.ad.adtoshow.adshow;

import java.util.ArrayList;
import java.util.List;

public class fragmentsADList {

    List<Fragment> fragments = new ArrayList<Fragment>();

    public List<Fragment> getFragmentsADList() {

        //添加广告查看页
        fragments.add(new adshow());

        return fragments;
    }

}
