/*
 * Pager adapter that builds each page from its position alone: getItem creates a new
 * FragmentEnglishContentToShow for the position, and getCount reports the count given to the first
 * constructor.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

// FragAdapter作用：定义一个页面处理者，负责处理Fragment页面的显示，并把调用
// viewpapger和Fragment父类链接起来
public class FragAdapter extends FragmentPagerAdapter
{
    //用于保存所有子页面
    private List<Fragment> mFragments;
    public AdultLearnEnglishBD adultMainActivity;
    int fragmetCount;
    //动态添加Fragment   
    public boolean addFragment(Fragment fragment)
    {   
          if (fragment != null)  
           { 
               // The list is the caller's own object, stored by the constructor, so this add
               // changes the caller's list too; getItem and getCount never read it.
               mFragments.add(fragment);  
               return true;  
           } 
           else
        	   return false; 
    }
    
    //构造方法  （Fragment方法设置进list方式）
    public FragAdapter(FragmentManager fm, List<Fragment> fragments ,int countOfContentWord)
    {
        super(fm);
        mFragments = fragments;
        fragmetCount = countOfContentWord;
    }
    
    //构造方法(Fragment方法动态加载进FragAdapter)   
    public FragAdapter(FragmentManager fm, AdultLearnEnglishBD acvitysfromEng)
    {   
         super(fm);   
         // This constructor leaves mFragments null and fragmetCount at 0, so the pager reports no
         // pages.
         adultMainActivity = acvitysfromEng;  
    }
    
    
    @Override
    public int getCount()
    {
        return fragmetCount;
    }

    //返回第position个页面

    @Override
    public Fragment getItem(int position)
    {
        return FragmentEnglishContentToShow.newInstance(""+position);
    }
}
