import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ralvelor.sqtv.R;
import com.ralvelor.sqtv.app.App;

import java.io.IOException;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric against the stand-in server, whose answer to one path a test may
 * replace.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static MockWebServer server;
    static StubServer stub;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start();
        stub = new StubServer("stubs/api.json");
    }

    @AfterClass
    public static void stopServer() throws IOException {
        server.shutdown();
    }

    @Before
    public void useStub() {
        server.setDispatcher(stub);
    }

    /** Glide keeps one instance per process; each test has an App of its own. */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    static void answer(String pathEnd, MockResponse response) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().endsWith(pathEnd) ? response : stub.dispatch(request);
            }
        });
    }

    static MockResponse apiError(String code) {
        return new MockResponse().setBody("{\"error\":true,\"message\":\"" + code + "\"}");
    }

    static String string(int id) {
        return App.getInstance().getString(id);
    }

    /** Runs action, then the main looper until a toast shows; answers its text. */
    static String toastAfter(Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        Launcher.await(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    static void idleFiveSeconds() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** What the image view asked Glide to load, as its request tells it. */
    static String glideModel(ImageView image) {
        return image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString();
    }

    static MenuItem menuItem(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }
}
