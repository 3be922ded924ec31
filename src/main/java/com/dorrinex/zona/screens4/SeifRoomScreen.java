/*
 * Builds the safe room: a background, blue fog over the anomaly, a caption, three inventory items
 * and an anomaly arrow. While flag Cu is set, it also adds a use icon that opens SeifScreen, and
 * then the overlay and menu button. Tapping the anomaly branches on flag Co: when Co is clear, it
 * plays the teleport sound at half volume if sound is on and goes to DoorScreen. When Co is set,
 * it reports a death event if game.ready is set and goes to PodvalScreen with the "anomDead"
 * death. Every move goes through go, which disposes this screen first, and show adds a banner
 * unless the "full" preference is true.
 */
package com.dorrinex.zona.screens4;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.intro.items.CardItem;
import com.dorrinex.zona.intro.items.GasItem;
import com.dorrinex.zona.intro.items.RustItem;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * The room that holds the safe, reached through ElectroScreen's teleport anomaly. The safe opens
 * SeifScreen while it is closed (flag Cu). The anomaly at the right closes the ring of teleports
 * (Door, Cup, Cech, Isled, Electro) back to DoorScreen; GasItem takes drops there (x past 700, flag
 * Co): like ElectroScreen's, it teleports only while not extracted.
 */
public class SeifRoomScreen implements Screen {
    private MainGame game;
    Effects effects = new Effects();
    private Stage stage;
    private TouchLogImage background;
    private Sound telepSound;

    public SeifRoomScreen(final MainGame game) {
        this.game = game;
        stage = new Stage(new StretchViewport(854, 480, new OrthographicCamera()));
        telepSound = Gdx.audio.newSound(Gdx.files.internal("sound/telep.mp3"));
        background = new TouchLogImage(new Texture("levels/lvl5/seifRoom.jpg"));
        stage.addActor(background);
        // The fog advances one frame every 1/10 s and sits at the same point as the arrow, so the
        // arrow marks the anomaly.
        AnimatedActor tuman = new AnimatedActor(new TextureAtlas("effects/anomal/tumanBlue/Tuman.pack"), 1 / 10f);
        tuman.setPosition(680, 200);
        stage.addActor(tuman);
        DialogText caption = new DialogText(game, game.bundle.a("seif"));
        caption.style = "location";
        stage.addActor(caption);
        // The three items sit at the left edge, 100 units apart vertically: y 380, 280 and 180.
        stage.addActor(new GasItem(game, 10, 380));
        stage.addActor(new RustItem(game, 10, 280));
        stage.addActor(new CardItem(game, 10, 180));

        ScaledRegionActor anomalyDoor = new ScaledRegionActor(game.arrowIcon, 680, 200, game);
        anomalyDoor.d(anomalyDoor.getWidth() / 2, anomalyDoor.getHeight() / 2);
        anomalyDoor.f(120);
        // The arrow drifts from y 200 to 190 over 9.9 seconds.
        anomalyDoor.addAction(Actions.moveTo(680, 190, 9.9f, Interpolation.Q));
        anomalyDoor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With Co clear the anomaly teleports; once Co is set, the same tap kills.
                if (!game.controller.getFlagCo()) {
                    // Playing at 0.5 gives half volume, and only when sound toggle FS is on.
                    if (game.controller.getToggleFS()) telepSound.play(0.5f);
                    go(new DoorScreen(game));
                } else {
                    // The event is reported only when game.ready is set; the second argument is a
                    // JSON object passed as a string.
                    if (game.ready) MainGame.getApp().reportEvent("Смерть", "{\"Глава5\":\"АномалияТелепортSeif\"}");
                    // The death texture is loaded here and handed to PodvalScreen; go disposes
                    // this screen before that screen becomes active.
                    go(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "anomDead"));
                }
                return false;
            }
        });
        stage.addActor(anomalyDoor);

        // The safe's icon exists only while Cu is set, so no SeifScreen path is offered otherwise.
        if (game.controller.getFlagCu()) {
            ScaledRegionActor safe = new ScaledRegionActor(game.useIcon, 400, 220, game);
            safe.d(safe.getWidth() / 2, safe.getHeight() / 2);
            safe.f(270);
            safe.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    go(new SeifScreen(game));
                    return false;
                }
            });
            stage.addActor(safe);
        }
        stage.addActor(new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f));
        StartMenuButton menu = new StartMenuButton(game);
        stage.addActor(menu);
        menu.z();
    }

    /**
     * Every exit from this screen uses this method: the stage and teleport sound are released
     * before the next screen is made active.
     */
    private void go(Screen next) {
        dispose();
        game.setActiveScreen(next);
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "SeifRoom");
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
        // libGDX Preferences.getBoolean returns false for a missing key, so the banner is shown
        // until "full" is stored as true.
        if (game.getPreferences().getBoolean("full")) return;
        try {
            // Any Throwable from showing the banner is swallowed, so entering the room never fails
            // on it.
            MainGame.getApp().showBanner();
        } catch (Throwable ignored) {}
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        if (game.touchEnabled) {
            stage.getBatch().setShader(effects);
            effects.update(delta);
        }
        stage.draw();
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();
    }

    @Override
    public void dispose() {
        // The stage, the background and the teleport sound are released here; go calls this before
        // every move.
        stage.dispose();
        background.remove();
        telepSound.dispose();
    }
}
