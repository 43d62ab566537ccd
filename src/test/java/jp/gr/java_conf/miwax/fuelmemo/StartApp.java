package jp.gr.java_conf.miwax.fuelmemo;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import jp.gr.java_conf.miwax.fuelmemo.view.MainActivity;
import twitterapi.TwitterApiServer;

/**
 * The README's start (mvn test -Pstart), not part of the test run: starts the Twitter API
 * stand-in, launches the manifest's launcher activity under Robolectric and writes a PNG of the
 * first screen to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TwitterApiServer twitter = TwitterApiServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("screenshotDir", "target"), "start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
            }
            System.out.println("First screen written to " + out);
        } finally {
            twitter.stop();
        }
    }
}
