// Stand-in for libGDX scene2d Actor (real and shrunk member names): keeps position, size, origin,
// rotation, visibility, listeners, actions and its place in the actor tree; no GL, draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import java.util.ArrayList;

public class Actor {
    Group parent;
    float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
    boolean visible = true;
    final ArrayList<InputListener> listeners = new ArrayList<>();
    final ArrayList<Action> actions = new ArrayList<>();

    // act: the engine calls act(delta); the work (running actions) is in a(delta).
    public void act(float delta) { a(delta); }

    public void a(float delta) {
        // Actions added while this runs start next frame, and finished ones keep their actor;
        // libGDX runs new ones in the same pass and clears the actor.
        for (Action action : new ArrayList<>(actions)) {
            if (action.act(delta)) actions.remove(action);
        }
    }

    // draw, under the two names subclasses override: draw(Batch) -> a(Batch).
    public void draw(Batch batch, float parentAlpha) { a(batch, parentAlpha); }

    public void a(Batch batch, float parentAlpha) { }

    public boolean remove() { return a(); }

    public boolean a() { return parent != null && parent.removeActor(this); }

    /** setVisible */
    public void a(boolean visible) { this.visible = visible; }

    public void setPosition(float x, float y) { this.x = x; this.y = y; }

    public void a(float x, float y) { setPosition(x, y); }

    public void setBounds(float x, float y, float width, float height) {
        setPosition(x, y);
        this.width = width;
        this.height = height;
    }

    public void a(float x, float y, float width, float height) { setBounds(x, y, width, height); }

    public void addAction(Action action) {
        action.actor = this;
        actions.add(action);
    }

    public void a(Action action) { addAction(action); }

    public boolean addListener(InputListener listener) {
        if (listeners.contains(listener)) return false;
        return listeners.add(listener);
    }

    public boolean a(InputListener listener) { return addListener(listener); }

    public void moveBy(float dx, float dy) { setPosition(x + dx, y + dy); }

    public void b(float dx, float dy) { moveBy(dx, dy); }

    /** localToStageCoordinates: turns a point from this actor's coordinates into stage coordinates. */
    public Vector2 c(Vector2 point) {
        float[] p = {point.d, point.e};
        for (Actor a = this; a != null; a = a.parent) a.toParent(p);
        return point.a(p[0], p[1]);
    }

    /** clear: drops all actions and listeners. */
    public void d() {
        actions.clear();
        listeners.clear();
    }

    /** setWidth */
    public void d(float width) { this.width = width; }

    /** setHeight */
    public void e(float height) { this.height = height; }

    /** setOrigin */
    public void d(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** setRotation (degrees) */
    public void f(float degrees) { rotation = degrees; }

    public float getX() { return x; }

    public float k() { return getX(); }

    public float getY() { return y; }

    public float l() { return getY(); }

    public float getWidth() { return width; }

    public float m() { return getWidth(); }

    public float getHeight() { return height; }

    public float n() { return getHeight(); }

    public float getOriginX() { return originX; }

    public float t() { return getOriginX(); }

    public float getOriginY() { return originY; }

    public float u() { return getOriginY(); }

    public float getScaleX() { return scaleX; }

    public float v() { return getScaleX(); }

    public float getScaleY() { return scaleY; }

    public float w() { return getScaleY(); }

    public float getRotation() { return rotation; }

    public float x() { return getRotation(); }

    /** toFront */
    public void z() {
        if (parent != null && parent.children.remove(this)) parent.children.add(this);
    }

    /** toBack */
    public void A() {
        if (parent != null && parent.children.remove(this)) parent.children.add(0, this);
    }

    /** The topmost visible actor at (px, py) in this actor's coordinates, or null. */
    Actor hit(float px, float py) {
        // No touchable check; libGDX skips actors that are not touchable.
        return visible && px >= 0 && px < width && py >= 0 && py < height ? this : null;
    }

    /** Parent coordinates -> this actor's coordinates (origin, rotation, scale). */
    void toLocal(float[] p) {
        float tx = p[0] - x - originX, ty = p[1] - y - originY;
        double r = Math.toRadians(rotation);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        p[0] = (tx * cos + ty * sin) / scaleX + originX;
        p[1] = (-tx * sin + ty * cos) / scaleY + originY;
    }

    /** This actor's coordinates -> parent coordinates. */
    void toParent(float[] p) {
        float tx = (p[0] - originX) * scaleX, ty = (p[1] - originY) * scaleY;
        double r = Math.toRadians(rotation);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        p[0] = tx * cos - ty * sin + originX + x;
        p[1] = tx * sin + ty * cos + originY + y;
    }
}
