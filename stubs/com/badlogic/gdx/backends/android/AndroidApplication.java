// Stand-in for libGDX's Android backend activity, no GL: initializeForView sets the Gdx fields, calls
// create() at once and returns the game's view (AndroidInput); render() runs from the main looper
// about 60 times a second; pause/resume/dispose follow the activity's life cycle.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity implements Application {
    /** Posts to the main looper; subclasses may put in their own. */
    protected Handler handler;
    private final Handler loop = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private ApplicationListener listener;
    private AndroidGraphics graphics;
    private AndroidInput input;
    private boolean running;
    private long lastFrame;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        // create() runs at once here, before the activity can put in its own handler (on a device it
        // runs later, on the GL thread): messages sent meanwhile go on to the handler put in since.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (handler != this) handler.handleMessage(msg);
            }
        };
        input = new AndroidInput(this);
        graphics = new AndroidGraphics(input);
        input.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            if (r - l != oldR - oldL || b - t != oldB - oldT) listener.resize(r - l, b - t);
        });
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.input = input;
        Gdx.files = path -> new FileHandle(getAssets(), path);
        Gdx.audio = new Audio() {
            @Override
            public com.badlogic.gdx.audio.Sound newSound(FileHandle file) {
                // The file is ignored, so a missing asset loads without error here, where libGDX
                // throws.
                return new AndroidSound();
            }

            @Override
            public com.badlogic.gdx.audio.Music newMusic(FileHandle file) {
                return new AndroidMusic();
            }
        };
        Gdx.gl = new GL20() {
        };
        listener.create();
        startLoop();
        return input;
    }

    public void useImmersiveMode(boolean use) {
        if (use) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void startLoop() {
        running = true;
        lastFrame = SystemClock.uptimeMillis();
        // libGDX renders on its GL thread, but here render() runs between activity callbacks on
        // the main looper, never alongside them.
        loop.postDelayed(frame, 16);
    }

    private void stopLoop() {
        running = false;
        loop.removeCallbacks(frame);
    }

    private void frame() {
        long now = SystemClock.uptimeMillis();
        graphics.deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;
        listener.render();
        if (running) loop.postDelayed(frame, 16);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (running) {
            stopLoop();
            listener.pause();
        }
    }

    /** The first resume (right after onCreate) does not reach the listener, as in libGDX. */
    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && !running && !isFinishing()) {
            listener.resume();
            startLoop();
        }
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            stopLoop();
            listener.dispose();
        }
        super.onDestroy();
    }

    /** Keys go to the input processor; the back key is kept from the activity when it is caught. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (input != null && input.keyDown(keyCode)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (input != null && input.keyUp(keyCode)) return true;
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Stops the render loop and finishes the activity. */
    @Override
    public void exit() {
        stopLoop();
        finish();
    }

    @Override
    public Preferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
    }
}
