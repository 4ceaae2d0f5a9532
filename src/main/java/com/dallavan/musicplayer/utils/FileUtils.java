package com.dallavan.musicplayer.utils;

import android.text.TextUtils;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

import java.io.File;

/** Reading what is stored inside audio files. */
public class FileUtils {

    /** The lyrics embedded in the file's tag, or null when it has none or cannot be read. */
    public static String readLyrics(File file) {
        try {
            AudioFile audioFile = AudioFileIO.read(file);
            Tag tag = audioFile.getTag();
            // A file without a tag has no lyrics.
            if (tag == null) return null;
            String lyrics = tag.getFirst(FieldKey.LYRICS);
            // An empty lyrics field is reported as null, the same as no field.
            return TextUtils.isEmpty(lyrics) ? null : lyrics;
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
