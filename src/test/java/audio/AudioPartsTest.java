/*
 * Exercises the audio classes under Robolectric: capability queries and track creation against
 * ShadowAudioTrack's direct-playback registry, the defaults and builder of the config messages,
 * and the dispatcher and provider factories. support registers a format before a test queries
 * capabilities. track builds an AudioTrack through AudioTrackFactory with fixed arguments, varying
 * only the encoding. The tests share nothing beyond what support adds to the shadow registry.
 */
package audio;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioTrack;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class AudioPartsTest {
    private static void support(int encoding, int mask) {
        // Registers the encoding and channel mask at a fixed sample rate as directly playable with
        // the attributes AudioCapabilities queries with, so its lookups find this format.
        ShadowAudioTrack.addDirectPlaybackSupport(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(48000).setChannelMask(mask).build(), AudioCapabilities.playbackAttributes);
    }

    private static AudioTrack track(int encoding) throws AudioTrackInitException {
        // Only the encoding varies, and refusedTrackThrows relies on nothing having been
        // registered for AC3 in that test.
        return new AudioTrackFactory(new StreamFormat(), 3, 0, 0, 48000, 12, encoding, 8192, new AudioStage[0]).createAudioTrack(new PlaybackAttributes(1, 3, 0), 0);
    }

    @Test
    public void capabilitiesFollowDirectPlayback() {
        support(AudioFormat.ENCODING_AC3, 12);
        support(AudioFormat.ENCODING_AC3, 252);
        assertArrayEquals(new int[] {5, 2}, AudioCapabilities.getSupportedEncodings());
        assertEquals(6, AudioCapabilities.findMaxChannelCount(5, 48000));
        // An encoding with nothing registered gives a maximum channel count of 0.
        assertEquals(0, AudioCapabilities.findMaxChannelCount(AudioFormat.ENCODING_DTS, 48000));
        assertFalse(AmazonDeviceCheck.isAmazonDevice);
    }

    @Test
    public void createsATrack() throws Exception {
        assertEquals(AudioTrack.STATE_INITIALIZED, track(AudioFormat.ENCODING_PCM_16BIT).getState());
    }

    @Test
    public void refusedTrackThrows() {
        // With no direct playback registered, creating the track fails and the factory wraps the
        // platform's UnsupportedOperationException as the cause of AudioTrackInitException.
        AudioTrackInitException e = assertThrows(AudioTrackInitException.class, () -> track(AudioFormat.ENCODING_AC3));
        assertTrue(e.getCause() instanceof UnsupportedOperationException);
    }

    @Test
    public void builderCopiesTheDefaultInstance() {
        // build returns the general message type, hence the cast.
        AudioOutputConfig config = (AudioOutputConfig) AudioOutputConfig.newBuilder().setChannelMode(3).setEncodingMode(5).build();
        assertEquals(3, config.getChannelMode());
        assertEquals(5, config.getEncodingMode());
        assertTrue(config.hasChannelMode() && config.hasEncodingMode());
        AudioOutputConfig defaults = AudioOutputConfig.getDefaultInstance();
        // The default instance has neither field set, and reading its unset channel mode gives 1.
        assertFalse(defaults.hasChannelMode() || defaults.hasEncodingMode());
        assertEquals(1, defaults.getChannelMode());
        // The wrappers' build hands back the shared default instances themselves, not new objects.
        assertSame(DefaultMessage.getDefaultInstance(), new DefaultMessageWrapper().build());
        assertSame(OptionsMessage.getDefaultInstance(), new OptionsMessageWrapper().build());
        assertSame(SecondaryOptionsMessage.getDefaultInstance(), new OptionsMessageWrapper(0).build());
    }

    @Test
    public void unknownEncodingModeReadsAsFirst() {
        AudioOutputConfig config = (AudioOutputConfig) AudioOutputConfig.newBuilder().setEncodingMode(4).build();
        // 4 is not a mode the config knows, so the getter falls back to 1 instead of returning 4;
        // setting only the encoding mode leaves the channel mode unset.
        assertEquals(1, config.getEncodingMode());
        assertFalse(config.hasChannelMode());
    }

    @Test
    public void dispatcherNotifiesEachListener() {
        List<EventMessage> got = new ArrayList<>();
        EventMessage message = new EventMessage();
        // Each handler appends what it receives to got, so one message through two handlers must
        // be recorded twice.
        new CommandDispatcher(Set.<MessageHandler>of(got::add, got::add)).handleMessage(message);
        assertEquals(List.of(message, message), got);
    }

    @Test
    public void providerFactoryMakesEachKind() {
        ClockListener clock = new ClockListener() {};
        Executor executor = Runnable::run;
        // The trailing number chooses the kind: 0 binds the listener to the executor, 1 wraps the
        // ad config, and 2 with no executor provider uses SharedExecutors.defaultExecutor.
        ListenerBinding binding = (ListenerBinding) new ProviderFactory(() -> clock, () -> executor, 0).provide();
        assertSame(clock, binding.listener);
        assertSame(executor, binding.executor);
        AdConfig config = new AdConfig(null, null);
        assertSame(config, ((MeasurementBinding) new ProviderFactory(() -> null, (AdConfigProvider) () -> config, 1).provide()).config);
        assertSame(SharedExecutors.defaultExecutor, ((ListenerBinding) new ProviderFactory(() -> null, null, 2).provide()).executor);
        // The two-argument form applies the function to the handle's value, turning "in" into
        // "made from in".
        assertEquals("made from in", new ProviderFactory(input -> "made from " + input, (ProviderHandle) () -> "in").provide());
    }

    @Test
    public void serviceProviderFallsBackWithoutServiceOptions() {
        Context context = RuntimeEnvironment.getApplication();
        AdConfig.RequestInfo request = new AdConfig.RequestInfo("id");
        // When the ad config carries options, the provider builds a service from those options and
        // the request's identifier; with null options it returns the fallback provider's object
        // instead.
        ConfiguredService service = (ConfiguredService) new ServiceProvider(() -> context, () -> null, (AdConfigProvider) () -> new AdConfig("opts", request), null).provide();
        assertEquals("opts", service.options);
        assertEquals("id", service.identifier);
        Object fallback = new Object();
        assertSame(fallback, new ServiceProvider(() -> context, () -> null, (AdConfigProvider) () -> new AdConfig(null, request), () -> fallback).provide());
    }
}
