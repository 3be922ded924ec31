/*
 * Runs a code-entry terminal whose progress is kept in game.controller, so it survives leaving and
 * re-entering the screen. The constructor places the marker sprite, builds the stage and calls
 * buildButtons. buildButtons wires every listener and uses getCountAR() to decide which button
 * groups reach the stage. Four digit fields and selectedSlot hold the entry: slot buttons move the
 * marker, digit buttons change the selected digit, and submit compares all four to a
 * language-dependent code. TerminalOverlay reads the same fields and flags on each draw.
 */
package com.dorrinex.zona.koridor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;

/**
 * Terminal for a four-digit code that opens a control panel. Screen state comes from
 * game.controller.getCountAR(): 0 shows the code entry, 1 shows the lab and door toggles,
 * and any value above 1 makes the exit button fall back to 1 instead of leaving.
 */
public class TerminalScreen implements Screen {

    private MainGame game;
    private ScaledRegionActor prevSlotButton;
    private ScaledRegionActor nextSlotButton;
    private ScaledRegionActor exitButton;
    private ScaledRegionActor digitUpButton;
    private ScaledRegionActor digitDownButton;
    private ScaledRegionActor submitButton;
    private ScaledRegionActor lockToggleButton;
    private ScaledRegionActor doorToggleButton;
    /**
     * Holds the lock and door toggles. Its position is set from getCountAR() in buildButtons, and
     * later by the submit and exit handlers.
     */
    private Group buttonPanel;

    /**
     * Each digit stays within 0 to 9, because the up and down handlers wrap at both ends. All four
     * start at 0, since the constructor never sets them.
     */
    private int firstDigit;
    private int secondDigit;
    private int thirdDigit;
    private int fourthDigit;
    //Класс для графических эффектов.
    Effects effects = new Effects();

    private Boolean dirty;
    /**
     * Which digit (1 to 4) the up and down buttons change. It starts at 1, and the prev/next
     * handlers wrap it so it never leaves that range.
     */
    private int selectedSlot;
    /**
     * Replaced by every button that shows a message. The old view gets a() first; the new one is
     * styled "location" and passed to the stage.
     */
    private DialogText messageView;
    private AnimatedActor background;
    /**
     * Marker drawn under the selected digit. It is passed to the stage only when getCountAR() is
     * 0.
     */
    private AnimatedActor doorSprite;
    private OrthographicCamera camera;
    private Viewport viewport;
    private Stage stage;
    /**
     * Holds the slot, digit and submit buttons used for code entry.
     */
    private Group buttonGroup;
    private Texture backgroundTexture;
    private TouchLogImage backgroundActor;
    private Sound doorOpenSound;
    private Sound errorSound;
    private TerminalOverlay overlay;

    public TerminalScreen(MainGame game) {
        this.game = game;

        this.dirty = false;
        this.selectedSlot = 1;
        this.messageView = new DialogText(this.game, this.game.bundle.a("Monic"));

        this.messageView.style = "location";

        this.background = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
        this.doorSprite = new AnimatedActor(new TextureAtlas("object/chertA.pack"), 0.5f);
        this.doorSprite.a(325.5f, 298);
        // Must come after doorSprite is created, because updateSelector only repositions that
        // actor. With selectedSlot 1 it puts the marker at x 325.5.
        this.updateSelector();

        this.camera = new OrthographicCamera();
        this.viewport = new StretchViewport(854, 480, this.camera);
        this.stage = new Stage(this.viewport);
        this.buttonGroup = new Group();

        this.backgroundTexture = new Texture("levels/lvl1/monic.jpg");
        this.doorOpenSound = Gdx.audio.a(Gdx.files.b("sound/doropen.mp3"));
        this.errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
        this.backgroundActor = new TouchLogImage(this.backgroundTexture);
        this.overlay = new TerminalOverlay();

        this.stage.b(this.backgroundActor);
        this.stage.b(this.overlay);
        // buildButtons needs stage and buttonGroup to exist already. It runs after backgroundActor
        // and overlay are passed to the stage and before messageView and background are.
        this.buildButtons();

        this.stage.b(this.messageView);
        this.stage.b(this.background);
    }

    // Moves the marker under the currently selected digit.
    private void updateSelector() {
        // Each slot has a fixed x, about 24 units apart, and y stays at 298. A slot outside 1 to 4
        // matches no branch and leaves the marker where it was.
        if (this.selectedSlot == 1)
            this.doorSprite.a(325.5f, 298);
        if (this.selectedSlot == 2)
            this.doorSprite.a(350, 298);
        if (this.selectedSlot == 3)
            this.doorSprite.a(374.5f, 298);
        if (selectedSlot == 4)
            this.doorSprite.a(398, 298);
    }

    @Override
    public void a() {
        Gdx.app.log("Set screen - ", "Terminal1");
        // Input goes to the stage, so only the buttons' InputListeners react to touches.
        Gdx.input.setInputProcessor(this.stage);
        Gdx.input.a(true);
        // Any Throwable from hideBanner is swallowed, so the screen is shown regardless.
        try {
            game.getApp().hideBanner();
        }
        catch(Throwable exc){

        }

    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The stage is advanced with Gdx.graphics.f(), while effects receive delta directly.
        this.stage.act(Gdx.graphics.f());

        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

        this.stage.a();
        if (SteamAPI.isSteamRunning()) {
            SteamAPI.runCallbacks();
        }
        Gdx.input.b(Input.Keys.BACK);
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {
        // Called by the exit handler before game.setScreen builds KoridorScreen.
        this.backgroundTexture.c();

        this.messageView.a();

        this.prevSlotButton.a();
        this.nextSlotButton.a();
        this.exitButton.a();
        this.digitUpButton.a();
        this.digitDownButton.a();
        this.submitButton.a();

        this.backgroundActor.a();
        this.background.a();
        this.doorSprite.a();

        this.overlay.a();

        this.stage.c();

        this.errorSound.c();
        this.doorOpenSound.c();

    }

    public void buildButtons() {

        // Lock button
        this.lockToggleButton = new ScaledRegionActor(this.game.useIcon, 660, 340, game);
        this.lockToggleButton.d(this.lockToggleButton.m() / 2, this.lockToggleButton.n() / 2);
        this.lockToggleButton.f(90 * 3);
        this.lockToggleButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Every listener starts with errorSound.a(1.0f) when getToggleFS() is true, and
                // every listener returns false.
                if (game.controller.getToggleFS())
                    errorSound.a(1.0f);

                // Turning off clears both Am and An. Turning on sets only Am, so after an off/on
                // cycle in this handler An stays false.
                if (game.controller.getToggleAm()) {
                    game.controller.setToggleAm(false);
                    game.controller.setToggleAn(false);
                    messageView.a();
                    messageView = new DialogText(game, game.bundle.a("OtklKisl"));
                }
                else {
                    game.controller.setToggleAm(true);
                    messageView.a();
                    messageView = new DialogText(game, game.bundle.a("VklKisl"));
                }
                messageView.style = "location";
                stage.b(messageView);
                return false;
            }
        });

        // Door toggle button
        this.doorToggleButton = new ScaledRegionActor(this.game.useIcon, 660, 280, game);
        this.doorToggleButton.d(this.doorToggleButton.m() / 2, this.doorToggleButton.n() / 2);
        this.doorToggleButton.f(90 * 3);
        this.doorToggleButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               if (game.controller.getToggleFS()) {
                  errorSound.a(1.0f);
               }
               // Al is flipped first, and the message is chosen from the new value: false to true
               // shows DorOpen, true to false shows DorLocked. doorOpenSound.a() is called on both
               // paths when getToggleFS() is true.
               game.controller.setToggleAl(!game.controller.getToggleAl());
               if (game.controller.getToggleAl()) {
                  if (game.controller.getToggleFS()) {
                      doorOpenSound.a();
                  }
                  messageView.a();
                  messageView = new DialogText(game, game.bundle.a("DorOpen"));
               }
               else {
                  if (game.controller.getToggleFS()) {
                      doorOpenSound.a();
                  }
                  messageView.a();
                  messageView = new DialogText(game, game.bundle.a("DorLocked"));
               }
               messageView.style = "location";
               stage.b(messageView);
               return false;
            }
        });

        // Exit button
        this.exitButton = new ScaledRegionActor(this.game.useIcon, 600, 100, game);
        this.exitButton.d(this.exitButton.m() / 2, this.exitButton.n() / 2);
        this.exitButton.f(90 * 3);
        this.exitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               if (game.controller.getToggleFS())
                  errorSound.a(1.0f);

               // Counts 0 and 1 leave the terminal, with e() running before KoridorScreen is set.
               // A count above 1 is lowered to 1 and buttonPanel gets a(0, 0), the same call
               // submit makes, so the screen stays open. A negative count matches neither branch,
               // and the press does nothing beyond the sound.
               if (game.controller.getCountAR() == 0 || game.controller.getCountAR() == 1) {
                  TerminalScreen.this.e();
                  game.setScreen(new KoridorScreen(game));
               }
               else {
                  if (game.controller.getCountAR() > 1) {
                      game.controller.setCountAR(1);
                      buttonPanel.a(0, 0);
                  }
               }
               return false;
            }
        });

        // Selection buttons
        this.prevSlotButton = new ScaledRegionActor(this.game.useIcon, 630, 300, game);
        this.prevSlotButton.d(this.prevSlotButton.m() / 2, this.prevSlotButton.n() / 2);
        this.prevSlotButton.f(90 * 3);
        this.prevSlotButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               if (game.controller.getToggleFS())
                  errorSound.a(1.0f);

               // Wraps downward: from slot 1 the value becomes 0 and is reset to 4, and
               // updateSelector then moves the marker to x 398.
               selectedSlot--;
               if (selectedSlot < 1)
                   selectedSlot = 4;
               updateSelector();
               return false;
            }
        });

        this.nextSlotButton = new ScaledRegionActor(this.game.useIcon, 710, 300, game);
        this.nextSlotButton.d(this.nextSlotButton.m() / 2, this.nextSlotButton.n() / 2);
        this.nextSlotButton.f(90);
        this.nextSlotButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               if (game.controller.getToggleFS())
                  errorSound.a(1.0f);

               // Wraps upward: slot 4 becomes 5 and is reset to 1, which puts the marker back at x
               // 325.5.
               selectedSlot++;
               if (selectedSlot > 4)
                   selectedSlot = 1;
               updateSelector();
               return false;
            }
        });

        // Digit buttons
        this.digitUpButton = new ScaledRegionActor(this.game.useIcon, 670, 350, game);
        this.digitUpButton.d(this.digitUpButton.m() / 2, this.digitUpButton.n() / 2);
        this.digitUpButton.f(90 * 2);
        this.digitUpButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               if (game.controller.getToggleFS())
                  errorSound.a(1.0f);

               // Only the digit for selectedSlot changes. For example, slot 3 with thirdDigit 9
               // goes to 10 and wraps to 0.
               if (selectedSlot == 1) {
                     firstDigit++;
                     if (firstDigit > 9)
                         firstDigit = 0;
               }
               if (selectedSlot == 2) {
                     secondDigit++;
                     if (secondDigit > 9)
                         secondDigit = 0;
               }
               if (selectedSlot == 3) {
                     thirdDigit++;
                     if (thirdDigit > 9)
                         thirdDigit = 0;
               }
               if (selectedSlot == 4) {
                     fourthDigit++;
                     if (fourthDigit > 9)
                         fourthDigit = 0;
               }
               return false;
            }
        });

        this.digitDownButton = new ScaledRegionActor(this.game.useIcon, 670, 250, game);
        this.digitDownButton.d(this.digitDownButton.m() / 2, this.digitDownButton.n() / 2);
        this.digitDownButton.f(0);
        this.digitDownButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               if (game.controller.getToggleFS())
                  errorSound.a(1.0f);

               // Mirror of the up handler: slot 1 with firstDigit 0 goes to -1 and wraps to 9.
               if(selectedSlot == 1) {
                     firstDigit--;
                     if(firstDigit < 0)
                         firstDigit = 9;
               }
               if(selectedSlot == 2) {
                     secondDigit--;
                     if(secondDigit < 0)
                         secondDigit = 9;
               }
               if(selectedSlot == 3) {
                     thirdDigit--;
                     if(thirdDigit < 0)
                         thirdDigit = 9;
               }
               if(selectedSlot == 4) {
                     fourthDigit--;
                     if(fourthDigit < 0)
                         fourthDigit = 9;
               }

               return false;
            }
        });

        // Submit button
        this.submitButton = new ScaledRegionActor(this.game.useIcon, 600, 215, game);
        this.submitButton.d(this.submitButton.m() / 2, this.submitButton.n() / 2);
        this.submitButton.f(90 * 3);
        this.submitButton.a(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               if (game.controller.getToggleFS())
                  errorSound.a(1.0f);

               // The expected code depends on the game language.
               if (game.bundle.a().getLanguage().equals("ru")) {

                  // Any language other than ru uses the second comparison. A wrong code shows
                  // NevernKod and returns early without resetting the digits, so the entry can be
                  // adjusted and submitted again.
                  if (firstDigit == 7 && secondDigit == 3 && thirdDigit == 8 && fourthDigit == 5) {
                     messageView.a();
                     messageView = new DialogText(game, game.bundle.a("dost"));
                  }
                  else {
                     messageView.a();
                     messageView = new DialogText(game, game.bundle.a("NevernKod"));
                     messageView.style = "location";
                     stage.b(messageView);
                     return false;
                  }
               }
               else {
                  if (firstDigit == 8 && secondDigit == 4 && thirdDigit == 8 && fourthDigit == 4) {
                     messageView.a();
                     messageView = new DialogText(game, game.bundle.a("dost"));
                  }
                  else {
                     messageView.a();
                     messageView = new DialogText(game, game.bundle.a("NevernKod"));
                     messageView.style = "location";
                     stage.b(messageView);
                     return false;
                  }
               }

               // Reached only on a match, after dost is chosen. buttonGroup and doorSprite get
               // a(), and setCountAR(1) makes the overlay switch to the toggle labels on the next
               // draw. buttonPanel then gets a(0, 0).
               messageView.style = "location";
               stage.b(messageView);
               buttonGroup.a();
               doorSprite.a();
               game.controller.setCountAR(1);
               buttonPanel.a(0, 0);
               return false;
            }
        });

        // The five code-entry buttons are gathered into buttonGroup, which then gets a(0, 0).
        // Whether the group reaches the stage depends on the count checks below.
        this.buttonGroup.c(this.prevSlotButton);
        this.buttonGroup.c(this.nextSlotButton);
        this.buttonGroup.c(this.digitUpButton);
        this.buttonGroup.c(this.digitDownButton);
        this.buttonGroup.c(this.submitButton);
        this.buttonGroup.a(0, 0);


        this.buttonPanel = new Group();
        this.buttonPanel.c(this.lockToggleButton);
        this.buttonPanel.c(this.doorToggleButton);
        // With a count of 1 the panel gets (0, 0). With 0, the marker and entry buttons are passed
        // to the stage and the panel gets x 854, the viewport width. Any other count takes neither
        // branch, so the entry controls never reach the stage. The panel keeps its default
        // position until the exit handler lowers the count to 1.
        if (this.game.controller.getCountAR() == 1)
            this.buttonPanel.a(0, 0);
        if (this.game.controller.getCountAR() == 0) {
            this.stage.b(this.doorSprite);
            this.stage.b(this.buttonGroup);
            this.buttonPanel.a(854, 0);
        }
        // exitButton and buttonPanel are passed to the stage for every count, after the entry
        // controls.
        this.stage.b(this.exitButton);
        this.stage.b(this.buttonPanel);
    }

    /**
     * Inner class that reads the digits and controller flags from the enclosing screen on every
     * draw, so changes made by the listeners show on the next frame without extra calls.
     */
    public class TerminalOverlay extends Actor {

        @Override
        public void draw(Batch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);

            // Count 0 draws the prompt, then the digits joined by single spaces (digits 7, 0, 0, 1
            // give "7 0 0 1"), and the Prinat label beside the submit button.
            if (game.controller.getCountAR() == 0) {

               game.activeFont3.a(batch, game.bundle.a("VvedKod"), k() + 170, l() + 380, 400, 1, true);
               game.activeFont3.a(batch, firstDigit + " " + secondDigit + " " + thirdDigit + " " + fourthDigit, k() + 170, l() + 320, 400, 1, true);

               game.activeFont3.a(batch, game.bundle.a("Prinat"), k() + 160, l() + 260, 400, 16, true);
            }
            // Count 1 draws the two row labels and, for each flag, exactly one of its two state
            // words, since each pair of checks covers true and false.
            if (game.controller.getCountAR() == 1) {

               game.activeFont3.a(batch, game.bundle.a("Lab"), k() + 170, l() + 380, 400, 8, true);

               game.activeFont3.a(batch, game.bundle.a("OtkrZakr"), k() + 170, l() + 320, 400, 8, true);

               if (game.controller.getToggleAm())
                  game.activeFont3.a(batch, game.bundle.a("On"), k() + 160, l() + 380, 400, 16, true);
               if (!game.controller.getToggleAm())
                  game.activeFont3.a(batch, game.bundle.a("Of"), k() + 160, l() + 380, 400, 16, true);

               if (game.controller.getToggleAl())
                   game.activeFont3.a(batch, game.bundle.a("OpenS"), k() + 160, l() + 320, 400, 16, true);
               if (!game.controller.getToggleAl())
                   game.activeFont3.a(batch, game.bundle.a("CloseS"), k() + 160, l() + 320, 400, 16, true);
            }

            // The Exit label is drawn for every count, matching exitButton, which is always passed
            // to the stage.
            game.activeFont3.a(batch, game.bundle.a("Exit"), k() + 160, l() + 140, 400, 16, true);

            // The five separator lines sit 60 units apart, from +350 down to +110, and are drawn
            // only for counts below 2.
            if (game.controller.getCountAR() < 2) {
               game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 350, 400, 8, true);
               game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 290, 400, 8, true);
               game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 230, 400, 8, true);
               game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 170, 400, 8, true);
               game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 110, 400, 8, true);
            }

        }
    }
}
