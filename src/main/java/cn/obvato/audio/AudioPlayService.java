package cn.obvato.audio;

import android.media.MediaPlayer;

/**
 * Holds the app's shared audio player; null while nothing has been played.
 */
public class AudioPlayService {

    public static MediaPlayer mediaPlayer;
}
