/*
 * Runs one bunker location. The constructor loads three textures and builds the background,
 * ladder, DarkOverlay, health and stamina bars, four arrow buttons, location caption and player,
 * passing each to stage.b. show() then makes that stage the input processor. Each render frame
 * advances the camera pan that a move press starts, then ticks and draws the stage. Three buttons
 * dispose this screen on touch and hand control to a death screen, BunkerScreen2 or
 * ClosedSectionScreen3, so the instance must not be used after one of them fires.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.DarkOverlay;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class BunkerScreen4 implements Screen {

    public com.badlogic.gdx.graphics.g2d.a atlas;
    MainGame game;


    AnimatedActor fonBackground;
    public DarkOverlay hud;
    private OrthographicCamera camera;
    private Viewport viewport;
    Stage stage;
    private Texture krisaTexture;
    private Texture ladderTexture;
    private Texture ladder2Texture;
    KartActor healthBar;
    BombActor staminaBar;
    ScaledRegionActor tunnelButton;
    ScaledRegionActor closedSectionButton;
    ScaledRegionActor deathButton;
    ScaledRegionActor moveButton;

    /**
     * Handed to stage.h().a and advanced by a(delta) each frame, but only while game.touchEnabled
     * is set; with it off the timeline is never ticked.
     */
    Effects timeline = new Effects();
    TouchLogImage background;
    DialogText location;
    /**
     * Pan counter. Each move press resets it to 0, and render grows it by delta plus 1 on every
     * panning frame; panning stops once it reaches 20.
     */
    float scrollOffset = 0;
    /**
     * Always one of "none", "right" or "left". It starts as "none" and only the move button
     * changes it.
     */
    String direction;


    private StartMenuButton player;

    public BunkerScreen4(MainGame game) {
        this.game = game;
        this.direction ="none";
        location = new DialogText(this.game, this.game.bundle.a("lokKrisa"));
        location.style = "location";
        fonBackground = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1f / 4f);
        hud = new DarkOverlay(this.game);
        camera = new OrthographicCamera();
        // Fixed 854 by 480 world, stretched to fill the window. Every actor and button coordinate
        // below is given in this space, so the move button's (650,120) keeps the same relative
        // spot on any screen size.
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
        krisaTexture = new Texture("levels/lvl1/krisa.jpg");
        ladderTexture = new Texture("object/lestnica.png");
        ladder2Texture = new Texture("object/lestnica2.png");
        healthBar = new KartActor(this.game, 20,380);
        staminaBar = new BombActor(this.game, 20, 285);
        background = new TouchLogImage(krisaTexture);
        // LadderActor is an inner class, so it reads this screen's ladder textures and game
        // directly; after this line it is reachable only through the stage.
        LadderActor ladder = new LadderActor();
        // Actors go to stage.b in this order. The buttons are built between the stamina bar and
        // the location caption, and the player comes last.
        stage.b(background);
        stage.b(ladder);
        stage.b(hud);
        stage.b(fonBackground);
        stage.b(healthBar);
        stage.b(staminaBar);
        buildButtons();
        stage.b(location);
        player = new StartMenuButton(this.game);
        stage.b(player);
        player.z();
    }

    @Override
    public void show() {
        Gdx.app.log("Set screen - ", "Bunker");
        Gdx.input.a(true);
        // Without this the stage would get no touches, and none of the button listeners in
        // buildButtons would fire.
        Gdx.input.setInputProcessor(stage);
        // The banner is tried only when the "full" preference check returns false. Any Throwable
        // from showBanner is swallowed, so the screen still opens.
        if (!this.game.getPreferences().a("full")) {
            try {
                MainGame.getApp().showBanner();
            } catch (Throwable e) {
            }
        }

    }

    @Override
    public void render(float delta) {
        // This runs before the pan checks, so each panning frame adds delta plus 1. At a 1/60 s
        // delta the offset passes 20 after 20 frames, giving a total shift of 200 units.
        if(direction.equals("left") || direction.equals("right")) scrollOffset += delta;
        if (SteamAPI.isSteamRunning()) SteamAPI.runCallbacks();

        // Pan the camera 10 units per frame for a short while after a move
        if (direction.equals("right") && scrollOffset < 20) {
            scrollOffset += 1;
            camera.a.a += + 10.f;
        } else {
            // Direction cannot be both right and left, so at least one of the two else branches
            // runs every frame, and camera.m is reset to 1 on each frame.
            camera.m = 1.f;
        }

        // Mirrors the right pan with a negative shift. Because a move press resets scrollOffset,
        // pressing again mid-pan starts a fresh 20-frame run in the new direction.
        if (direction.equals("left") && scrollOffset < 20) {
            scrollOffset += 1;
            camera.a.a -= 10.f;
        } else {
            camera.m = 1.f;
        }

        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.a(Gdx.graphics.f());
        if (game.touchEnabled) {
            stage.h().a(timeline);
            timeline.a(delta);
        }
        stage.a();

        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    /**
     * Draws a ladder sprite from the outer screen's textures. Image and position are picked from
     * the controller's G toggle on every frame, so a change in that flag shows without rebuilding
     * the stage.
     */
    public class LadderActor extends Actor {
        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            Texture image;
            float x,y;
            // With the flag clear, the first ladder is drawn at (800,300); with it set, the second
            // ladder is drawn at (840,205).
            if (!game.controller.getToggleG()) {
                image = ladderTexture;
                x = 800;
                y = 300;
            } else {
                image = ladder2Texture;
                x = 840;
                y = 205;
            }
            batch.draw(image, x, y);
        }

    }

    @Override
    public void dispose() {
        // Calls c on the three constructor textures and a on several actors, then drops the camera
        // and viewport. render reads camera on every frame, so it must not run on this instance
        // afterwards.
        krisaTexture.c();
        ladderTexture.c();
        ladder2Texture.c();
        camera = null;
        viewport = null;
        fonBackground.a();
        hud.a();
        atlas = null;
        tunnelButton.a();
        deathButton.a();
        background.a();
        stage.c();
        player.a();
    }
    /**
     * Builds four buttons on game.arrowIcon. Each gets d at half of m and n, a value passed to f,
     * an Actions.a action and a touch listener, and all four go to stage.b at the end.
     */
    public void buildButtons() {
        deathButton = new ScaledRegionActor(game.arrowIcon, 430, 270, game);
        deathButton.d(deathButton.m() / 2, deathButton.n() / 2);
        deathButton.f(160);
        deathButton.a(Actions.a(430, 220, 4.9f, Interpolation.Q));
        deathButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Disposes before building the next screen. Returning false from touchDown asks
                // for no further events of this touch.
                dispose();
                // The death event is reported only when game.ready is set; the death screen with
                // the Razbilsy key is shown either way.
                if (game.ready)
                    MainGame.getApp().reportEvent("Смерть", "{\"Глава1\":\"Разбился\"}");
                game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "Razbilsy"));
                return false;
            }
        });

        moveButton = new ScaledRegionActor(game.arrowIcon, 650, 120, game);
        moveButton.d(moveButton.m() / 2, moveButton.n() / 2);
        moveButton.f(160);
        moveButton.a(Actions.a(650, 100, 9.9f, Interpolation.Q));
        moveButton.a(new InputListener() {
            @Override
            public boolean touchDown (InputEvent event,float x, float y,int pointer, int button){
                System.out.print(direction);
                StartMenuButton target;
                float targetX;
                float targetY;

                // The first press, from "none", goes right. After that presses alternate, sending
                // the player to (995,420) when going right and to (793,2) when going left.
                if(direction.equals("none") || direction.equals("left")) {
                    direction = "right";
                    // Resetting the counter to 0 restarts the pan in render for the new direction.
                    scrollOffset = 0;
                    target = player;
                    targetX = 995;
                    targetY = 420;
                } else {
                    direction = "left";
                    scrollOffset = 0;
                    target = player;
                    targetX = 793;
                    targetY = 2;
                }

                target.moveTo(targetX, targetY);
                System.out.print(direction);
                return false;
            }
        });

        tunnelButton = new ScaledRegionActor(game.arrowIcon, 300, 120, game);
        tunnelButton.d(tunnelButton.m() / 2, tunnelButton.n() / 2);
        tunnelButton.f(0);
        tunnelButton.a(Actions.a(300, 100, 9.9f, Interpolation.Q));
        tunnelButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ") ");
                game.ambientMusic.a();
                // Uses the same dispose-then-switch order as the other exits and leads back to
                // BunkerScreen2.
                dispose();
                game.setActiveScreen(new BunkerScreen2(game));
                Gdx.app.log("Example", "touch started at (" + x + ", " + y + ")");

                return false;
            }
        });

        closedSectionButton = new ScaledRegionActor(game.arrowIcon, 930, 210, game);
        closedSectionButton.d(closedSectionButton.m() / 2, closedSectionButton.n() / 2);
        closedSectionButton.f(180);
        closedSectionButton.a(Actions.a(930, 190, 9.9f, Interpolation.Q));
        closedSectionButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                dispose();
                // Both the back button and the G-toggle check in ClosedSectionScreen3 build a
                // fresh BunkerScreen4, so returning here always starts with direction "none".
                game.setActiveScreen(new ClosedSectionScreen3(game));
                return false;
            }
        });
        stage.b(tunnelButton);
        stage.b(deathButton);
        stage.b(closedSectionButton);
        stage.b(moveButton);
    }
}
