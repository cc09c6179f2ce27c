/*
 * ResultPagePresenter adds its page to a container over home, and the test simulates the load by
 * calling the WebView client's onPageFinished through Robolectric's shadow. A second test checks
 * that GameWebPage reloads its URL, with a query appended, from both the refresh button and the
 * empty view.
 */
package app.chat.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.activity.EntryHost;
import presenter.HomeController;

/**
 * The home screen's activity result page is added hidden while its page loads; once the page has
 * loaded it shows over home and takes the banner's place.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    /**
     * An empty public activity subclass gives Robolectric a lifecycle-aware host to build.
     */
    public static class Home extends RxAppCompatActivity {
    }

    @Test
    public void loadedResultPageShows() {
        VCProto.ActivityResponse msg = new VCProto.ActivityResponse();
        msg.id = "spring";
        msg.mainEntryInfo = new VCProto.MainEntryInfo();
        // The URLs point at a local port that nothing serves, so no real load ever finishes; the
        // test fires the finish callback itself.
        msg.mainEntryInfo.entryIcon = "http://127.0.0.1:1/icon.png";
        msg.mainEntryInfo.entryImage = "http://127.0.0.1:1/image.png";
        msg.mainEntryInfo.activityPageUrl = "http://127.0.0.1:1/page";
        msg.mainEntryInfo.resultPageUrl = "http://127.0.0.1:1/result";
        msg.chatEntryInfo = new VCProto.ChatEntryInfo();
        HomeController controller = new HomeController();
        ResultPagePresenter presenter = new ResultPagePresenter(new EntryHost(msg), controller);
        RxAppCompatActivity activity = Robolectric.buildActivity(Home.class).setup().get();
        FrameLayout container = new FrameLayout(activity);

        presenter.show(new FrameLayout(activity), container, null);
        View page = presenter.pageController.binding.getRoot();
        assertEquals(View.INVISIBLE, page.getVisibility());

        WebView webView = presenter.pageController.binding.webView;
        // The WebView client is fetched from the shadow because the presenter installed it;
        // calling onPageFinished here is what flips the page to visible.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1:1/result");
        assertEquals(View.VISIBLE, page.getVisibility());
        // altMode on the controller is how the page taking the banner's place shows up.
        assertTrue(controller.altMode);
    }

    @Test
    public void theRefreshAndTheRetryLoadThePageAgain() {
        GameWebPage page = new GameWebPage();
        page.attach("http://127.0.0.1:1/result", new FrameLayout(Robolectric.buildActivity(Home.class).setup().get()), "Result");
        WebView webView = page.binding.webView;
        // Loading about:blank first makes the last loaded URL change, so the next check proves the
        // click started a new load.
        webView.loadUrl("about:blank");
        page.binding.refreshButton.performClick();
        // Only the prefix up to "?" is compared, because the reload appends a query whose value is
        // not fixed.
        assertTrue(Shadows.shadowOf(webView).getLastLoadedUrl().startsWith("http://127.0.0.1:1/result?"));
        // the empty view's retry, shown when the page fails, loads it again too
        webView.loadUrl("about:blank");
        page.binding.emptyView.onClick(page.binding.emptyView);
        assertTrue(Shadows.shadowOf(webView).getLastLoadedUrl().startsWith("http://127.0.0.1:1/result?"));
    }
}
