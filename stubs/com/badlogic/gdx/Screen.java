// Stand-in for libGDX's Screen. The game overrides its callbacks under the real names or the shrunk
// ones (a = show, a(float) = render, b(int,int) = resize, c = pause, d = resume, b = hide,
// e = dispose), so both sets exist: a real name calls its shrunk twin, and a shrunk name calls the
// real one only where a class overrides it, so neither recurses.
package com.badlogic.gdx;

public interface Screen {
    /**
     * libGDX's Screen methods are abstract; here a callback overridden under neither name does
     * nothing.
     */
    default void show() { a(); }

    default void render(float delta) { a(delta); }

    default void resize(int width, int height) { b(width, height); }

    default void pause() { c(); }

    default void resume() { d(); }

    default void hide() { b(); }

    default void dispose() { e(); }

    default void a() { if (overrides(this, "show")) show(); }

    default void a(float delta) { if (overrides(this, "render", float.class)) render(delta); }

    default void b(int width, int height) { if (overrides(this, "resize", int.class, int.class)) resize(width, height); }

    default void c() { if (overrides(this, "pause")) pause(); }

    default void d() { if (overrides(this, "resume")) resume(); }

    default void b() { if (overrides(this, "hide")) hide(); }

    default void e() { if (overrides(this, "dispose")) dispose(); }

    private static boolean overrides(Object o, String name, Class<?>... types) {
        try {
            return !o.getClass().getMethod(name, types).getDeclaringClass().isInterface();
        } catch (NoSuchMethodException ex) {
            return false;
        }
    }
}
