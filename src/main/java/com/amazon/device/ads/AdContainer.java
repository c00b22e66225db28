/*
 * Hosts an ad's web content in a FrameLayout, handing most work to a ViewManager built in the
 * constructor and close-button work to a NativeCloseButton. Each short-named public method logs
 * its call and returns a fixed default when DexBridge reports the SDK disabled. Otherwise it wraps
 * a call to its matching Impl method in StartTimeStats startMeasure and stopMeasure. The container
 * keeps the last HTML load arguments for reloads, an expanded flag that can be reapplied, and a
 * passthrough flag that decides touch interception. The Impl methods that reach either helper
 * depend on the constructor having created it, which happens only when the SDK is enabled at
 * construction.
 */
package com.amazon.device.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Lint flags custom views that lack the standard Context and AttributeSet constructors. This view
 * has none, so it is built in code, through its constructors or the factory, rather than inflated
 * from a layout file.
 */
@SuppressLint("ViewConstructor")
class AdContainer extends FrameLayout implements Destroyable {
    /**
     * Expanded state last set through setExpandedStateImpl. It starts false and is pushed to the
     * view manager again each time applyStateImpl runs.
     */
    private boolean                    expanded         = false;
    /**
     * Starts true, so onInterceptTouchEventImpl returns false and touches reach the children until
     * setTouchPassthroughImpl(false) is called.
     */
    private boolean             touchPassthrough = true;

    /**
     * Arguments of the latest loadHtmlDataImpl call, kept so reloadHtmlDataImpl can replay it. All
     * four stay null or false until the first load.
     */
    private String              htmlData;
    private String              baseUrl;
    /**
     * Holds the scrollingEnabled argument of the latest load and is passed back in that same
     * position on reload.
     */
    private boolean             preloadFlag;
    private PreloadCallback     preloadCallback;

    /**
     * Both helpers stay null when the SDK is disabled at construction, because the constructor
     * returns before creating them. setExpandedStateImpl checks for null; the other Impl methods
     * that reach a helper do not.
     */
    private ViewManager         viewManager;
    private NativeCloseButton   nativeCloseButton;

    /**
     * Creates containers through an instance method that always goes through the public
     * two-argument constructor. That means a fresh ViewManagerFactory and, when the SDK is
     * enabled, a new close button.
     */
    static class AdContainerFactory {

        /**
         * Builds an AdContainer object.
         *
         * @param context Used by AdContainer to inflate Views and construct a WebView.
         * @param adCloser Used to close the Ad later.
         * @return The new AdContainer.
         */
        public AdContainer a(final Context context, final AdCloser adCloser) {
            return new AdContainer(context, adCloser);
        }

    }

    public AdContainer(final Context context, final AdCloser adCloser) {
        // Goes through the private three-argument constructor, which passes a new
        // ViewManagerFactory and a null close button, so the container builds its own close
        // button.
        this(context, adCloser, StartTimeStats.getInstance());
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;-><init>(Landroid/content/Context;Lcom/amazon/device/ads/AdCloser;)V");
        // Ends the timing that the private three-argument constructor started under this
        // constructor's signature key once the inner chain had returned.
        StartTimeStats.getInstance().stopMeasure("Lcom/amazon/device/ads/AdContainer;-><init>(Landroid/content/Context;Lcom/amazon/device/ads/AdCloser;)V");
    }

    private AdContainer(final Context context, final AdCloser adCloser, final StartTimeStats startTimeStats) {
        this(context, adCloser, new ViewManagerFactory(), null);
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;-><init>(Landroid/content/Context;Lcom/amazon/device/ads/AdCloser;)V");
        // Starts timing under the public two-argument constructor's key, and only if the SDK is
        // enabled; that constructor stops it as soon as this one returns.
        DexBridge.startMeasureIfSDKEnabled("com.amazon.device.ads|Lcom/amazon/device/ads/AdContainer;-><init>(Landroid/content/Context;Lcom/amazon/device/ads/AdCloser;)V");
    }

    /**
     * AdContainer constructor.
     *
     * @param context Used by AdContainer to inflate Views and construct a WebView.
     * @param adCloser Used to close the Ad later.
     * @param viewManagerfactory Creates the embedded ViewManager.
     * @param nativeCloseButton Close button to use, or null to create one.
     */
    AdContainer(final Context context, final AdCloser adCloser, final ViewManagerFactory viewManagerfactory,
            final NativeCloseButton nativeCloseButton) {
        // Same pairing as the public constructor: the five-argument constructor starts timing
        // under this signature's key, and the stopMeasure below ends it after the chain returns.
        this(context, adCloser, viewManagerfactory, nativeCloseButton, StartTimeStats.getInstance());
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;-><init>(Landroid/content/Context;Lcom/amazon/device/ads/AdCloser;Lcom/amazon/device/ads/ViewManagerFactory;Lcom/amazon/device/ads/NativeCloseButton;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/amazon/device/ads/AdContainer;-><init>(Landroid/content/Context;Lcom/amazon/device/ads/AdCloser;Lcom/amazon/device/ads/ViewManagerFactory;Lcom/amazon/device/ads/NativeCloseButton;)V");
    }

    private AdContainer(final Context context, final AdCloser adCloser,
            final ViewManagerFactory viewManagerFactory, final NativeCloseButton nativeCloseButton,
            final StartTimeStats startTimeStats) {
        // The FrameLayout is built before any early return, so a disabled container is still a
        // usable, empty view.
        super(context);
        // Logs before the enabled check, so the call is recorded even for a container that goes on
        // to stay empty.
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;-><init>(Landroid/content/Context;Lcom/amazon/device/ads/AdCloser;Lcom/amazon/device/ads/ViewManagerFactory;Lcom/amazon/device/ads/NativeCloseButton;)V");
        // The container stays uninitialized while the SDK is disabled.
        if (!DexBridge.startMeasureIfSDKEnabled("com.amazon.device.ads|Lcom/amazon/device/ads/AdContainer;-><init>(Landroid/content/Context;Lcom/amazon/device/ads/AdCloser;Lcom/amazon/device/ads/ViewManagerFactory;Lcom/amazon/device/ads/NativeCloseButton;)V")) {
            // Returning here leaves viewManager and nativeCloseButton null, and adCloser goes
            // unused.
            return;
        }
        // The factory receives this container while nativeCloseButton is still unset, because that
        // field is assigned only in the lines after this call.
        viewManager = viewManagerFactory.a(this).a();
        // Gives the view a fixed content description string, which accessibility services read and
        // which lookups by content description can match.
        setContentDescription("adContainerObject");

        // A supplied close button is kept as it is and adCloser is not used. Otherwise a new one
        // is built around this container and the given closer.
        if (nativeCloseButton == null) {
            this.nativeCloseButton = new NativeCloseButton(this, adCloser);
        } else {
            this.nativeCloseButton = nativeCloseButton;
        }
    }


    /**
     * Same pattern as every short-named public method below: log the call, return a default if the
     * SDK is disabled, else time the matching Impl call with the StartTimeStats singleton. The
     * declared IllegalStateException is not caught here.
     */
    public void a() throws IllegalStateException {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a()V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a()V");

        applyStateImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a()V");
    }

    public void applyStateImpl() throws IllegalStateException
    {
        // Sends the stored expanded flag first and then makes the follow-up manager call. State
        // set earlier through setExpandedStateImpl is therefore sent again even if it has not
        // changed since.
        viewManager.a(expanded);
        viewManager.b();
    }

    /**
     * Forwards the orientation value untouched; this class does no range check on it.
     */
    public void a(final int orientation) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(I)V");

        setOrientationImpl(orientation);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(I)V");
    }

    public void setOrientationImpl(final int orientation) {
        viewManager.a(orientation);
    }

    /**
     * Takes three bounds only. Left, top and right are forwarded to the manager in that order, and
     * no bottom value is involved.
     */
    public void a(final int left, final int top, final int right) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(III)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(III)V");

        setViewBoundsImpl(left, top, right);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(III)V");
    }

    public void setViewBoundsImpl(final int left, final int top, final int right) {
        viewManager.a(left, top, right);
    }

    /**
     * Returns 0 when the SDK is disabled, so a caller cannot tell that case apart from a manager
     * result of 0.
     */
    public int c() {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->c()I");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return 0;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->c()I");

        int ret = getStateFlagsImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->c()I");
        return ret;
    }

    public int getStateFlagsImpl() {
        return viewManager.e();
    }

    /**
     * Same disabled default of 0 as c(), with the same ambiguity against a real count of 0.
     */
    public int d() {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->d()I");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return 0;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->d()I");

        int ret = getViewCountImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->d()I");
        return ret;
    }

    public int getViewCountImpl() {
        return viewManager.f();
    }

    /**
     * The array reference goes straight to the manager; this method makes no copy and no length
     * check.
     */
    public void a(final int[] rects) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a([I)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a([I)V");

        setExclusionRectsImpl(rects);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a([I)V");
    }

    public void setExclusionRectsImpl(final int[] rects) {
        viewManager.a(rects);
    }

    /**
     * Reports false while the SDK is disabled, without consulting the manager.
     */
    public boolean e() {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->e()Z");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->e()Z");

        boolean ret = isInitializedImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->e()Z");
        return ret;
    }

    public boolean isInitializedImpl() {
        return viewManager.a();
    }

    /**
     * Loads HTML data into the WebView and remembers the arguments for {@link #h()}.
     *
     * @param htmlData The HTML to be rendered by the WebView.
     * @param baseUrl The base URL for the HTML.
     */
    public void a(final String htmlData, final String baseUrl, final boolean scrollingEnabled, final PreloadCallback preloadCallback) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/String;Ljava/lang/String;ZLcom/amazon/device/ads/PreloadCallback;)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/String;Ljava/lang/String;ZLcom/amazon/device/ads/PreloadCallback;)V");

        loadHtmlDataImpl(htmlData, baseUrl, scrollingEnabled, preloadCallback);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/String;Ljava/lang/String;ZLcom/amazon/device/ads/PreloadCallback;)V");
    }

    /**
     * Fields are written before the manager call, so a later reload repeats these arguments even
     * if that call throws. The manager gets the HTML, the base URL, MIME type "text/html",
     * encoding "UTF-8", a null fifth argument, the scrolling flag and the callback.
     */
    public void loadHtmlDataImpl(final String htmlData, final String baseUrl, final boolean scrollingEnabled, final PreloadCallback preloadCallback) {
        this.htmlData = htmlData;
        this.baseUrl = baseUrl;
        this.preloadFlag = scrollingEnabled;
        this.preloadCallback = preloadCallback;
        viewManager.a(htmlData, baseUrl, "text/html", "UTF-8", null, scrollingEnabled, preloadCallback);
    }

    /**
     * Returns the WebView.
     *
     * @return The WebView, or a new detached one while the SDK is disabled.
     */
    public WebView f() {
        // Each disabled call builds another WebView on the application context from
        // SafeDK.getInstance(). Two calls therefore give two distinct objects, and neither is a
        // child of this container.
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->f()Landroid/webkit/WebView;");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return new WebView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->f()Landroid/webkit/WebView;");

        WebView ret = getWebViewImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->f()Landroid/webkit/WebView;");
        return ret;
    }

    public WebView getWebViewImpl() {
        // Has no fallback WebView. It needs the manager that the constructor creates only when the
        // SDK is enabled.
        return viewManager.d();
    }

    public void g() {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->g()V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->g()V");

        pauseWebViewImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->g()V");
    }

    /**
     * Changes no field of this container; the call only reaches the manager.
     */
    public void pauseWebViewImpl() {
        viewManager.i();
    }

    /**
     * Gives an Object access to a bridge into the WebView.
     *
     * @param javascriptInterface The Object to bridge.
     * @param async Passed on to the ViewManager.
     * @param name The name the JavaScript code uses to access the passed in Object.
     */
    public void a(final Object javascriptInterface, final boolean async, final String name) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/Object;ZLjava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/Object;ZLjava/lang/String;)V");

        addJsInterfaceImpl(javascriptInterface, async, name);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/Object;ZLjava/lang/String;)V");
    }

    public void addJsInterfaceImpl(final Object javascriptInterface, final boolean async, final String name) {
        // The object, the async flag and the name go to the manager in that order, unchanged.
        viewManager.a(javascriptInterface, async, name);
    }

    /**
     * Reloads the HTML last passed to {@link #a(String, String, boolean, PreloadCallback)}.
     */
    public void h() {
        // The reload goes through the public load wrapper, so it is checked and timed twice: once
        // here and once inside a(String, String, boolean, PreloadCallback).
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->h()V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->h()V");

        reloadHtmlDataImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->h()V");
    }

    public void reloadHtmlDataImpl() {
        // Calls the wrapper rather than loadHtmlDataImpl, which also writes the same four values
        // back into the fields. Before any load, this passes null HTML, a null base URL, false and
        // a null callback.
        a(htmlData, baseUrl, preloadFlag, preloadCallback);
    }

    /**
     * Returns false while the SDK is disabled, whatever views this FrameLayout holds.
     */
    public boolean a(final View extraChild) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(Landroid/view/View;)Z");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(Landroid/view/View;)Z");

        boolean ret = containsViewImpl(extraChild);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(Landroid/view/View;)Z");
        return ret;
    }

    public boolean containsViewImpl(final View extraChild) {
        // The answer comes from the manager, not from this FrameLayout's own child list.
        return viewManager.b(extraChild);
    }

    public void i() {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->i()V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->i()V");

        clearContentImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->i()V");
    }

    public void clearContentImpl() {
        // No stored load arguments are cleared here, so h() can still replay the last load
        // afterwards.
        viewManager.g();
    }

    public boolean j() {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->j()Z");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->j()Z");

        boolean ret = hasValidStateImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->j()Z");
        return ret;
    }

    public boolean hasValidStateImpl() {
        return viewManager.h();
    }

    /**
     * This and the next two close-button operations go to nativeCloseButton rather than the view
     * manager.
     */
    public void a(final boolean hasWindowFocus, final RelativePosition relativeLocation) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(ZLcom/amazon/device/ads/RelativePosition;)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(ZLcom/amazon/device/ads/RelativePosition;)V");

        setCloseButtonPositionImpl(hasWindowFocus, relativeLocation);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(ZLcom/amazon/device/ads/RelativePosition;)V");
    }

    public void setCloseButtonPositionImpl(final boolean hasWindowFocus, final RelativePosition locationRelativeToAdContainerBounds) {
        // The focus flag and the position relative to the container bounds are passed on
        // unchanged.
        nativeCloseButton.a(hasWindowFocus, locationRelativeToAdContainerBounds);
    }

    public void k() {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->k()V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->k()V");

        hideCloseButtonImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->k()V");
    }

    public void hideCloseButtonImpl() {
        nativeCloseButton.a();
    }

    public void b(final boolean visible) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->b(Z)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->b(Z)V");

        setCloseButtonVisibleImpl(visible);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->b(Z)V");
    }

    public void setCloseButtonVisibleImpl(final boolean visible) {
        nativeCloseButton.a(visible);
    }

    /**
     * Runs a piece of JavaScript through a "javascript:" URL.
     *
     * @param js The JavaScript snippet to run.
     */
    public void a(final String js, final boolean evaluate) {
        // The evaluate flag becomes insertIntoPage in the Impl and is passed to the manager
        // unchanged.
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/String;Z)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/String;Z)V");

        executeJavascriptImpl(js, evaluate);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(Ljava/lang/String;Z)V");
    }

    public void executeJavascriptImpl(final String javascriptToExecute, final boolean insertIntoPage) {
        // A snippet such as "update()" becomes "javascript:update()". The cast gives the null a
        // type and picks the overload taking a PreloadCallback third. The manager also has
        // a(Object, boolean, String), which a bare null could match.
        viewManager.a("javascript:" + javascriptToExecute, insertIntoPage, (PreloadCallback) null);

    }

    /**
     * Sets the expanded state of the ad container.
     *
     * @param expanded True if ad container is expanded, false otherwise.
     */
    public void a(final boolean expanded) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(Z)V");

        setExpandedStateImpl(expanded);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(Z)V");
    }

    public void setExpandedStateImpl(final boolean expanded) {
        // The flag is stored first and forwarded only when a manager exists. applyStateImpl sends
        // the stored value again later.
        this.expanded = expanded;
        if (viewManager != null) {
            viewManager.a(this.expanded);
        }
    }

    /**
     * Implements Destroyable. While the SDK is disabled it does nothing, so the manager's teardown
     * call is never made.
     */
    @Override
    public void b() {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->b()V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->b()V");

        destroyImpl();

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->b()V");
    }

    public void destroyImpl() {
        viewManager.c();
    }

    /**
     * Sets a key handler callback
     *
     * @param callback callback to set
     */
    public void a(final OnKeyListener callback) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(Landroid/view/View$OnKeyListener;)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(Landroid/view/View$OnKeyListener;)V");

        setKeyHandlerImpl(callback);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(Landroid/view/View$OnKeyListener;)V");
    }

    public void setKeyHandlerImpl(final OnKeyListener callback) {
        // OnKeyListener resolves to View.OnKeyListener because this class extends FrameLayout,
        // which is why no import is needed.
        viewManager.a(callback);
    }

    /**
     * Sets the web view client on the ad container.
     *
     * @param client AdWebViewClient to set
     */
    public void a(final AdWebViewClient client) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->a(Lcom/amazon/device/ads/AdWebViewClient;)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->a(Lcom/amazon/device/ads/AdWebViewClient;)V");

        setWebViewClientImpl(client);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->a(Lcom/amazon/device/ads/AdWebViewClient;)V");
    }

    public void setWebViewClientImpl(final AdWebViewClient client) {
        // The client replaces nothing stored in this class; it goes to the manager only.
        viewManager.a(client);
    }

    /**
     * Sets whether touch events pass through to the children.
     *
     * @param touchPassthrough False to intercept all touch events in this container.
     */
    public void c(final boolean touchPassthrough) {
        // Only the field changes. Touch events that arrive later read it through
        // onInterceptTouchEventImpl.
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->c(Z)V");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->c(Z)V");

        setTouchPassthroughImpl(touchPassthrough);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->c(Z)V");
    }

    public void setTouchPassthroughImpl(final boolean touchPassthrough) {
        this.touchPassthrough = touchPassthrough;
    }

    /**
     * Returning true makes the ViewGroup send the gesture to this container's own onTouchEvent,
     * and any child that was receiving it gets a cancel event, per the standard ViewGroup
     * contract.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        Logger.d("AmazonAds|SafeDK: Execution> Lcom/amazon/device/ads/AdContainer;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            // When the SDK is disabled the superclass method still runs, but its result is dropped
            // and false is returned, so children keep receiving touches.
            super.onInterceptTouchEvent(event);
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.amazon.device.ads", "Lcom/amazon/device/ads/AdContainer;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");

        boolean ret = onInterceptTouchEventImpl(event);

        startTimeStats.stopMeasure("Lcom/amazon/device/ads/AdContainer;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return ret;
    }

    public boolean onInterceptTouchEventImpl(final MotionEvent event) {
        // With touchPassthrough true this is false for every event. With it false it is true for
        // every event, including ACTION_DOWN, so no child receives the gesture.
        return !touchPassthrough;
    }

    // Measures to zero size while the SDK is disabled.
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.amazon.device.ads")) {
            // onMeasure must call setMeasuredDimension before returning, or Android throws
            // IllegalStateException. Passing 0 by 0 meets that rule while taking no space.
            setMeasuredDimension(0, 0);
            return;
        }
        // When enabled, FrameLayout measures its children and sizes itself from them and from the
        // two specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
