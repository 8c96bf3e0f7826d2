/*
 * Wraps a full-size VideoView and records in completed whether playback has ended, either normally
 * or through an error. Both player callbacks set the flag before forwarding to the optional
 * VideoListener. resume reads the flag so that an ended video is not restarted, and pause saves
 * the position that resume seeks back to.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/** The coin video: a VideoView that remembers whether it played to its end. */
public class VideoPlayer extends FrameLayout {
    public final VideoView videoView;
    public VideoListener listener;
    public boolean completed;
    public int position;

    public interface VideoListener {
        /**
         * Both methods default to doing nothing, so a listener overrides only the events it needs.
         */
        default void onCompleted() {
        }

        default void onError() {
        }
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed = true;
                if (listener != null) listener.onCompleted();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // An error also counts as completion, so isCompleted turns true and resume will
                // not restart the video.
                completed = true;
                if (listener != null) listener.onError();
                // Returning true marks the error as handled, so the VideoView neither calls its
                // completion listener nor shows its own error dialog.
                return true;
            }
        });
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
        // start before preparation is allowed; VideoView begins playing once the file is prepared.
        videoView.start();
    }

    public boolean isCompleted() {
        return completed;
    }

    public void pause() {
        // The position is read before pausing so resume can seek back to it.
        position = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void resume() {
        // A completed video stays stopped; otherwise playback restarts from the saved position,
        // which is 0 if pause was never called.
        if (!completed) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
    }
}
