// Stand-in for the device's media extractor and decoder under Robolectric: the file that a
// descriptor opens is read as a 16-bit PCM WAV and served as one "audio/raw" track, which a
// pass-through decoder hands back unchanged. Install it in each test (Robolectric resets it).
package device;

import android.media.MediaFormat;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

public final class DeviceAudio {
    private DeviceAudio() {
    }

    public static void install() {
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        DataSource.setFileDescriptorTransform(DeviceAudio::addWavTrack);
    }

    private static String addWavTrack(FileDescriptor descriptor, long offset) {
        String key = "wav:" + System.identityHashCode(descriptor) + ":" + offset;
        try {
            // The descriptor belongs to the caller: it is read, not closed.
            FileInputStream input = new FileInputStream(descriptor);
            input.getChannel().position(offset);
            ByteBuffer wav = ByteBuffer.wrap(input.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
            // Only WAV is read; a device's MediaExtractor also opens other container formats.
            if (wav.remaining() < 12 || wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) {
                throw new IllegalArgumentException("not a WAV file");
            }
            int channels = 0;
            int rate = 0;
            byte[] pcm = null;
            wav.position(12);
            while (wav.remaining() >= 8 && pcm == null) {
                int id = wav.getInt();
                int size = wav.getInt();
                int next = wav.position() + size + (size & 1);
                if (id == 0x20746d66) { // "fmt "
                    wav.getShort();
                    channels = wav.getShort();
                    rate = wav.getInt();
                } else if (id == 0x61746164) { // "data"
                    pcm = new byte[Math.min(size, wav.remaining())];
                    wav.get(pcm);
                }
                wav.position(Math.min(next, wav.limit()));
            }
            if (pcm == null || channels == 0) {
                throw new IllegalArgumentException("WAV file without format or data");
            }
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(key), MediaFormat.createAudioFormat("audio/raw", rate, channels), pcm);
            return key;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
