/*
 * Reads the song's length, from the WAV header when the file parses as WAV and from MediaExtractor
 * otherwise, and sets up two seek bars counted in milliseconds. Saving cuts the chosen range on an
 * io thread: WAV data is copied as raw PCM behind a fresh header, while other files have their
 * compressed samples copied, MP3 frames as they are and the rest through MediaMuxer. The new file
 * is then inserted into MediaStore, and the outcome returns on the main thread, either closing the
 * screen or re-enabling save. The pending work is disposed in onDestroy so no result is delivered
 * to a destroyed activity.
 */
package com.dallavan.ringdroid;

import android.content.ContentValues;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Ringtone cutter: the user picks a start and an end on two seek bars (milliseconds) and the part
 * between them is saved next to the song as a new file, which is added to the media library.
 * Returns RESULT_OK after a save; cancel returns RESULT_CANCELED.
 */
public class RingdroidEditActivity extends AppCompatActivity {
    private File source;
    private String title;
    /**
     * Non-null only when the source parsed as WAV; it picks the PCM path, the .wav extension and
     * the WAV MIME type in cut.
     */
    private WavInfo wav;
    /**
     * Song length in milliseconds, also the maximum of both bars.
     */
    private long durationMs;
    private SeekBar startBar;
    private SeekBar endBar;
    private TextView startText;
    private TextView endText;
    private View saveButton;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringdroid_edit);
        // String.valueOf keeps File from receiving null; a missing extra becomes a path named
        // null.
        source = new File(String.valueOf(getIntent().getStringExtra("file_path")));
        title = getIntent().getStringExtra("file_title");
        if (title == null) title = source.getName();
        try {
            wav = WavInfo.read(source);
            // WavInfo.read returns null for anything that is not WAV, which falls back to the
            // track duration MediaExtractor reports.
            durationMs = wav != null ? wav.durationMs() : extractorDurationMs(source);
        } catch (IOException e) {
            // A read error counts as zero length, so the check below closes the screen.
            durationMs = 0;
        }
        // Zero also covers a WAV whose data chunk is empty.
        if (durationMs <= 0) {
            ToastUtils.showToast(this, R.string.ringdroid_read_failed, Toast.LENGTH_SHORT);
            finish();
            return;
        }
        ((TextView) findViewById(R.id.text_title)).setText(title);
        startText = findViewById(R.id.text_start);
        endText = findViewById(R.id.text_end);
        startBar = findViewById(R.id.seek_start);
        endBar = findViewById(R.id.seek_end);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        // Both bars count milliseconds; an int holds up to 2^31 - 1 ms, about 24.8 days.
        startBar.setMax((int) durationMs);
        endBar.setMax((int) durationMs);
        endBar.setProgress((int) durationMs);
        // Listeners are attached after the initial setProgress, so that call fires none and
        // showRange is called once by hand below.
        startBar.setOnSeekBarChangeListener(listener);
        endBar.setOnSeekBarChangeListener(listener);
        showRange();
        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(v -> save());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    private void showRange() {
        startText.setText(getString(R.string.ringdroid_start, formatTime(startBar.getProgress())));
        endText.setText(getString(R.string.ringdroid_end, formatTime(endBar.getProgress())));
    }

    /**
     * Minutes, seconds and truncated tenths: 83,456 ms gives 1:23.4.
     */
    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d.%d", seconds / 60, seconds % 60, ms % 1000 / 100);
    }

    private void save() {
        long start = startBar.getProgress();
        long end = endBar.getProgress();
        // The two bars move independently, so an inverted or empty range is turned away here.
        if (end <= start) {
            ToastUtils.showToast(this, R.string.ringdroid_empty_range, Toast.LENGTH_SHORT);
            return;
        }
        // Off while the cut runs so a second tap cannot start another save; onSaveFailed turns it
        // back on.
        saveButton.setEnabled(false);
        // cut runs on an io thread and its result returns on the main thread, where onSaved or
        // onSaveFailed touch the UI.
        disposable = Observable.fromCallable(() -> cut(start, end))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, this::onSaveFailed);
    }

    /** Writes the part to a new file beside the source and adds it to the media library. */
    private File cut(long startMs, long endMs) throws IOException {
        // The extension, and the MIME type below, follow the copy path: WAV stays WAV, MP3 stays
        // MP3, anything else is written as MPEG-4 audio.
        String extension = wav != null ? ".wav" : isMp3() ? ".mp3" : ".m4a";
        String base = title + " " + getString(R.string.ringdroid_cut_suffix);
        File out = new File(source.getParentFile(), base + extension);
        // Skips taken names by adding a number from 2 upward before the extension until an unused
        // one is found.
        for (int i = 2; out.exists(); i++) {
            out = new File(source.getParentFile(), base + " " + i + extension);
        }
        if (wav != null) {
            wav.copy(source, out, startMs, endMs);
        } else {
            // MediaExtractor times are in microseconds, hence the factor of 1000.
            copySamples(source, out, startMs * 1000, endMs * 1000);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, out.getAbsolutePath());
        // Title is the file name without the extension chosen above.
        values.put(MediaStore.MediaColumns.TITLE, out.getName().substring(0, out.getName().length() - extension.length()));
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, out.getName());
        values.put(MediaStore.MediaColumns.SIZE, out.length());
        values.put(MediaStore.MediaColumns.MIME_TYPE, wav != null ? "audio/x-wav" : isMp3() ? "audio/mpeg" : "audio/mp4");
        // MediaStore's date columns are in seconds since the epoch.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Audio.AudioColumns.DURATION, endMs - startMs);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
        // A null insert is raised as an error so the subscriber's failure path runs; the written
        // file stays on disk.
        if (getContentResolver().insert(MediaQueries.getAudioContentUri(), values) == null) {
            throw new IOException("media library refused " + out);
        }
        return out;
    }

    private void onSaved(File file) {
        ToastUtils.showToast(this, getString(R.string.ringdroid_saved, file.getName()), Toast.LENGTH_SHORT);
        setResult(RESULT_OK);
        finish();
    }

    private void onSaveFailed(Throwable error) {
        saveButton.setEnabled(true);
        ToastUtils.showToast(this, R.string.ringdroid_failed, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onDestroy() {
        // Stops delivery of a save still running when the screen goes away.
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }

    private boolean isMp3() {
        return source.getName().toLowerCase(Locale.US).endsWith(".mp3");
    }

    private static long extractorDurationMs(File file) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getPath());
            MediaFormat format = extractor.getTrackFormat(audioTrack(extractor));
            // The track's KEY_DURATION is in microseconds; dividing by 1000 gives milliseconds.
            return format.getLong(MediaFormat.KEY_DURATION) / 1000;
        } finally {
            extractor.release();
        }
    }

    private static int audioTrack(MediaExtractor extractor) throws IOException {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            // The first track whose MIME type starts with audio/ is used.
            if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) return i;
        }
        throw new IOException("no audio track");
    }

    /**
     * Copies the compressed samples in the range: MP3 frames are written as they are (a frame
     * stream is a valid file), anything else goes through an MPEG-4 muxer.
     */
    private void copySamples(File in, File out, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        // For MP3 the output stream is opened here and closed by try-with-resources; otherwise it
        // is null, which try-with-resources allows, and the muxer writes the file.
        try (OutputStream raw = isMp3() ? new FileOutputStream(out) : null) {
            extractor.setDataSource(in.getPath());
            int track = audioTrack(extractor);
            MediaFormat format = extractor.getTrackFormat(track);
            extractor.selectTrack(track);
            // Starts at the sync sample closest to startUs, which can lie a little before or after
            // the chosen start.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            int outTrack = -1;
            if (raw == null) {
                muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                outTrack = muxer.addTrack(format);
                muxer.start();
            }
            // Sized to the track's largest sample when the format states it, otherwise 1 MiB,
            // since readSampleData needs room for a whole sample.
            ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                    ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Stops at end of stream, where the size is negative, or at the first sample timed at
            // or after endUs.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() < endUs) {
                if (raw != null) {
                    // The buffer is heap-backed, so array() and arrayOffset() expose the bytes
                    // readSampleData placed at position 0.
                    raw.write(buffer.array(), buffer.arrayOffset(), info.size);
                } else {
                    info.offset = 0;
                    // Times are shifted so the cut starts near zero; samples before startUs, left
                    // over from the sync seek, are clamped to 0.
                    info.presentationTimeUs = Math.max(0, extractor.getSampleTime() - startUs);
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(outTrack, buffer, info);
                }
                extractor.advance();
            }
            // stop finishes the MPEG-4 file and is reached only when the loop ends without an
            // exception; release in finally runs either way.
            if (muxer != null) muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }

    /** A WAV file's format chunk and where its PCM data lies. */
    static final class WavInfo {
        /**
         * The fmt chunk body as read, written unchanged into the cut file.
         */
        private byte[] fmt;
        private int byteRate;
        /**
         * Bytes per sample frame over all channels; kept at least 1 so the frame rounding in copy
         * cannot divide by zero.
         */
        private int blockAlign;
        private long dataOffset;
        private long dataSize;

        /** Null when the file is not a RIFF/WAVE file with a format and a data chunk. */
        static WavInfo read(File file) throws IOException {
            try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                byte[] head = new byte[12];
                // A short read or wrong RIFF and WAVE tags at offsets 0 and 8 mean the file is not
                // WAV.
                if (in.read(head) != 12 || !"RIFF".equals(new String(head, 0, 4, StandardCharsets.US_ASCII))
                        || !"WAVE".equals(new String(head, 8, 4, StandardCharsets.US_ASCII))) {
                    return null;
                }
                WavInfo info = new WavInfo();
                byte[] chunk = new byte[8];
                while (in.read(chunk) == 8) {
                    String id = new String(chunk, 0, 4, StandardCharsets.US_ASCII);
                    // Chunk sizes are unsigned 32-bit little-endian; the mask keeps sizes above
                    // 2^31 positive.
                    long size = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
                    // A fmt body under 16 bytes cannot hold byte rate and block align, so it is
                    // skipped like an unknown chunk.
                    if (id.equals("fmt ") && size >= 16) {
                        info.fmt = new byte[(int) size];
                        in.readFully(info.fmt);
                        ByteBuffer fmt = ByteBuffer.wrap(info.fmt).order(ByteOrder.LITTLE_ENDIAN);
                        // Byte rate lies at offset 8 of the fmt body and block align at 12; 44.1
                        // kHz 16-bit stereo gives 176,400 and 4.
                        info.byteRate = fmt.getInt(8);
                        info.blockAlign = Math.max(1, fmt.getShort(12));
                        // Chunks are padded to even length, so an odd size is followed by one pad
                        // byte.
                        in.seek(in.getFilePointer() + (size & 1));
                    } else if (id.equals("data")) {
                        info.dataOffset = in.getFilePointer();
                        // Capped at what the file really holds when the header claims more.
                        info.dataSize = Math.min(size, in.length() - info.dataOffset);
                        break;
                    } else {
                        in.seek(in.getFilePointer() + size + (size & 1));
                    }
                }
                // Valid only with a fmt chunk, a data chunk and a positive byte rate; a data chunk
                // met before fmt ends the scan with fmt still null.
                return info.fmt != null && info.dataOffset > 0 && info.byteRate > 0 ? info : null;
            }
        }

        long durationMs() {
            // Example: 1,764,000 data bytes at 176,400 bytes per second give 10,000 ms.
            return dataSize * 1000 / byteRate;
        }

        /** Writes RIFF/WAVE with the source's format chunk and the PCM bytes of the range. */
        void copy(File in, File out, long startMs, long endMs) throws IOException {
            // Milliseconds become a byte offset rounded down to a whole frame and capped at the
            // data size; 1,500 ms at 176,400 bytes per second with align 4 gives 264,600.
            long from = Math.min(dataSize, startMs * byteRate / 1000 / blockAlign * blockAlign);
            long to = Math.min(dataSize, endMs * byteRate / 1000 / blockAlign * blockAlign);
            long length = Math.max(0, to - from);
            // The fmt chunk is written padded to even length.
            int fmtSize = fmt.length + (fmt.length & 1);
            // 28 bytes are the 12-byte RIFF header plus the 8-byte headers of the fmt and data
            // chunks.
            ByteBuffer header = ByteBuffer.allocate(28 + fmtSize).order(ByteOrder.LITTLE_ENDIAN);
            // The RIFF size counts WAVE (4), the fmt header (8), the padded fmt body, the data
            // header (8), the data and its pad byte.
            header.put("RIFF".getBytes(StandardCharsets.US_ASCII))
                    .putInt((int) (20 + fmtSize + length + (length & 1)))
                    .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                    .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(fmt.length).put(fmt);
            // Skips the pad byte, left zero by allocate, when the fmt body has odd length.
            header.position(20 + fmtSize);
            header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) length);
            try (RandomAccessFile src = new RandomAccessFile(in, "r"); OutputStream dst = new FileOutputStream(out)) {
                dst.write(header.array());
                // from is relative to the start of the data chunk.
                src.seek(dataOffset + from);
                byte[] buffer = new byte[64 * 1024];
                for (long left = length; left > 0; ) {
                    int n = src.read(buffer, 0, (int) Math.min(buffer.length, left));
                    // Stops at end of file.
                    if (n < 0) break;
                    dst.write(buffer, 0, n);
                    left -= n;
                }
                // The pad byte keeps the data chunk even, matching the size written into the RIFF
                // header.
                if ((length & 1) == 1) dst.write(0);
            }
        }
    }
}
