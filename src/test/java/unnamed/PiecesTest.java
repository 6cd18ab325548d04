/*
 * Exercises several small classes under Robolectric, one test per area, by building each object
 * directly and checking it through its public members. The areas are ad-group lookups by position,
 * content-based equality of audio capabilities, banner sizes and crypto info, choice of the
 * primary segment, a config request's keys, runnables that deliver to callbacks, releasing an
 * audio track on its own thread, ad-format wiring, and an ad-type switch map. SegmentList's
 * private primary field is read through reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.android.view.a.ad.MediaViewContainer;
import com.google.android.gms.ads.AdSize;
import com.ironsource.sdk.data.u102;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {
    /**
     * Application context supplied by Robolectric, used by the view and web view tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mediaViewContainerInflatesItsLayoutFromCodeAndXml() {
        // Both constructors, plain and with an empty attribute set, are expected to leave a
        // FrameLayout as the first child.
        assertTrue(new MediaViewContainer(context).getChildAt(0) instanceof FrameLayout);
        assertTrue(new MediaViewContainer(context, Robolectric.buildAttributeSet().build()).getChildAt(0) instanceof FrameLayout);
    }

    @Test
    public void adPlaybackStateFindsTheGroupAfterAndBeforeAPosition() {
        // Groups at 1000 and 5000 µs plus Long.MIN_VALUE, which the asserts treat as lying past
        // every position: the after-lookup from 6000 finds index 2, while the before-lookup from
        // 9000 skips it and finds index 1.
        AdPlaybackState state = new AdPlaybackState(1000, 5000, Long.MIN_VALUE);
        assertEquals(0, state.getAdGroupIndexAfterPositionUs(0));
        // A group exactly at the position does not count as after it, so 1000 moves on to the
        // group at 5000.
        assertEquals(1, state.getAdGroupIndexAfterPositionUs(1000));
        assertEquals(2, state.getAdGroupIndexAfterPositionUs(6000));
        // No group lies at or before 999, giving -1.
        assertEquals(-1, state.getAdGroupIndexBeforePositionUs(999));
        assertEquals(1, state.getAdGroupIndexBeforePositionUs(9000));
        // With a single group at 1000 and no end group, nothing follows 1000, so -1.
        assertEquals(-1, new AdPlaybackState(1000).getAdGroupIndexAfterPositionUs(1000));
        AdPlaybackState.AdGroup group = state.adGroups[0];
        // A fresh group has played nothing, so it still has unplayed ads and its first ad to play
        // is index 0.
        assertTrue(group.hasUnplayedAds());
        assertEquals(0, group.getFirstAdIndexToPlay());
    }

    @Test
    public void audioCapabilitiesCompareByContent() {
        // Encodings passed unsorted as 5, 2; equality, hash and toString all see them as 2, 5, so
        // the order given does not matter, while a different max channel count does.
        AudioCapabilities caps = new AudioCapabilities(new int[] {5, 2}, 6);
        assertTrue(caps.supportsEncoding(5));
        assertFalse(caps.supportsEncoding(3));
        assertEquals(new AudioCapabilities(new int[] {2, 5}, 6), caps);
        assertEquals(new AudioCapabilities(new int[] {2, 5}, 6).hashCode(), caps.hashCode());
        assertNotEquals(new AudioCapabilities(new int[] {2, 5}, 2), caps);
        assertEquals("AudioCapabilities[maxChannelCount=6, supportedEncodings=[2, 5]]", caps.toString());
        // A null encoding array supports nothing rather than throwing.
        assertFalse(new AudioCapabilities(null, 2).supportsEncoding(2));
    }

    @Test
    public void bannerSizesKeepTheirDimensionsAndEqualOnlyTheSameSize() {
        assertEquals(728, BannerSize.LEADERBOARD.getWidth());
        assertEquals(90, BannerSize.LEADERBOARD.getHeight());
        // Equality goes by width and height: a new BannerSize wrapping a 320x50 AdSize equals
        // BANNER with the same hash, yet BANNER never equals the plain AdSize itself.
        assertEquals(BannerSize.BANNER, new BannerSize(new AdSize(320, 50)));
        assertEquals(BannerSize.BANNER.hashCode(), new BannerSize(new AdSize(320, 50)).hashCode());
        assertNotEquals(BannerSize.BANNER, BannerSize.FULL_BANNER);
        assertNotEquals(BannerSize.BANNER, AdSize.BANNER);
    }

    @Test
    public void cryptoInfoComparesKeysByContent() {
        // Key bytes are compared by content, so a separate array with the same bytes is equal,
        // while changing one byte or the first argument makes the infos unequal.
        SampleSink.CryptoInfo info = new SampleSink.CryptoInfo(1, new byte[] {1, 2}, 3, 4);
        assertEquals(new SampleSink.CryptoInfo(1, new byte[] {1, 2}, 3, 4), info);
        assertEquals(new SampleSink.CryptoInfo(1, new byte[] {1, 2}, 3, 4).hashCode(), info.hashCode());
        assertNotEquals(new SampleSink.CryptoInfo(1, new byte[] {1, 3}, 3, 4), info);
        assertNotEquals(new SampleSink.CryptoInfo(2, new byte[] {1, 2}, 3, 4), info);
    }

    /**
     * Minimal Segment whose only behaviour is the order it reports.
     */
    private static Segment segment(final int order) {
        return new Segment() {
            @Override
            public int getOrder() {
                return order;
            }
        };
    }

    @Test
    public void markersRangesSegmentsAndConfigRequests() throws Exception {
        assertEquals(EmptyMarker.INSTANCE, new EmptyMarker());
        assertEquals(EmptyMarker.INSTANCE.hashCode(), new EmptyMarker().hashCode());
        assertEquals("week", new LabeledRange(1, 7, "week").toString());

        SegmentList list = new SegmentList(null);
        // primary is private, so reflection reads which segment the list currently treats as
        // primary.
        Field primary = SegmentList.class.getDeclaredField("primary");
        primary.setAccessible(true);
        Segment first = segment(2);
        Segment zero = segment(0);
        // A null add is tolerated; order 2 becomes primary, order 0 then replaces it, and order 1
        // does not, so the lowest order seen wins.
        list.add(null);
        list.add(first);
        assertSame(first, primary.get(list));
        list.add(zero);
        list.add(segment(1));
        assertSame(zero, primary.get(list));

        Exception cause = new IllegalStateException();
        assertSame(cause, new ConfigException(cause).getCause());
        HashSet<String> keys = new HashSet<>(Arrays.asList("a"));
        // Adding "b" to the original set afterwards must leave request.keys holding only "a".
        ConfigRequest request = new ConfigRequest(null, null, keys, null, 0.5) {
        };
        keys.add("b");
        assertEquals(new HashSet<>(Arrays.asList("a")), request.keys);
    }

    @Test
    public void runnablesDeliverToTheirCallbacks() throws Exception {
        final List<Object> got = new ArrayList<>();
        // Both callbacks append to got, so the final list records what each runnable delivered and
        // in which order they ran.
        PlaybackRequest request = new PlaybackRequest(new PlaybackRequest.StartCallback() {
            @Override
            public void onStart() {
                got.add("start");
            }
        }, new PlaybackRequest.ResultCallback() {
            @Override
            public void onResult(PlaybackResult result) {
                got.add(result);
            }
        });
        PlaybackResult result = new PlaybackResult();
        // Each run is called directly on the test thread: PlaybackTask fires onStart,
        // ResultDispatch passes the given result, and QueuedDelivery hands the delivery to the
        // entry's receiver.
        new PlaybackTask(request).run();
        new ResultDispatch(request, result).run();
        Delivery delivery = new Delivery();
        new QueuedDelivery(new DeliveryQueue.Entry(new DeliveryQueue.Receiver() {
            @Override
            public void deliver(Delivery item) {
                got.add(item);
            }
        }), delivery).run();
        assertEquals(Arrays.asList("start", result, delivery), got);

        final List<Thread> releasedOn = new ArrayList<>();
        // Overrides release to record the calling thread before releasing for real.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM) {
            @Override
            public void release() {
                releasedOn.add(Thread.currentThread());
                super.release();
            }
        };
        // The releaser is itself a Thread; after join, release must have run exactly once, on that
        // thread, leaving the track uninitialized.
        AudioTrackReleaser releaser = new AudioTrackReleaser(new AudioOutput(), track);
        releaser.start();
        releaser.join();
        assertEquals(Arrays.asList(releaser), releasedOn);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void adFormatsReachTheirLayoutConfigAndWebView() {
        // The format is keyed "banner"; custom data set on it is expected to reach the config of
        // the layout registered under the same key in the AdRegistry singleton.
        ViewAdFormat format = new ViewAdFormat() {
            @Override
            public String getKey() {
                return "banner";
            }

            @Override
            public View getAdView() {
                return null;
            }
        };
        AdLayout layout = new AdLayout();
        AdRegistry.getInstance().register("banner", layout);
        format.setCustomData("user=7");
        assertEquals("user=7", layout.getConfig().customData);

        // createContentView supplies the view; getAdView returns the same instance on repeated
        // calls until cleanup, after which it returns null.
        WebAdFormat web = new WebAdFormat(context, "web", new WebSdk()) {
            @Override
            protected WebView createContentView(Context context) {
                return new WebView(context);
            }
        };
        WebView view = web.getAdView();
        assertSame(view, web.getAdView());
        web.cleanup();
        assertNull(web.getAdView());
    }

    @Test
    public void adTypeOrdinalMapGivesEachTypeItsCase() {
        // The map is indexed by enum ordinal and holds 1-based case numbers in declaration order:
        // RewardedVideo 1, OfferWall 2, Interstitial 3.
        assertEquals(1, AdTypeOrdinalMap.$SwitchMap$com$ironsource$sdk$data$u102[u102.RewardedVideo.ordinal()]);
        assertEquals(2, AdTypeOrdinalMap.$SwitchMap$com$ironsource$sdk$data$u102[u102.OfferWall.ordinal()]);
        assertEquals(3, AdTypeOrdinalMap.$SwitchMap$com$ironsource$sdk$data$u102[u102.Interstitial.ordinal()]);
    }
}
