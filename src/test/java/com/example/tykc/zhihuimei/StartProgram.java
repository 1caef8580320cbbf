/*
 * Launches the manifest's launcher activity under Robolectric with a StandInServer running, and
 * follows each screen that opens another until one stops. The server's HTTP URL and TCP address
 * are published as the zhm.server and zhm.server.tcp system properties before any activity is
 * built. They are cleared, and the server stopped, in the finally block, so no later test in the
 * same JVM sees them. The screen reached is reported in three ways: its class name, its visible
 * texts on standard output, and a PNG of its decor view.
 */
package com.example.tykc.zhihuimei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Starts the program in its host, Robolectric, with the server stand-in running: launches the
 * manifest's launcher activity, lets the splash pass, follows the screens it opens, prints the screen
 * it reaches (activity and visible texts) and saves a screenshot to target/start.png.
 * Runs only when asked: mvn -B -q test -Dtest=StartProgram -Dzhm.start=true
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        // Without -Dzhm.start=true the assumption fails, so JUnit reports the test as skipped and
        // no server is started.
        Assume.assumeTrue("the start runs with -Dzhm.start=true", Boolean.getBoolean("zhm.start"));
        StandInServer server = StandInServer.start(0);
        System.setProperty("zhm.server", server.url());
        System.setProperty("zhm.server.tcp", server.tcpAddress());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The activity is found through the package manager, so the run follows whichever
            // activity the manifest marks as launcher. setClassName then gives the intent the
            // explicit component that launch reads.
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, launcher.activityInfo.name);
            Activity activity = launch(intent);
            // 启动页 2 秒后打开下一个页面；跟随每个被打开的页面，直到不再跳转
            for (int i = 0; i < 10; i++) {
                // Three seconds of looper time per hop covers the two-second splash delay. At most
                // ten hops are followed, and a chain that keeps redirecting simply stops after the
                // tenth without failing.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                activity = launch(next);
            }
            // A last idle runs work the final screen posted, so the texts and the drawing show its
            // settled state.
            shadowOf(Looper.getMainLooper()).idle();

            View decor = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(decor, texts);
            System.out.println("screen: " + activity.getClass().getName());
            System.out.print(texts);

            File png = new File("target/start.png");
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            System.clearProperty("zhm.server");
            System.clearProperty("zhm.server.tcp");
            server.stop();
        }
    }

    /**
     * Loads the class named by the intent's component and runs Robolectric's full lifecycle setup
     * with that intent. A component that is not an Activity fails in asSubclass with
     * ClassCastException.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Walks the view tree depth first, in child order, and appends one indented line for each
     * non-empty TextView. An empty EditText with a hint is written as its hint in brackets. A view
     * that is not shown is pruned together with its whole subtree.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                out.append("  [").append(((EditText) view).getHint()).append("]\n");
            } else if (text.length() > 0) {
                out.append("  ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
