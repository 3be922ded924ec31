// Stand-in for libGDX scene2d Stage (real and shrunk member names): a root group in an 854x480
// world stretched over the view, acting/drawing its actors and routing touches (view pixels, y
// down) to the topmost hit actor's listeners and its ancestors'; no GL.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.Viewport;
import java.util.ArrayList;

public class Stage implements InputProcessor {
    private final Viewport viewport;
    private final SpriteBatch batch = new SpriteBatch();
    private final Group root = new Group();
    /** Listeners whose touchDown returned true, with their actor and pointer. */
    private final ArrayList<Focus> focus = new ArrayList<>();

    private record Focus(InputListener listener, Actor actor, int pointer) { }

    public Stage(Viewport viewport) {
        this.viewport = viewport;
        // as the real constructor's viewport.update(w, h, true): the camera starts on the world's centre
        Vector3 p = viewport.getCamera().position;
        p.x = p.a = viewport.getWorldWidth() / 2;
        p.y = p.b = viewport.getWorldHeight() / 2;
    }

    public void act(float delta) { root.act(delta); }

    public void a(float delta) { act(delta); }

    public void draw() {
        if (!root.visible) return;
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    public void a() { draw(); }

    public void addActor(Actor actor) { root.addActor(actor); }

    public void b(Actor actor) { addActor(actor); }

    public void dispose() {
        focus.clear();
        root.d();
    }

    public void c() { dispose(); }

    public Batch getBatch() { return batch; }

    /** getBatch */
    public Batch h() { return batch; }

    public Group getRoot() { return root; }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float[] p = toStage(screenX, screenY);
        Actor target = root.hit(p[0], p[1]);
        ArrayList<Actor> chain = new ArrayList<>(); // fixed first: listeners may change the tree
        for (Actor a = target == null ? root : target; a != null; a = a.parent) chain.add(a);
        boolean handled = false;
        for (Actor a : chain) {
            float[] q = toLocal(a, p);
            for (InputListener l : new ArrayList<>(a.listeners)) {
                if (l.touchDown(event(a), q[0], q[1], pointer, button)) {
                    focus.add(new Focus(l, a, pointer));
                    handled = true;
                }
            }
        }
        return handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return toFocus(screenX, screenY, pointer, -1);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return toFocus(screenX, screenY, pointer, button);
    }

    /** touchDragged (button < 0) or touchUp to the listeners that took this pointer's touchDown. */
    private boolean toFocus(int screenX, int screenY, int pointer, int button) {
        float[] p = toStage(screenX, screenY);
        boolean handled = false;
        for (Focus f : new ArrayList<>(focus)) {
            // Matches the pointer only; libGDX's Stage also requires touchUp to come with the same
            // button as touchDown.
            if (f.pointer != pointer) continue;
            float[] q = toLocal(f.actor, p);
            if (button < 0) {
                f.listener.touchDragged(event(f.actor), q[0], q[1], pointer);
            } else {
                focus.remove(f);
                f.listener.touchUp(event(f.actor), q[0], q[1], pointer, button);
            }
            handled = true;
        }
        return handled;
    }

    private static InputEvent event(Actor listenerActor) {
        InputEvent event = new InputEvent();
        event.listenerActor = listenerActor;
        return event;
    }

    /**
     * View pixels (y down) -> world coordinates, the world stretched over the whole view and shifted
     * by the camera's move from the centre (the game moves it under either name: x/a, y/b).
     */
    private float[] toStage(int screenX, int screenY) {
        float w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
        float ww = viewport.getWorldWidth(), wh = viewport.getWorldHeight();
        Vector3 p = viewport.getCamera().position;
        // Camera zoom is ignored here; libGDX unprojects through the full camera, zoom included.
        return new float[] {screenX * ww / w + p.x + p.a - ww, (h - screenY) * wh / h + p.y + p.b - wh};
    }

    /** Stage coordinates -> the actor's own coordinates. */
    private static float[] toLocal(Actor actor, float[] stagePoint) {
        ArrayList<Actor> path = new ArrayList<>();
        for (Actor a = actor; a != null; a = a.parent) path.add(0, a);
        float[] p = stagePoint.clone();
        for (Actor a : path) a.toLocal(p);
        return p;
    }
}
