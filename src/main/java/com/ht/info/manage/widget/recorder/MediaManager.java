/*
 * Plays one sound at a time through a single static MediaPlayer. playSound creates the player, or
 * resets the existing one, and installs fresh listeners. Because the listeners are replaced, the
 * previous caller's callbacks are no longer reached. pause acts only on a playing sound. release
 * frees the player, and the next playSound builds a new one.
 */
package com.ht.info.manage.widget.recorder;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * 录音播放: one MediaPlayer shared by the whole app. A new playSound stops the one before it, and
 * only the latest MediaManagerItf is told of start and end.
 */
public class MediaManager {

    /**
     * Null before the first playSound and after release.
     */
    private static MediaPlayer mMediaPlayer;

    /**
     * Plays a local file or a URL. itf.start() runs once playback begins and itf.end() once it
     * completes; a file that cannot be played also ends, so a chain of sounds goes on.
     */
    public static void playSound(String path, MediaManagerItf itf) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            // Reset stops the current sound and returns the player to idle so a new data source
            // can be set.
            mMediaPlayer.reset();
        }
        mMediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (itf != null) {
                itf.start();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (itf != null) {
                itf.end();
            }
        });
        // Returning true marks the error as handled, which keeps MediaPlayer from also calling the
        // completion listener, so end() runs once.
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mp.reset();
            if (itf != null) {
                itf.end();
            }
            return true;
        });
        try {
            mMediaPlayer.setDataSource(path);
            // Preparation is asynchronous; playback begins in the prepared listener.
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Reset clears the half-set source so the player can take the next playSound.
            mMediaPlayer.reset();
            // Posted, so the caller finishes its own step before end() runs, as with a real error.
            if (itf != null) {
                new Handler(Looper.getMainLooper()).post(itf::end);
            }
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public interface MediaManagerItf {
        void start();

        /** Playback completed (or could not be done). */
        void end();
    }
}
