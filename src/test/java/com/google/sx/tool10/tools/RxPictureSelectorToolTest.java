/*
 * Checks what each RxPictureSelectorTool entry point starts and configures: the selector screen
 * launched for result, its request code, and the settings left in the shared
 * PictureSelectionConfig instance. Each test reads that instance right after its call. Calls made
 * from a fragment are verified by sending a result back through the host activity and reading the
 * code Caller receives. The last test loads a small PNG through GlideEngine and polls the main
 * looper until the ImageView has a drawable.
 */
package com.google.sx.tool10.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.sx.tool10.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RxPictureSelectorToolTest {

    /**
     * Records the request code of the last result delivered to this fragment; it stays 0 until a
     * result arrives.
     */
    public static class Caller extends Fragment {
        int requestCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    private FragmentActivity activity;
    private Caller fragment;

    @Before
    public void start() throws InterruptedException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new Caller();
        // commitNow attaches the fragment synchronously, so it can start screens as soon as a test
        // runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "caller").commitNow();
        Thread.sleep(810); // PictureSelector ignores a call within 800 ms of the last one
    }

    /** The screen started for result. */
    private ShadowActivity.IntentForResult started(Class<? extends Activity> screen) {
        // Consumes the next intent started for result and fails unless it targets the given screen
        // class.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** The request code that the fragment gets back with the screen's result. */
    private int fragmentCode(ShadowActivity.IntentForResult started) {
        // The result goes through the activity, which hands it to the fragment that made the
        // request. Caller then holds that request's original code.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        return fragment.requestCode;
    }

    private static PictureSelectionConfig config() {
        // The config is one shared instance, so it holds the settings of the most recent selector
        // call.
        return PictureSelectionConfig.getInstance();
    }

    @Test
    public void singlePicture() {
        // Single-image picking: request code 5, images only, single selection with a maximum of 1,
        // and the camera entry enabled.
        RxPictureSelectorTool.startPictureSelector(activity, 5);
        assertEquals(5, started(PictureSelectorActivity.class).requestCode);
        assertEquals(PictureMimeType.ofImage(), config().chooseMode);
        assertEquals(PictureConfig.SINGLE, config().selectionMode);
        assertEquals(1, config().maxSelectNum);
        assertTrue(config().isCamera);
    }

    @Test
    public void picturesOrVideosFromAFragment() {
        // Called from a fragment with a maximum of 3, it opens the WeChat-style screen. That
        // screen allows images and videos in multiple selection with the app's PictureTheme.
        RxPictureSelectorTool.startVideoSelector(fragment, 3, new ArrayList<>(), 7);
        assertEquals(7, fragmentCode(started(PictureSelectorWeChatStyleActivity.class)));
        assertEquals(PictureMimeType.ofAll(), config().chooseMode);
        assertEquals(PictureConfig.MULTIPLE, config().selectionMode);
        assertEquals(3, config().maxSelectNum);
        assertEquals(R.style.PictureTheme, config().themeStyleId);
    }

    @Test
    public void takePhoto() {
        // Photo and video capture both start the camera screen with the given code; they differ
        // only in the chosen media type.
        RxPictureSelectorTool.takePhoto(activity, 8);
        assertEquals(8, started(PictureSelectorCameraEmptyActivity.class).requestCode);
        assertEquals(PictureMimeType.ofImage(), config().chooseMode);
    }

    @Test
    public void takeVideo() {
        RxPictureSelectorTool.takeVideo(activity, 9);
        assertEquals(9, started(PictureSelectorCameraEmptyActivity.class).requestCode);
        assertEquals(PictureMimeType.ofVideo(), config().chooseMode);
    }

    @Test
    public void exactlyOneItem() {
        // lz takes no request code and uses 188. It requires exactly one item of any type, with
        // minimum and maximum both 1.
        RxPictureSelectorTool.lz(activity);
        assertEquals(188, started(PictureSelectorActivity.class).requestCode);
        assertEquals(PictureMimeType.ofAll(), config().chooseMode);
        assertEquals(1, config().minSelectNum);
        assertEquals(1, config().maxSelectNum);
    }

    @Test
    public void severalPicturesWithoutCamera() {
        // The trailing false turns the camera entry off; the fragment variant below keeps it on.
        RxPictureSelectorTool.startPictureSelector(activity, 4, new ArrayList<>(), 11, false);
        assertEquals(11, started(PictureSelectorActivity.class).requestCode);
        assertEquals(4, config().maxSelectNum);
        assertEquals(false, config().isCamera);
        assertEquals(R.style.PictureTheme, config().themeStyleId);
    }

    @Test
    public void severalPicturesFromAFragment() {
        RxPictureSelectorTool.startPictureSelector(fragment, 6, new ArrayList<>(), 12);
        assertEquals(12, fragmentCode(started(PictureSelectorActivity.class)));
        assertEquals(6, config().maxSelectNum);
        assertTrue(config().isCamera);
        assertEquals(R.style.PictureTheme, config().themeStyleId);
    }

    @Test
    public void glideEngineLoadsALocalImage() throws Exception {
        File file = new File(activity.getCacheDir(), "mood.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView imageView = new ImageView(activity);
        // Fixed 8 by 8 layout params give Glide a target size even though the view is never laid
        // out.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
        GlideEngine.createGlideEngine().loadImage(activity, file.getAbsolutePath(), imageView);
        // Waits up to 300 rounds of 10 ms, about 3 seconds. Each round idles the main looper so
        // Glide's result can be delivered on it.
        for (int i = 0; i < 300 && imageView.getDrawable() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(imageView.getDrawable());
    }
}
