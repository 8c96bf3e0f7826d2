/*
 * Starts a CoinServer, points the app at it and brings up one activity under Robolectric with
 * native graphics on a 360x640 dp xxhdpi screen. It then prints every visible text and renders all
 * open windows into target/screen.png. The activity's decor view is drawn first, on white. Every
 * other window found in WindowManagerGlobal, such as a dialog, is drawn centred over a dark
 * overlay, after being measured and laid out if that never happened. The activity class comes from
 * the start.activity system property, falling back to LauncherActivity.
 */
package com.jalleno.seasons;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import com.jalleno.server.CoinServer;
import com.today.step.lib.TodayStepService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the coin server stand-in and the app under Robolectric: the launcher, or the activity
 * named by -Dstart.activity,
 * prints the texts on screen and saves a picture of it to target/screen.png. Run it with
 * mvn test -Dtest=AppStart (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", LauncherActivity.class.getName());
        CoinServer server = CoinServer.start(0);
        // Set before the activity starts so its first requests go to this server.
        System.setProperty(ApiManager.BASE_URL_PROPERTY, server.getUrl());
        // The step counter service runs in the app; Robolectric hands its binder to whoever binds it.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
        // Class.forName throws if the name is unknown, and asSubclass throws if the class is not
        // an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        // Runs posted work so the screen shows what the first frames would.
        ShadowLooper.idleMainLooper();
        List<View> roots = roots(activity);
        int width = activity.getWindow().getDecorView().getWidth();
        int height = activity.getWindow().getDecorView().getHeight();
        // Bitmap.createBitmap rejects a zero size, so a decor that was never laid out still gets a
        // 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            printTexts(root);
            if (root != activity.getWindow().getDecorView()) {
                // Each extra window darkens everything drawn so far, so two dialogs darken the
                // activity twice.
                canvas.drawColor(0x99000000);
                // A window that was never laid out is measured within the screen size and laid out
                // at the origin, so draw has bounds.
                if (root.getWidth() == 0) {
                    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                    root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                }
            }
            canvas.save();
            // Extra windows are centred both ways, while the decor is centred only across and
            // stays at the top; for example, a 900 px wide dialog on a 1080 px screen is shifted
            // 90 px right.
            canvas.translate((width - root.getWidth()) / 2f, root == activity.getWindow().getDecorView() ? 0 : (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        // The target directory must already exist, otherwise FileOutputStream throws.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen of " + name + " saved to " + out.getAbsolutePath());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots(Activity activity) throws Exception {
        // mViews is the hidden list of window root views, read through reflection so that dialogs
        // and other windows are found too.
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        // Copied so the reordering below does not change the window manager's own list.
        List<View> roots = new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        roots.remove(activity.getWindow().getDecorView());
        // The decor goes first so the other windows draw on top of it.
        roots.add(0, activity.getWindow().getDecorView());
        return roots;
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The walk is depth-first, so texts print in layout order; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TEXT: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
