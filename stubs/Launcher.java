/*
 * Stand-in for the Android host that starts the app: the README's start command. Under
 * Robolectric it starts the stand-in API server (StubServer) with its data, lets Robolectric
 * create App from the manifest, launches the manifest's launcher activity as Android does, and
 * prints what the main screen then shows. Run it with: mvn -B -q test -Dtest=Launcher
 */

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvelor.sqtv.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    static MockWebServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    /**
     * Runs the main looper, as the host's main thread does, until done answers true or 10 s have
     * passed; callbacks from the network arrive on it.
     */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** The names that a list's rows show, once the main looper has laid them out. */
    public static List<String> rows(RecyclerView list) {
        shadowOf(getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.content_name)).getText().toString());
        }
        return rows;
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter() != null || ShadowToast.getLatestToast() != null);
        System.out.println("Main screen of " + context.getClass().getName() + " at " + System.getProperty("sqtv.api.url"));
        System.out.println("  button: " + ((TextView) activity.findViewById(R.id.categoriesBtn)).getText());
        for (String row : rows(rows)) {
            System.out.println("  row: " + row);
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
