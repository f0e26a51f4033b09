/*
 * Starts the app the way its users do, with Robolectric standing in for the device: the stand-in
 * server comes up, the manifest's launcher activity starts, and once the screen has settled it is
 * drawn to target/screens/home.png and its texts are printed. Run: mvn -B test -Dtest=Start
 */
package stubserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Host.settle(3000);

        View screen = activity.getWindow().getDecorView();
        File png = new File("target/screens/home.png");
        Host.screenshot(screen, png);
        List<String> texts = new ArrayList<>();
        Host.texts(screen, texts);
        System.out.println("Screen " + launcher.getSimpleName() + " drawn to " + png);
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
