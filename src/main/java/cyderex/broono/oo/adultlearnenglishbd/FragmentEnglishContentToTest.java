/*
 * Test page fragment that only inflates layout_english_content_test without attaching it, leaving
 * the fragment manager to add the view.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentEnglishContentToTest extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_english_content_test, container, false);
    }
}
