// Stand-in for libGDX's Game: an ApplicationListener that forwards to its current Screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    protected Screen screen;

    /** Hides the old screen (it is not disposed), shows and sizes the new one. */
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        if (screen != null) {
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        }
    }

    /** setScreen */
    public void a(Screen screen) {
        setScreen(screen);
    }

    public Screen getScreen() {
        return screen;
    }

    /** getScreen */
    public Screen f() {
        return getScreen();
    }

    @Override
    public void render() {
        if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    @Override
    public void pause() {
        if (screen != null) screen.pause();
    }

    @Override
    public void resume() {
        if (screen != null) screen.resume();
    }

    @Override
    public void dispose() {
        if (screen != null) screen.hide();
    }
}
