/*
 * follow runs a loop: AppHost.start builds each screen from its intent, and waitForStartedActivity
 * returns the next intent, or null after 3000 ms. show then prints the screen's texts and draws
 * its decor view into a numbered PNG. The two tests differ only in their launcher and in what they
 * prepare. The GirlNightMain run first registers the binders of ADServers and AiRobotServers,
 * because the host has to be told which binder answers each bind.
 */
package cyderex.broono.oo.adultlearnenglishbd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderex.broono.oo.ad.tool.ADServers;
import com.cyderex.broono.oo.airobot.AiRobotServers;
import com.cyderex.broono.oo.studyother.GirlNightMain;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a phone does, from one of its launchers, and follows each
 * screen that a screen starts. Each screen's button and text view texts are printed and a picture
 * of it is written under target/screens. Not part of the default test run (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    /**
     * Counts screens within one test, so file names sort in visit order; JUnit makes a new
     * instance for each test, so numbering starts again at 1.
     */
    private int screenNumber;

    @Test
    public void fromLogo() throws Exception {
        AppHost.makeAppFolder();
        follow(new Intent(RuntimeEnvironment.getApplication(), AdultLearnEnglishLogo.class));
    }

    @Test
    public void fromGirlNightMain() throws Exception {
        AppHost.makeAppFolder();
        AppHost.answerBind(ADServers.class);
        AppHost.answerBind(AiRobotServers.class);
        follow(new Intent(RuntimeEnvironment.getApplication(), GirlNightMain.class));
    }

    private void follow(Intent intent) throws Exception {
        // The loop stops only when a screen starts nothing within the wait, so a screen that
        // always starts another keeps it going.
        while (intent != null) {
            Activity screen = AppHost.start(intent);
            intent = AppHost.waitForStartedActivity(screen, 3000);
            // A second idle lets work that the screen posted after starting its successor show up
            // in the texts and picture.
            shadowOf(Looper.getMainLooper()).idle();
            show(screen);
        }
    }

    private void show(Activity screen) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out by hand at the display size, which the
        // w360dp-h640dp qualifier sets, so createBitmap gets a non-zero size.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // %02d pads the counter: the first screen of the logo run becomes
        // 01_AdultLearnEnglishLogo.png.
        File file = new File("target/screens", String.format("%02d_%s.png", ++screenNumber, name));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("   picture: " + file);
    }

    private static void printTexts(View view) {
        // A hidden view is skipped with its whole subtree, so a view that is visible itself still
        // goes unprinted under an invisible parent.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Button extends TextView, so the Button check has to sit inside the TextView branch
            // to tell the two apart.
            String kind = view instanceof android.widget.Button ? "button" : "text";
            System.out.println("   " + kind + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
