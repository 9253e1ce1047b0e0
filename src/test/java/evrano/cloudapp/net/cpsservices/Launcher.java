package evrano.cloudapp.net.cpsservices;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import apistub.ApiServer;

/**
 * The start of the program under Robolectric (mvn test -Dtest=Launcher): the host's part only.
 * It starts the API stand-in, points server.url at it, grants what a user grants on the first
 * start, launches the manifest's launcher intent (twice, as a user opening the app again) and
 * follows the screens the app opens, printing each with its visible texts and saving it as
 * target/screens/N-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ApiServer server = AppHost.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The user opens the app twice: the first start registers the installation, the second
        // finds it registered.
        int screen = 1;
        try {
            for (int start = 1; start <= 2; start++) {
                if (start == 2) {
                    // The user opens the app again in a new process, whose start fetches and
                    // activates the remote config; this process fetched it before the stand-in ran.
                    AppHost.waitFor(FirebaseRemoteConfig.getInstance().fetchAndActivate()::isComplete);
                }
                Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                for (int shown = 0; intent != null && shown < 4; shown++) {
                    Activity activity = AppHost.launch(intent);
                    intent = AppHost.nextStarted(activity);
                    show(screen++, activity);
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen " + screen + ": " + name + texts);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 || !(view instanceof EditText) ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.append("\n  | ").append(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
