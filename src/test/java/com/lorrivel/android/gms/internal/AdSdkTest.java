/*
 * Robolectric tests of the ad SDK's glue classes. Listener proxies and delegates receive a
 * native-ad interface and must hand the app's listener a wrapper whose "ad" field is that very
 * object. A custom click travels through a binder, and the purchase listener and manager-creator
 * stubs must pass their binders through unchanged. The app-event handler forwards named events and
 * logs unnamed ones. The retry policy must grow its timeout on each retry and give up after its
 * retry count. Every listener records into the shared "heard" list, which the tests read or drain
 * in arrival order.
 */
package com.lorrivel.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;

import com.pelvotia.android.gms.ads.formats.NativeAppInstallAd;
import com.pelvotia.android.gms.ads.formats.NativeContentAd;
import com.pelvotia.android.gms.ads.formats.NativeCustomTemplateAd;
import com.pelvotia.android.gms.dynamic.DynamicObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    /**
     * JUnit builds a new test object for each method, so this list starts empty in every test, and
     * remove(0) takes entries in the order they arrived.
     */
    private final List<Object> heard = new ArrayList<Object>();

    @Test
    public void nativeAdsSentThroughProxiesReachListenersWrapped() throws Exception {
        // An empty anonymous Stub is enough because only object identity is checked.
        NativeAppInstallAdInterface.Stub appInstall = new NativeAppInstallAdInterface.Stub() {
        };
        new AppInstallAdLoadedListenerProxy(new AppInstallAdLoadedDelegate(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                heard.add(ad);
            }
        })).onAppInstallAdLoaded(appInstall);
        // The wrapper must hold the very object that was sent, not a copy, so assertSame is used
        // rather than assertEquals.
        assertSame(appInstall, ((NativeAppInstallAdImpl) heard.remove(0)).ad);

        NativeContentAdInterface.Stub content = new NativeContentAdInterface.Stub() {
        };
        new ContentAdLoadedListenerProxy(new ContentAdLoadedDelegate(new NativeContentAd.OnContentAdLoadedListener() {
            public void onContentAdLoaded(NativeContentAd ad) {
                heard.add(ad);
            }
        })).onContentAdLoaded(content);
        assertSame(content, ((NativeContentAdImpl) heard.remove(0)).ad);

        NativeCustomTemplateAdInterface.Stub template = new NativeCustomTemplateAdInterface.Stub() {
        };
        new CustomTemplateAdLoadedListenerProxy(new CustomTemplateAdLoadedDelegate(new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {
            public void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad) {
                heard.add(ad);
            }
        })).onCustomTemplateAdLoaded(template);
        assertSame(template, ((NativeCustomTemplateAdImpl) heard.remove(0)).ad);
    }

    @Test
    public void customClickReachesListenerWithAssetName() throws Exception {
        NativeCustomTemplateAdInterface.Stub template = new NativeCustomTemplateAdInterface.Stub() {
        };
        // The delegate is exposed as a listener interface and then reached only through its
        // binder, so the click goes from the proxy to the binder, then to the delegate and the
        // app's listener.
        CustomClickListener listener = CustomClickListenerStub.asInterface(new CustomClickDelegate(new NativeCustomTemplateAd.OnCustomClickListener() {
            public void onCustomClick(NativeCustomTemplateAd ad, String assetName) {
                heard.add(ad);
                heard.add(assetName);
            }
        }));
        new CustomClickListenerProxy(listener.asBinder()).onCustomClick(template, "headline");
        assertSame(template, ((NativeCustomTemplateAdImpl) heard.get(0)).ad);
        // The asset name must arrive unchanged and be recorded after the ad, since the listener
        // adds them in that order.
        assertEquals("headline", heard.get(1));
    }

    @Test
    public void purchaseNoticeReachesItsListenerAndCreatorReturnsRemoteBinder() throws Exception {
        final Binder purchase = new Binder();
        InAppPurchaseListenerStub listener = new InAppPurchaseListenerStub() {
            public void onPurchase(InAppPurchase notice) {
                heard.add(notice.asBinder());
            }
        };
        // The notice only supplies a binder; the listener must see that same binder after the call
        // passes through the proxy.
        new InAppPurchaseListenerProxy(listener).onPurchase(new InAppPurchase() {
            public IBinder asBinder() {
                return purchase;
            }
        });
        assertSame(purchase, heard.remove(0));

        final Binder manager = new Binder();
        InAppPurchaseManagerCreatorStub remote = new InAppPurchaseManagerCreatorStub() {
            public IBinder createPurchaseManager(DynamicObject appStateListener) {
                heard.add(appStateListener.asBinder());
                return manager;
            }

            // Returning itself as its binder lets asInterface below take the stub as the remote
            // object.
            public IBinder asBinder() {
                return this;
            }
        };
        final Binder appState = new Binder();
        // The creator is called through asInterface; it must return the manager binder untouched
        // and must receive a DynamicObject whose binder is appState.
        IBinder created = InAppPurchaseManagerCreatorStub.asInterface(remote).createPurchaseManager(new DynamicObject() {
            public IBinder asBinder() {
                return appState;
            }
        });
        assertSame(manager, created);
        assertSame(appState, heard.remove(0));
    }

    @Test
    public void appEventWithNameReachesListenerAndOneWithoutIsLogged() {
        AppEventHandler handler = new AppEventHandler(new AppEventListener() {
            public void onAppEvent(String name, String info) {
                heard.add(name + "/" + info);
            }
        });
        Map<String, String> event = new HashMap<String, String>();
        event.put("name", "level_up");
        event.put("info", "7");
        handler.handle(null, event);
        // An empty map has no "name", so the listener must not be called; the expected list
        // therefore holds only the first event, and a message goes to the "Ads" log tag.
        handler.handle(null, new HashMap<String, String>());
        assertEquals(Arrays.asList((Object) "level_up/7"), heard);
        assertEquals("App event with no name parameter.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void retryPolicyGrowsTimeoutAndGivesUpAfterItsRetries() throws Exception {
        // Starts at 1000 ms with 2 retries and a multiplier of 0.5; each retry adds half the
        // current timeout: 1000 → 1500 → 2250.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(1000, 2, 0.5f);
        RequestError error = new RequestError();
        policy.retry(error);
        assertEquals(1500, policy.getCurrentTimeoutMs());
        policy.retry(error);
        assertEquals(2250, policy.getCurrentTimeoutMs());
        assertEquals(2, policy.getAttemptCount());
        try {
            // A third retry goes past the allowed two and must rethrow the same error object it
            // was given.
            policy.retry(error);
            fail();
        } catch (RequestError thrown) {
            assertSame(error, thrown);
        }
        // A policy built with defaults must accept at least one retry without throwing.
        new DefaultRetryPolicy().retry(error);
    }
}
