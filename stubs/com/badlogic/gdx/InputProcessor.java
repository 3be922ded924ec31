// Stand-in for libGDX's InputProcessor (old one-argument scrolled). The game overrides it under the
// real names or the shrunk ones (a(int) = keyDown, b(int) = keyUp, a(char) = keyTyped,
// a(int,int,int,int) = touchDown, b(int,int,int,int) = touchUp, a(int,int,int) = touchDragged,
// a(int,int) = mouseMoved, c(int) = scrolled). The backend calls the real names; they call the
// shrunk twins, which call the real ones only where a class overrides them, so neither recurses.
package com.badlogic.gdx;

public interface InputProcessor {
    /**
     * libGDX's InputProcessor methods are abstract; here an event overridden under neither name
     * returns false.
     */
    default boolean keyDown(int keycode) { return a(keycode); }

    default boolean keyUp(int keycode) { return b(keycode); }

    default boolean keyTyped(char character) { return a(character); }

    default boolean touchDown(int screenX, int screenY, int pointer, int button) { return a(screenX, screenY, pointer, button); }

    default boolean touchUp(int screenX, int screenY, int pointer, int button) { return b(screenX, screenY, pointer, button); }

    default boolean touchDragged(int screenX, int screenY, int pointer) { return a(screenX, screenY, pointer); }

    default boolean mouseMoved(int screenX, int screenY) { return a(screenX, screenY); }

    default boolean scrolled(int amount) { return c(amount); }

    default boolean a(int keycode) { return overrides(this, "keyDown", int.class) && keyDown(keycode); }

    default boolean b(int keycode) { return overrides(this, "keyUp", int.class) && keyUp(keycode); }

    default boolean a(char character) { return overrides(this, "keyTyped", char.class) && keyTyped(character); }

    default boolean a(int screenX, int screenY, int pointer, int button) {
        return overrides(this, "touchDown", int.class, int.class, int.class, int.class) && touchDown(screenX, screenY, pointer, button);
    }

    default boolean b(int screenX, int screenY, int pointer, int button) {
        return overrides(this, "touchUp", int.class, int.class, int.class, int.class) && touchUp(screenX, screenY, pointer, button);
    }

    default boolean a(int screenX, int screenY, int pointer) {
        return overrides(this, "touchDragged", int.class, int.class, int.class) && touchDragged(screenX, screenY, pointer);
    }

    default boolean a(int screenX, int screenY) { return overrides(this, "mouseMoved", int.class, int.class) && mouseMoved(screenX, screenY); }

    default boolean c(int amount) { return overrides(this, "scrolled", int.class) && scrolled(amount); }

    private static boolean overrides(Object o, String name, Class<?>... types) {
        try {
            return !o.getClass().getMethod(name, types).getDeclaringClass().isInterface();
        } catch (NoSuchMethodException ex) {
            return false;
        }
    }
}
