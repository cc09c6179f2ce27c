package start;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.htmlunit.BrowserVersion;
import org.htmlunit.HttpMethod;
import org.htmlunit.Page;
import org.htmlunit.StringWebResponse;
import org.htmlunit.WebClient;
import org.htmlunit.WebConnection;
import org.htmlunit.WebRequest;
import org.htmlunit.WebResponse;
import org.htmlunit.WebResponseData;
import org.htmlunit.WebWindow;
import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.LambdaFunction;
import org.htmlunit.corejs.javascript.NativeJSON;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.corejs.javascript.Undefined;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlButton;
import org.htmlunit.html.FrameWindow;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.javascript.JavaScriptEngine;
import org.htmlunit.javascript.background.JavaScriptJob;
import org.htmlunit.javascript.background.JavaScriptJobManager;
import org.htmlunit.util.NameValuePair;
import org.htmlunit.util.UrlUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The phone's web engine for ./start (Robolectric has none; the runner alone names this shadow):
 * each page a WebView loads (loadUrl, loadData, loadDataWithBaseURL) loads in HtmlUnit, a headless
 * browser, with the objects the app adds by addJavascriptInterface bound under their names (their
 * {@code @JavascriptInterface} methods); evaluateJavascript and {@code javascript:} URLs run in the
 * page; the app's WebViewClient and WebChromeClient hear the page start, its progress and title, its
 * end and an error, and decide a link or location change the page makes (shouldOverrideUrlLoading).
 * As on a phone the work is posted to the main thread, where the page's scripts, timers and bridge
 * calls run too. The runner prints the page's text, buttons and links and clicks them.
 */
@Implements(WebView.class)
public class WebEngine extends ShadowWebView {

    @RealObject private WebView view;
    private final Map<String, Object> bridges = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::runJobs;
    private WebClient browser;
    private WebWindow top;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        if (url.startsWith("javascript:")) {
            later(() -> run(Uri.decode(url.substring(11)), null));
            return;
        }
        super.loadUrl(url, headers);
        pushEntryToHistory(url);
        later(() -> load(url, null, null));
    }

    @Implementation
    @Override
    protected void loadData(String data, String mimeType, String encoding) {
        super.loadData(data, mimeType, encoding);
        String html = "base64".equals(encoding) ? new String(Base64.decode(data, Base64.DEFAULT)) : Uri.decode(data);
        later(() -> load(UrlUtils.ABOUT_BLANK, null, html));
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        later(() -> load(baseUrl != null ? baseUrl : UrlUtils.ABOUT_BLANK, null, data));
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        later(() -> run(script, callback));
    }

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        bridges.put(name, object);
    }

    @Implementation
    @Override
    protected void removeJavascriptInterface(String name) {
        super.removeJavascriptInterface(name);
        bridges.remove(name);
    }

    @Implementation
    @Override
    protected void reload() {
        super.reload();
        loadCurrent();
    }

    @Implementation
    @Override
    protected void goBack() {
        String from = getUrl();
        super.goBack();
        if (!String.valueOf(from).equals(getUrl())) loadCurrent();
    }

    /** Loads the history's current page again (reload, back). */
    private void loadCurrent() {
        String url = getUrl();
        if (url != null) later(() -> load(url, null, null));
    }

    @Implementation
    @Override
    protected String getTitle() {
        return page() != null ? page().getTitleText() : super.getTitle();
    }

    /** The view takes the room its parent gives it, as the phone's engine sizes and places it (Robolectric's leaves it 0x0). */
    @Implementation
    protected void onMeasure(int widthSpec, int heightSpec) {
        ReflectionHelpers.callInstanceMethod(View.class, view, "setMeasuredDimension",
                ClassParameter.from(int.class, View.getDefaultSize(0, widthSpec)), ClassParameter.from(int.class, View.getDefaultSize(0, heightSpec)));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(Frame.class, view).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface Frame {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }

    @Implementation
    @Override
    protected void destroy() {
        super.destroy();
        main.removeCallbacks(tick);
        if (browser != null) browser.close();
    }

    /** Posts the engine's work to the main thread, as the phone's engine answers there; a destroyed view does nothing more. */
    private void later(Runnable work) {
        main.post(() -> {
            if (!wasDestroyCalled()) work.run();
        });
    }

    /** The browser this view's pages load in: its scripts' timers wait for the main thread (runJobs). */
    private WebClient browser() {
        if (browser == null) {
            browser = new WebClient(BrowserVersion.CHROME) {
                @Override
                public void download(WebWindow from, String target, WebRequest request, boolean checkHash, String attachment, String description) {
                    if (from instanceof FrameWindow && (target == null || target.isEmpty() || target.equals("_self"))) {
                        super.download(from, target, request, checkHash, attachment, description);
                    } else {
                        later(() -> navigate(request)); // the page's own navigation: the app's client decides
                    }
                }
            };
            browser.setWebConnection(new Network());
            browser.getOptions().setThrowExceptionOnScriptError(false);
            browser.getOptions().setThrowExceptionOnFailingStatusCode(false);
            browser.setJavaScriptEngine(new JavaScriptEngine(browser) {
                @Override
                public void initialize(WebWindow window, Page page) {
                    super.initialize(window, page);
                    Scriptable global = window.getScriptableObject();
                    if (global != null) getContextFactory().call(cx -> bind(cx, global));
                }

                @Override
                public void registerWindowAndMaybeStartEventLoop(WebWindow window) {
                }
            });
            top = browser.getCurrentWindow();
        }
        return browser;
    }

    /**
     * The engine's network: plain HTTP through the JDK (HtmlUnit's own connection needs Apache's HTTP
     * client, whose SSL classes Android's framework jar replaces with older ones under Robolectric).
     */
    private final class Network implements WebConnection {
        @Override
        public WebResponse getResponse(WebRequest request) throws IOException {
            long start = System.currentTimeMillis();
            HttpURLConnection c = (HttpURLConnection) request.getUrl().openConnection();
            c.setRequestMethod(request.getHttpMethod().name());
            c.setInstanceFollowRedirects(false); // the browser follows them
            c.setRequestProperty("User-Agent", view.getSettings().getUserAgentString());
            request.getAdditionalHeaders().forEach(c::setRequestProperty);
            if (request.getRequestBody() != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(request.getRequestBody().getBytes(request.getCharset()));
            }
            int status = c.getResponseCode();
            InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
            byte[] body = in != null ? in.readAllBytes() : new byte[0];
            List<NameValuePair> headers = new ArrayList<>();
            c.getHeaderFields().forEach((name, values) -> {
                if (name != null) values.forEach(value -> headers.add(new NameValuePair(name, value)));
            });
            return new WebResponse(new WebResponseData(body, status, c.getResponseMessage(), headers), request, System.currentTimeMillis() - start);
        }

        @Override
        public void close() {
        }
    }

    /** Binds the app's interfaces into a new page, each under its name, as the phone's engine does. */
    private Object bind(Context cx, Scriptable global) {
        for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
            Scriptable object = cx.newObject(global);
            Object target = bridge.getValue();
            for (Method m : target.getClass().getMethods()) {
                String name = m.getName();
                if (m.isAnnotationPresent(JavascriptInterface.class)) {
                    ScriptableObject.putProperty(object, name, new LambdaFunction(global, name, 0, (c, scope, self, args) -> call(target, name, args)));
                }
            }
            ScriptableObject.putProperty(global, bridge.getKey(), object);
        }
        return null;
    }

    /** A page's call of an interface's method: the one of that name and argument count, as the phone's bridge picks it. */
    private static Object call(Object target, String name, Object[] args) {
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name) || m.getParameterCount() != args.length || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = m.getParameterTypes()[i];
                boolean none = args[i] == null || args[i] == Undefined.instance;
                values[i] = type == boolean.class ? (Object) Context.toBoolean(args[i])
                        : type == int.class ? (Object) (int) Context.toNumber(args[i])
                        : type == long.class ? (Object) (long) Context.toNumber(args[i])
                        : type == double.class ? (Object) Context.toNumber(args[i])
                        : type == float.class ? (Object) (float) Context.toNumber(args[i])
                        : type == String.class && !none ? Context.toString(args[i]) : null;
            }
            try {
                Object result = m.invoke(target, values);
                return m.getReturnType() == void.class ? Undefined.instance : result;
            } catch (InvocationTargetException e) {
                throw Context.reportRuntimeError("Java exception was raised during method invocation: " + e.getCause());
            } catch (IllegalAccessException e) {
                throw Context.reportRuntimeError(e.toString());
            }
        }
        throw Context.reportRuntimeError("Method not found");
    }

    /** Loads a page (an address, a page's request, or html at a base address) with the clients' calls around it, as the phone's engine makes them. */
    private void load(String url, WebRequest request, String html) {
        WebViewClient client = getWebViewClient();
        WebChromeClient chrome = getWebChromeClient();
        if (client != null) client.onPageStarted(view, url, null);
        if (chrome != null) chrome.onProgressChanged(view, 10);
        try {
            if (html != null) {
                browser().loadWebResponseInto(new StringWebResponse(html, UrlUtils.toUrlUnsafe(url)), top);
            } else {
                browser().getPage(top, request != null ? request : new WebRequest(UrlUtils.toUrlUnsafe(url)));
            }
            url = page() != null ? page().getUrl().toString() : url;
        } catch (IOException | RuntimeException e) {
            System.out.println("   web page not loaded: " + url + ": " + e);
            if (client != null) client.onReceivedError(view, request(url, false), new WebResourceError() {
                @Override
                public int getErrorCode() {
                    return WebViewClient.ERROR_CONNECT;
                }

                @Override
                public CharSequence getDescription() {
                    return String.valueOf(e.getMessage());
                }
            });
        }
        if (chrome != null) {
            if (page() != null) chrome.onReceivedTitle(view, page().getTitleText());
            chrome.onProgressChanged(view, 100);
        }
        if (client != null) client.onPageFinished(view, url);
        runJobs();
    }

    /** A link, form or location change of the page: the app's client may take it (a GET), else the page goes there. */
    private void navigate(WebRequest request) {
        String url = request.getUrl().toString();
        WebViewClient client = getWebViewClient();
        if (request.getHttpMethod() == HttpMethod.GET && client != null && client.shouldOverrideUrlLoading(view, request(url, true))) return;
        pushEntryToHistory(url);
        load(url, request, null);
    }

    private static WebResourceRequest request(String url, boolean gesture) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return gesture; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Runs a script in the page (evaluateJavascript, a javascript: URL) and hands its value, as JSON, to the callback. */
    private void run(String script, ValueCallback<String> callback) {
        HtmlPage page = page();
        Object value = page != null ? page.executeJavaScript(script).getJavaScriptResult() : null;
        if (callback != null) {
            Object json = value == null || value instanceof Undefined ? null : ((JavaScriptEngine) browser.getJavaScriptEngine()).getContextFactory()
                    .call(cx -> NativeJSON.stringify(cx, top.getScriptableObject(), value, null, null));
            callback.onReceiveValue(json instanceof String ? (String) json : "null");
        }
        runJobs();
    }

    /** Runs the page's timers and requests that are due, on the main thread, and comes back for the next one. */
    private void runJobs() {
        main.removeCallbacks(tick);
        if (browser == null || wasDestroyCalled()) return;
        JavaScriptJobManager jobs = top.getJobManager();
        JavaScriptJob job;
        for (int i = 0; i < 100 && (job = jobs.getEarliestJob()) != null && job.getTargetExecutionTime() <= System.currentTimeMillis(); i++) {
            jobs.runSingleJob(job);
        }
        if ((job = jobs.getEarliestJob()) != null) main.postDelayed(tick, Math.max(10, job.getTargetExecutionTime() - System.currentTimeMillis()));
    }

    private HtmlPage page() {
        return top != null && !wasDestroyCalled() && top.getEnclosedPage() instanceof HtmlPage ? (HtmlPage) top.getEnclosedPage() : null;
    }

    /** The page's text as shown, line by line. */
    List<String> text() {
        List<String> lines = new ArrayList<>();
        if (page() == null) return lines;
        for (String line : page().asNormalizedText().split("\n")) {
            if (!line.isBlank()) lines.add(line.replace('\t', ' ').trim());
        }
        return lines;
    }

    /** The page's buttons and links shown, in the page's order. */
    List<HtmlElement> controls() {
        List<HtmlElement> controls = new ArrayList<>();
        if (page() == null || page().getBody() == null) return controls;
        for (HtmlElement e : page().getBody().getHtmlElementDescendants()) {
            boolean button = e instanceof HtmlButton || e instanceof HtmlInput && ((HtmlInput) e).getTypeAttribute().matches("button|submit|reset");
            if ((button || e instanceof HtmlAnchor && e.hasAttribute("href")) && e.isDisplayed()) controls.add(e);
        }
        return controls;
    }

    /** A button's or link's word, and what it is. */
    static String label(HtmlElement e) {
        return e instanceof HtmlInput ? ((HtmlInput) e).getValue() : e.asNormalizedText();
    }

    static String kind(HtmlElement e) {
        return e instanceof HtmlAnchor ? "link" : "button";
    }

    /** A person's tap on a button or link of the page. */
    void click(HtmlElement e) throws IOException {
        e.click();
        runJobs();
    }
}
