// Stand-in for libGDX's Android input, no sensors: the game's view. Touches go to the input
// processor as touchDown/touchDragged/touchUp in view pixels (origin top left), with the Android
// pointer id and button 0; keys from the activity go to keyDown/keyUp. No vibration.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import java.util.HashSet;
import java.util.Set;

public class AndroidInput extends View implements Input {
    private InputProcessor processor;
    private boolean catchBack;
    private final Set<Integer> keysDown = new HashSet<>();

    public AndroidInput(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Touches reach the processor at once, on the main thread; libGDX queues them and delivers
        // them at the start of the next frame.
        if (processor == null) return true;
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
            }
            return true;
        }
        int i = event.getActionIndex();
        int x = (int) event.getX(i), y = (int) event.getY(i), pointer = event.getPointerId(i);
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) {
            processor.touchDown(x, y, pointer, 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL) {
            processor.touchUp(x, y, pointer, 0);
        }
        return true;
    }

    /** True when the activity must not handle the key itself (a caught back key). */
    boolean keyDown(int keyCode) {
        keysDown.add(keyCode);
        if (processor != null) processor.keyDown(keyCode);
        return keyCode == Keys.BACK && catchBack;
    }

    boolean keyUp(int keyCode) {
        keysDown.remove(keyCode);
        if (processor != null) processor.keyUp(keyCode);
        return keyCode == Keys.BACK && catchBack;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    @Override
    public boolean isKeyPressed(int key) {
        return keysDown.contains(key);
    }

    @Override
    public void vibrate(int milliseconds) {
    }
}
