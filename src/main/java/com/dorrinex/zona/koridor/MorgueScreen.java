/*
 * Drives a game location screen: a background with three item slots, a gas mask image and three
 * groups of buttons. When a handler switches views, it passes 0,0 to the group it brings in and a
 * value at or beyond 854, the viewport's world width, to the group it leaves. The constructor
 * loads textures and a sound, then calls buildLayout. The listeners built there share the state
 * and pending fields to page through an eight-page report with one photo per page, and SceneActor
 * reads state on each draw to choose what to render. Most handlers replace the dialog with a new
 * DialogText for a bundle key, and the rendering method swaps in the "gas" dialog once the
 * controller's counter reaches 20.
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
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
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
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.item.FormPanel;
import com.dorrinex.zona.item.GasItem;
import com.dorrinex.zona.item.InvItem;
import com.dorrinex.zona.item.KrushItem;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class MorgueScreen implements Screen {

/**
 * Used only while game.touchEnabled is true: the rendering method passes it to stage2.h().a and
 * then advances it by delta each frame.
 */
Effects effects = new Effects();
/**
 * All nine are created in buildLayout, and e() calls a() on each one, so buildLayout must have run
 * before e() is reached.
 */
private ScaledRegionActor exitButton, dyerButton, koridButton, nextButton, prevButton, objectButton, takeMaskButton, morgButton, formulButton;
private MainGame game;
private OrthographicCamera camera;
private Viewport viewport;
private Stage stage2;
private DialogText character;
private AnimatedActor spritePack;
private Sound rustSound;
/**
 * The sixteen photos come in pairs: the file ending in 2 is drawn beside a page's text, and the
 * file ending in 1 is drawn when that page's photo is open.
 */
private Texture morgTexture, boardTexture, photoGr1, photoGr2, photoL1, photoL2, photoOg1, photoOg2, photoPil1, photoPil2, photoSu1, photoSu2, photoSz1, photoSz2,
     photoTb1, photoTb2, photoTr1, photoTr2, gasMaskTexture;
private TouchLogImage backgroundActor;
private SceneActor sceneActor;
// 1-8: report page shown, 10-18: photo of that page opened
private int state;
// true while a photo is opened
private Boolean pending;
/**
 * leftGroup holds the room's buttons, middleGroup the report board and its navigation, and
 * rightGroup the form panel with its return button.
 */
private Group leftGroup, middleGroup, rightGroup;
private InvItem invItem;
private GasItem gasItem;
private KrushItem krushItem;
private GasMaskActor gasMaskActor;
private FormPanel formPanel;
private StartMenuButton startMenuButton;

/**
 * Loads every texture and the rust sound from internal asset paths, builds the items and groups,
 * and leaves state at 0 and pending at false for the listeners and SceneActor to read later. The
 * dialog starts on the "morg" key, which is the same key formulButton restores.
 */
public MorgueScreen(MainGame game) {
    this.game = game;
    camera = new OrthographicCamera();
    viewport = new StretchViewport(854.0F, 480.0F, camera);
    stage2 = new Stage(viewport);
    character = new DialogText(game, game.bundle.a("morg"));
    character.style = "location";
    stage2.c();
    camera = new OrthographicCamera();
    viewport = new StretchViewport(854.0F, 480.0F, camera);
    stage2 = new Stage(viewport);
    spritePack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1 / 4f);
    rustSound = Gdx.audio.a(Gdx.files.b("sound/rust.mp3"));
    morgTexture = new Texture("levels/lvl4/morg.jpg");
    backgroundActor = new TouchLogImage(morgTexture);
    boardTexture = new Texture("plansh.png");
    photoGr1 = new Texture("levels/lvl4/foto/gr1.png");
    photoGr2 = new Texture("levels/lvl4/foto/gr2.png");
    photoL1 = new Texture("levels/lvl4/foto/l1.png");
    photoL2 = new Texture("levels/lvl4/foto/l2.png");
    photoOg1 = new Texture("levels/lvl4/foto/og1.png");
    photoOg2 = new Texture("levels/lvl4/foto/og2.png");
    photoPil1 = new Texture("levels/lvl4/foto/pil1.png");
    photoPil2 = new Texture("levels/lvl4/foto/pil2.png");
    photoSu1 = new Texture("levels/lvl4/foto/su1.png");
    photoSu2 = new Texture("levels/lvl4/foto/su2.png");
    photoSz1 = new Texture("levels/lvl4/foto/sz1.png");
    photoSz2 = new Texture("levels/lvl4/foto/sz2.png");
    photoTb1 = new Texture("levels/lvl4/foto/tb1.png");
    photoTb2 = new Texture("levels/lvl4/foto/tb2.png");
    photoTr1 = new Texture("levels/lvl4/foto/tr1.png");
    photoTr2 = new Texture("levels/lvl4/foto/tr2.png");
    gasMaskTexture = new Texture("him/protivog.png");
    sceneActor = new SceneActor();
    state = 0;
    // pending is a boxed Boolean that koridButton's listener unboxes with !pending, so it has to
    // be set here before any touch reaches that listener.
    pending = false;
    // The three item slots share x 10, and their y values step down by 100 from 380.
    invItem = new InvItem(game, 10, 380);
    gasItem = new GasItem(game, 10, 280);
    krushItem = new KrushItem(game, 10, 180);
    gasMaskActor = new GasMaskActor();
    formPanel = new FormPanel(game, 2);
    stage2.b(backgroundActor);
    stage2.b(invItem);
    stage2.b(gasItem);
    stage2.b(krushItem);
stage2.b(gasMaskActor);

    // buildLayout reads game.controller.getToggleAf() only once, so whether takeMaskButton joins
    // leftGroup is fixed at construction. Its groups are handed to stage2 after the item actors
    // and before the dialog, the sprite pack and the start menu button.
    buildLayout();
    stage2.b(character);
    stage2.b(spritePack);
    startMenuButton = new StartMenuButton(game);
    stage2.b(startMenuButton);
    startMenuButton.z();
}

@Override
public void a() {
    Gdx.app.log("Set screen - ", "MorgMIC");
    Gdx.input.a(true);
    Gdx.input.a(stage2);
    // Any Throwable from getApp() or hideBanner is swallowed, so a failing banner call never stops
    // the screen from being entered.
    try {
        game.getApp().hideBanner();
    } catch (Throwable t) {
    }
}

@Override
public void a(float delta) {
    // Clears the colour buffer to fully transparent black before stage2 is driven for this frame.
    Gdx.gl.glClearColor(0, 0, 0, 0);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    stage2.a(Gdx.graphics.f());
    if (game.touchEnabled) {
        stage2.h().a(effects);
        effects.a(delta);
    }
    stage2.a();
    // Steam callbacks are pumped only while the Steam client is running; otherwise the frame skips
    // them.
    if (SteamAPI.isSteamRunning()) {
        SteamAPI.runCallbacks();
    }
    Gdx.input.b(Input.Keys.BACK);
    // The dialog is replaced by the "gas" text only when the counter is exactly 20. Moving the
    // counter on to 21 keeps the next frame's check from repeating the swap, and a count already
    // above 20 never triggers it.
    if (game.controller.getCountAS() == 20) {
        game.controller.setCountAS(21);
        character.a();
        character = new DialogText(game, game.bundle.a("gas"));
        character.style = "location";
        stage2.b(character);
    }
}

@Override
public void b() {
}
@Override
public void b(int width, int height) {
}
@Override
public void c() {
}
@Override
public void d() {
}

@Override
public void e() {
    // exitButton's handler calls this before the next screen is built. camera and viewport are
    // dropped by setting them to null rather than by a call on them.
    stage2.c();
    morgTexture.c();
    camera = null;
    viewport = null;
    spritePack.a();
    backgroundActor.a();
    character.a();
    boardTexture.c();
    photoGr1.c();
    photoGr2.c();
    photoL1.c();
    photoL2.c();
    photoOg1.c();
    photoOg2.c();
    photoPil1.c();
    photoPil2.c();
    photoSu1.c();
    photoSu2.c();
    photoSz1.c();
    photoSz2.c();
    photoTb1.c();
    photoTb2.c();
    photoTr1.c();
    photoTr2.c();
    gasMaskTexture.c();
    exitButton.a();
    dyerButton.a();
    koridButton.a();
    nextButton.a();
    prevButton.a();
    objectButton.a();
    if (takeMaskButton != null)
        takeMaskButton.a();
    formulButton.a();
    morgButton.a();
    sceneActor.a();
    gasMaskActor.a();
    gasItem.a();
    invItem.a();
    krushItem.a();
    formPanel.a();
    rustSound.c();
    startMenuButton.a();
}

public void buildLayout() {

    // Every button and its listener is created first, and only then are the three groups built
    // from the finished buttons. The listeners read state, pending and character at touch time,
    // not when they are built.
    exitButton = new ScaledRegionActor(game.arrowIcon, 480, 20, game);
    exitButton.d(exitButton.m() / 2, exitButton.n() / 2);
    exitButton.f(0);
    exitButton.a(Actions.a(480, 10, 9.9f, Interpolation.Q));

    exitButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // The screen's own e() runs before KoridorScreen is constructed and passed to game.a,
            // so camera and viewport are already null once this touch is handled.
            MorgueScreen.this.e();
            game.a(new KoridorScreen(game));
            return false;
        }
    });

    takeMaskButton = new ScaledRegionActor(game.useIcon, 540, 220, game);
    takeMaskButton.d(takeMaskButton.m() / 2, takeMaskButton.n() / 2);
    takeMaskButton.f(40);
    takeMaskButton.a(Actions.a(540, 210, 9.9f, Interpolation.Q));

    takeMaskButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // Besides swapping the dialog, this sets the controller flags so getToggleAf() should
            // report false and getToggleAb() true. GasMaskActor checks getToggleAf() on every
            // draw, so the mask image follows this change without any further call.
            character.a();
            character = new DialogText(game, game.bundle.a("takeProtiv"));
            character.style = "location";
            stage2.b(character);
            // rustSound.a() is called only when game.controller.getToggleFS() is true.
            if (game.controller.getToggleFS()) {
                rustSound.a();
            }
            takeMaskButton.a();
            game.controller.setToggleAf(false);
            game.controller.setToggleAb(true);
            return false;
        }
    });

    dyerButton = new ScaledRegionActor(game.loopIcon, 700, 180, game);
    dyerButton.d(dyerButton.m() / 2, dyerButton.n() / 2);
    dyerButton.f(220);
    dyerButton.a(Actions.a(700, 170, 9.9f, Interpolation.Q));

    dyerButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            character.a();
            character = new DialogText(game, game.bundle.a("dyer"));
            character.style = "location";
            stage2.b(character);
            // Opens the report board on whatever page state holds, because state survives leaving
            // the board. On page 0, prevButton and objectButton get 900,0, beyond the world width.
            // On pages 1-8, objectButton returns to 230,300.
            leftGroup.a(854, 0);
            middleGroup.a(0, 0);
            if (state > 0) {
                objectButton.a(230, 300);
            }
            if (state == 0) {
                prevButton.a(900, 0);
                objectButton.a(900, 0);
            }
            return false;
        }
    });

    koridButton = new ScaledRegionActor(game.exitIcon, 620, 300, game);
    koridButton.d(koridButton.m() / 2, koridButton.n() / 2);
    koridButton.f(300);

    koridButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // Only one of the two branches runs per touch: the !pending test comes first, and the
            // pending branch is the one that clears the flag, so putting them the other way round
            // would run both. The board can be left only while no photo is open, because with
            // pending true this same button closes the photo instead.
            if (!pending) {
                middleGroup.a(854, 0);
                leftGroup.a(0, 0);
                character.a();
                character = new DialogText(game, game.bundle.a("korid"));
                character.style = "location";
                stage2.b(character);
            }
            if (pending) {
                pending = false;
                // Maps a photo state back to its page: 10 goes to 1 and 12-18 go to 2-8. 11 is
                // never assigned anywhere, so it has no case. For example, state 14 becomes page
                // 4.
                if (state == 10) {
                    state = 1;
                } else if (state == 12) {
                    state = 2;
                } else if (state == 13) {
                    state = 3;
                } else if (state == 14) {
                    state = 4;
                } else if (state == 15) {
                    state = 5;
                } else if (state == 16) {
                    state = 6;
                } else if (state == 17) {
                    state = 7;
                } else if (state == 18) {
                    state = 8;
                }
                character.a();
                character = new DialogText(game, game.bundle.a("dyer"));
                character.style = "location";
                stage2.b(character);
                // Puts back the page buttons that objectButton's handler moved to 954,0, then
                // sends nextButton to 900,0 again when the closed photo belonged to page 8, the
                // last page.
                koridButton.a(600, 400);
                objectButton.a(230, 300);
                nextButton.a(640, 200);
                prevButton.a(240, 200);
                if (state == 8) {
                    nextButton.a(900, 0);
                }
            }
            return false;
        }
    });

    objectButton = new ScaledRegionActor(game.loopIcon, 230, 300, game);
    objectButton.d(objectButton.m() / 2, objectButton.n() / 2);
    objectButton.f(150);

    objectButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // Each page from 1 to 8 moves to its photo state: page 1 goes to 10 and page n
            // otherwise to 10+n, so page 5 becomes 15. The dialog key chosen is the same title key
            // SceneActor draws on that page.
            if (state == 1) {
                state = 10;
                character.a();
                character = new DialogText(game, game.bundle.a("puz"));
                character.style = "location";
                stage2.b(character);
            } else if (state == 2) {
                state = 12;
                character.a();
                character = new DialogText(game, game.bundle.a("hok"));
                character.style = "location";
                stage2.b(character);
            } else if (state == 3) {
                state = 13;
                character.a();
                character = new DialogText(game, game.bundle.a("ogn"));
                character.style = "location";
                stage2.b(character);
            } else if (state == 4) {
                state = 14;
                character.a();
                character = new DialogText(game, game.bundle.a("pil"));
                character.style = "location";
                stage2.b(character);
            } else if (state == 5) {
                state = 15;
                character.a();
                character = new DialogText(game, game.bundle.a("sun"));
                character.style = "location";
                stage2.b(character);
            } else if (state == 6) {
                state = 16;
                character.a();
                character = new DialogText(game, game.bundle.a("holod"));
                character.style = "location";
                stage2.b(character);
            } else if (state == 7) {
                state = 17;
                character.a();
                character = new DialogText(game, game.bundle.a("skach"));
                character.style = "location";
                stage2.b(character);
            } else if (state == 8) {
                state = 18;
                character.a();
                character = new DialogText(game, game.bundle.a("pink"));
                character.style = "location";
                stage2.b(character);
            }
            // These steps run for any state, including one with no matching branch above. pending
            // turns true, the three page buttons get 954,0, and koridButton moves to 730,400,
            // where it waits to close the photo.
            pending = true;
            objectButton.a(954, 0);
            nextButton.a(954, 0);
            prevButton.a(954, 0);
            koridButton.a(730, 400);
            return false;
        }
    });

    nextButton = new ScaledRegionActor(game.navIcon, 640, 200, game);
    nextButton.d(nextButton.m() / 2, nextButton.n() / 2);
    nextButton.f(90);
    nextButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // Steps one page forward and clamps at 8. From page 7, state becomes 8, objectButton
            // and prevButton return to their page places, and nextButton goes to 900,0 because
            // there is no page 9.
            state++;
            if (state > 8) {
                state = 8;
            }
            if (state > 0) {
                objectButton.a(230, 300);
                prevButton.a(240, 200);
            }
            if (state == 0) {
                objectButton.a(900, 0);
            }
            if (state == 8) {
                nextButton.a(900, 0);
            }
            return false;
        }
    });

    prevButton = new ScaledRegionActor(game.navIcon, 240, 200, game);
    prevButton.d(prevButton.m() / 2, prevButton.n() / 2);
    prevButton.f(270);
    prevButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // Steps one page back and clamps at 0. From page 1, state becomes 0, and objectButton
            // and prevButton go to 900,0. nextButton returns to 640,200 because any page below 8
            // has a next page.
            state--;
            if (state < 0) {
                state = 0;
            }
            if (state > 0) {
                objectButton.a(230, 300);
            }
            if (state == 0) {
                objectButton.a(900, 0);
                prevButton.a(900, 0);
            }
            if (state < 8) {
                nextButton.a(640, 200);
            }
            return false;
        }
    });

    morgButton = new ScaledRegionActor(game.loopIcon, 330, 250, game);
    morgButton.d(morgButton.m() / 2, morgButton.n() / 2);
    morgButton.f(340);
    morgButton.a(Actions.a(330, 240, 9.9f, Interpolation.Q));

    morgButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // Switches from the room to the form view by passing 854,0 to leftGroup and 0,0 to
            // rightGroup. middleGroup is not touched, so it keeps whatever dyerButton or
            // koridButton last gave it.
            character.a();
            character = new DialogText(game, game.bundle.a("formul"));
            character.style = "location";
            stage2.b(character);
            leftGroup.a(854, 0);
            rightGroup.a(0, 0);
            return false;
        }
    });

    formulButton = new ScaledRegionActor(game.exitIcon, 550, 320, game);
    formulButton.d(formulButton.m() / 2, koridButton.n() / 2);
    formulButton.f(300);

    formulButton.a(new InputListener() {
        @Override
        public boolean a(InputEvent event, float x, float y, int pointer, int button) {
            // Reverses morgButton's switch, passing 900,0 to rightGroup as at construction, and
            // restores the "morg" dialog the screen opened with.
            leftGroup.a(0, 0);
            rightGroup.a(900, 0);
            character.a();
            character = new DialogText(game, game.bundle.a("morg"));
            character.style = "location";
            stage2.b(character);
            return false;
        }
    });

    leftGroup = new Group();
    leftGroup.c(exitButton);
    leftGroup.c(dyerButton);
    leftGroup.c(morgButton);
    // takeMaskButton is built in every case but joins leftGroup only when getToggleAf() is true at
    // this moment; when it is not added, e() still calls a() on it.
    if (game.controller.getToggleAf()) {
        leftGroup.c(takeMaskButton);
    }

    stage2.b(leftGroup);

    middleGroup = new Group();
    // middleGroup and rightGroup start with 854 and 900, at or beyond the 854-unit world width,
    // while leftGroup keeps the Group default of 0,0.
    middleGroup.a(854, 0);
    middleGroup.c(sceneActor);
    middleGroup.c(objectButton);
    middleGroup.c(koridButton);
    middleGroup.c(nextButton);
    middleGroup.c(prevButton);

    stage2.b(middleGroup);

    rightGroup = new Group();
    rightGroup.a(900, 0);
    rightGroup.c(formPanel);
    rightGroup.c(formulButton);

    stage2.b(rightGroup);
}

/**
 * Draws the board texture first in every state, then whatever state selects, at offsets from k()
 * and l(). Because state holds a single value, at most one of the branches below draws.
 */
private class SceneActor extends Actor {

@Override
public void a(Batch batch, float parentAlpha) {
    super.a(batch, parentAlpha);
    batch.a(boardTexture, k() + 300, l());
    // State 0 draws two bundle texts. A page from 1 to 8 draws its photo ending in 2 at +250,+305,
    // a title with activeFont4 and a body with activeFont6; pages 2-8 use the title key with 1
    // appended, and page 1 uses izum1. A photo state draws only the photo ending in 1, at
    // +102,+25.
    if (state == 0) {
        game.activeFont4.a(batch, game.bundle.a("kalug"), k() + 310, 350 + l(), 300, 16, true);
        game.activeFont4.a(batch, game.bundle.a("otchAnom"), k() + 310, 260 + l(), 300, 1, true);
    }
    if (state == 1) {
        batch.a(photoGr2, k() + 250, l() + 305);
        game.activeFont4.a(batch, game.bundle.a("puz"), k() + 310, l() + 320, 300, 1, true);
        game.activeFont6.a(batch, game.bundle.a("izum1"), k() + 310, l() + 280, 300, 1, true);
    }
    if (state == 10) {
        batch.a(photoGr1, k() + 102, l() + 25);
    }
    if (state == 2) {
        batch.a(photoL2, k() + 250, l() + 305);
        game.activeFont4.a(batch, game.bundle.a("hok"), k() + 310, l() + 320, 300, 1, true);
        game.activeFont6.a(batch, game.bundle.a("hok1"), k() + 310, l() + 280, 300, 1, true);
    }
    if (state == 12) {
        batch.a(photoL1, k() + 102, l() + 25);
    }
    if (state == 3) {
        batch.a(photoOg2, k() + 250, l() + 305);
        game.activeFont4.a(batch, game.bundle.a("ogn"), k() + 310, l() + 320, 300, 1, true);
        game.activeFont6.a(batch, game.bundle.a("ogn1"), k() + 310, l() + 280, 300, 1, true);
    }
    if (state == 13) {
        batch.a(photoOg1, k() + 102, l() + 25);
    }
    if (state == 4) {
        batch.a(photoPil2, k() + 250, l() + 305);
        game.activeFont4.a(batch, game.bundle.a("pil"), k() + 310, l() + 320, 300, 1, true);
        game.activeFont6.a(batch, game.bundle.a("pil1"), k() + 310, l() + 280, 300, 1, true);
    }
    if (state == 14) {
        batch.a(photoPil1, k() + 102, l() + 25);
    }
    if (state == 5) {
        batch.a(photoSu2, k() + 250, l() + 305);
        game.activeFont4.a(batch, game.bundle.a("sun"), k() + 310, l() + 320, 300, 1, true);
        game.activeFont6.a(batch, game.bundle.a("sun1"), k() + 310, l() + 280, 300, 1, true);
    }
    if (state == 15) {
        batch.a(photoSu1, k() + 102, l() + 25);
    }
    if (state == 6) {
        batch.a(photoSz2, k() + 250, l() + 305);
        game.activeFont4.a(batch, game.bundle.a("holod"), k() + 310, l() + 320, 300, 1, true);
        game.activeFont6.a(batch, game.bundle.a("holod1"), k() + 310, l() + 280, 300, 1, true);
    }
    if (state == 16) {
        batch.a(photoSz1, k() + 102, l() + 25);
    }
    if (state == 7) {
        batch.a(photoTb2, k() + 250, l() + 305);
        game.activeFont4.a(batch, game.bundle.a("skach"), k() + 310, l() + 320, 300, 1, true);
        game.activeFont6.a(batch, game.bundle.a("skach1"), k() + 310, l() + 280, 300, 1, true);
    }
    if (state == 17) {
        batch.a(photoTb1, k() + 102, l() + 25);
    }
    if (state == 8) {
        batch.a(photoTr2, k() + 250, l() + 305);
        game.activeFont4.a(batch, game.bundle.a("pink"), k() + 310, l() + 320, 300, 1, true);
        game.activeFont6.a(batch, game.bundle.a("pink1"), k() + 310, l() + 280, 300, 1, true);
    }
    if (state == 18) {
        batch.a(photoTr1, k() + 102, l() + 25);
    }
}
}

/**
 * Draws gasMaskTexture at +550,+170 from k() and l() only while game.controller.getToggleAf() is
 * true. The flag is checked on every draw, so the image follows takeMaskButton's handler with no
 * other update.
 */
private class GasMaskActor extends Actor {
@Override
public void a(Batch batch, float parentAlpha) {
    super.a(batch, parentAlpha);
    if (game.controller.getToggleAf()) {
        batch.a(gasMaskTexture, k() + 550, l() + 170);
    }
}
}

}
