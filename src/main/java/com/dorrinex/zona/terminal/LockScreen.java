/*
 * Runs a four-digit code-entry panel as a libGDX screen drawn in an 854x480 world. Arrow listeners
 * move `selectedDigit` around 1..4 and step the chosen `codeDigitN` around 0..9. `OverlayActor`
 * reads those same fields each frame to draw the digits. On submit, the digits 2, 9, 1, 3 swap the
 * dialog text, set the controller's `FlagFp` and bring the percent controls to the origin. Any
 * other combination leaves for `PodvalScreen`. Once `getFlagFp` is true, `buildButtons` skips the
 * code controls, and the overlay draws the percent value instead of the code.
 */
package com.dorrinex.zona.terminal;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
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
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * The panel state is the fields `selectedDigit` and `codeDigit1`..`codeDigit4`. Button listeners
 * write them and `OverlayActor` reads them, all through this outer instance.
 */
public class LockScreen implements Screen {


	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	private Texture backgroundTexture;
	private MainGame game;
	private ScaledRegionActor digitUpButton;
	private ScaledRegionActor digitDownButton;
	private ScaledRegionActor nextDigitButton;
	private ScaledRegionActor prevDigitButton;
	private ScaledRegionActor healthUpButton;
	private ScaledRegionActor healthDownButton;
	private Group statsGroup;
	private ScaledRegionActor exitButton;
	private ScaledRegionActor submitButton;
	/**
	 * Kept in 1..4 by the prev/next listeners, and starts at 1.
	 */
	private int selectedDigit;
	private TouchLogImage backgroundActor;
	private DialogText sprite;
	private AnimatedActor fontPack;
	private AnimatedActor objectPack;
	/**
	 * Each of the four digits stays in 0..9; as int fields they start at 0, so the overlay first
	 * shows "0 0 0 0".
	 */
	private int codeDigit1;
	private int codeDigit2;
	private int codeDigit3;
	private int codeDigit4;
    /**
     * Only fed frames while `game.touchEnabled` is true.
     */
    Effects effects = new Effects();
	private Group buttonGroup;
	private Boolean finished;
	private Sound errorSound;
	private OverlayActor overlay;
	
	/**
	 * `objectPack` must exist before `positionSelector`, and `stage`, `buttonGroup` and
	 * `errorSound` before `buildButtons`, which reads all of them.
	 */
	public LockScreen(MainGame game) {
		this.game = game;
		this.finished = false;
		this.selectedDigit = 1;
		this.sprite = new DialogText(game, game.bundle.a("Monic"));
		this.sprite.style = "location";
		this.fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1 / 4f);
		this.objectPack = new AnimatedActor(new TextureAtlas("object/chertA.pack"), 1 / 2f);
		// 338 - 12.5 = 325.5 and 350 - 52 = 298, the same arguments `positionSelector` passes for
		// digit 1.
		this.objectPack.a(338f - 12.5f, 350f - 52);
		this.positionSelector();
		this.camera = new OrthographicCamera();
		this.viewport = new StretchViewport(854f, 480f, this.camera);
		this.stage = new Stage(this.viewport);
		this.buttonGroup = new Group();
		// The concatenation yields "levels/lvl1/monic.jpg".
		this.backgroundTexture = new Texture("levels/lvl" + 1
				+ "/monic.jpg");
		errorSound = Gdx.audio.a(Gdx.files.b("sound/error.mp3"));
		this.backgroundActor = new TouchLogImage(this.backgroundTexture);
        overlay = new OverlayActor();
		this.stage.b(this.backgroundActor);
        this.stage.b(overlay);
		buildButtons();

		this.stage.b(this.sprite);
		this.stage.b(this.fontPack);
	}

	// Moves the selector marker over the currently selected code digit
	private void positionSelector() {
		if (this.selectedDigit == 1) {
			this.objectPack.a(325.5f, 298f);
		}
		if (this.selectedDigit == 2) {
			this.objectPack.a(350f, 298f);
		}
		if (this.selectedDigit == 3) {
			this.objectPack.a(374.5f, 298f);
		}
		if (this.selectedDigit == 4) {
			this.objectPack.a(398f, 298f);
		}
	}

	@Override
	public void a() {
		Gdx.app.log("Set screen - ", "TerminalEn1");
		Gdx.input.a(this.stage);
		Gdx.input.a(true);
		// Any `Throwable` from `hideBanner` is swallowed, so a missing or failing app layer does
		// not stop the screen from showing.
		try {
			game.getApp().hideBanner();
		} catch (Throwable t) {

		}
	}

	@Override
	public void a(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		// 16384 is `GL_COLOR_BUFFER_BIT`, so only the color buffer is cleared, to transparent
		// black.
		Gdx.gl.glClear(16384);
		this.stage.a(Gdx.graphics.f());
        // `effects` is handed to the stage's `h()` result and advanced by `delta` only when touch
        // is enabled.
        if (game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

		this.stage.a();

		// Steam callbacks are pumped once per frame, and only while the Steam client reports it is
		// running.
		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
		}
		Gdx.input.b(Input.Keys.BACK);
	}

	@Override
	public void b(int width, int height) {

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
		// Calls through every asset made in the constructor and `buildButtons`. All of them are
		// assigned before construction returns, so none is null here.
		this.backgroundTexture.c();
		this.sprite.a();
		this.prevDigitButton.a();
		this.nextDigitButton.a();
		this.exitButton.a();
		this.digitUpButton.a();
		this.digitDownButton.a();
		this.submitButton.a();
        backgroundActor.a();
        fontPack.a();
        objectPack.a();
        overlay.a();
        stage.c();
        errorSound.c();
        healthUpButton.a();
        healthDownButton.a();
	}

	/**
	 * Every button uses `game.useIcon` and is set up the same way: created at a world position,
	 * given `d(m()/2, n()/2)`, then `f` with 270, 90, 180 or 0. Only the position and that angle
	 * differ.
	 */
	public void buildButtons() {

		this.exitButton = new ScaledRegionActor(this.game.useIcon,
				600f, 100f, game);
		this.exitButton.d(this.exitButton.m() / 2,
				this.exitButton.n() / 2);
		this.exitButton.f(270f);
		exitButton.a(new InputListener() {
			public boolean a(InputEvent event, float x,
					float y, int pointer,
					int button) {
				// The sound plays on every press of every button whenever `getToggleFS()` is true,
				// regardless of outcome.
				if (game.controller.getToggleFS()) errorSound.a(1f);
                // Runs this screen's `e()` before the next screen replaces it.
                LockScreen.this.e();
                game.setActiveScreen(new Sahar3MapScreen(game));
				return false;
			}
		});

		this.prevDigitButton = new ScaledRegionActor(this.game.useIcon, 630,300, game);
		this.prevDigitButton.d(this.prevDigitButton.m() / 2,
				this.prevDigitButton.n() / 2);
		this.prevDigitButton.f(270f);
		this.prevDigitButton.a(new InputListener() {
			public boolean a(InputEvent event, float x,
					float y, int pointer,
					int button) {
				if (game.controller.getToggleFS()) errorSound.a(1f);

                // Wraps below 1: from digit 1 a press gives 0, which becomes 4.
                selectedDigit--;
				if (selectedDigit < 1) {
					selectedDigit = 4;
				}
				positionSelector();
				return false;
			}
		});

		this.nextDigitButton = new ScaledRegionActor(this.game.useIcon,
				710f, 300, game);
		this.nextDigitButton.d(this.nextDigitButton.m() / 2,
				this.nextDigitButton.n() / 2);
		this.nextDigitButton.f(90f);
		this.nextDigitButton.a(new InputListener() {
			public boolean a(InputEvent event, float x,
					float y, int pointer,
					int button) {
				if (game.controller.getToggleFS()) errorSound.a(1f);
                // Wraps above 4: from digit 4 a press gives 5, which becomes 1.
                selectedDigit++;
				if (selectedDigit > 4) {
					selectedDigit = 1;
				}
				positionSelector();
				return false;
			}
		});

		this.digitUpButton = new ScaledRegionActor(this.game.useIcon,
				670f, 350, game);
		this.digitUpButton.d(this.digitUpButton.m() / 2,
				this.digitUpButton.n() / 2);
		this.digitUpButton.f(180f);
		this.digitUpButton.a(new InputListener() {
			public boolean a(InputEvent event, float x,
					float y, int pointer,
					int button) {
				if (game.controller.getToggleFS()) errorSound.a(1f);
                // Only the digit equal to `selectedDigit` changes, stepping up with 9 wrapping to
                // 0.
                if (selectedDigit == 1) {
					codeDigit1++;
					if (codeDigit1 > 9) {
						codeDigit1 = 0;
					}
				}
				if (selectedDigit == 2) {
					codeDigit2++;
					if (codeDigit2 > 9) {
						codeDigit2 = 0;
					}
				}
				if (selectedDigit == 3) {
					codeDigit3++;
					if (codeDigit3 > 9) {
						codeDigit3 = 0;
					}
				}
				if (selectedDigit == 4) {
					codeDigit4++;
					if (codeDigit4 > 9) {
						codeDigit4 = 0;
					}
				}
				return false;
			}
		});
		this.digitDownButton = new ScaledRegionActor(this.game.useIcon,
				670f, 250, game);
		this.digitDownButton.d(this.digitDownButton.m() / 2,
				this.digitDownButton.n() / 2);
		this.digitDownButton.f(0f);
		this.digitDownButton.a(new InputListener() {
			public boolean a(InputEvent event, float x,
					float y, int pointer,
					int button) {
				if (game.controller.getToggleFS()) errorSound.a(1f);

                // Mirror of the up button: a digit at 0 becomes -1, then 9.
                if (selectedDigit == 1) {
					codeDigit1--;
					if (codeDigit1 < 0) {
						codeDigit1 = 9;
					}
				}
				if (selectedDigit == 2) {
					codeDigit2--;
					if (codeDigit2 < 0) {
						codeDigit2 = 9;
					}
				}
				if (selectedDigit == 3) {
					codeDigit3--;
					if (codeDigit3 < 0) {
						codeDigit3 = 9;
					}
				}
				if (selectedDigit == 4) {
					codeDigit4--;
					if (codeDigit4 < 0) {
						codeDigit4 = 9;
					}
				}
				return false;
			}
		});
		this.submitButton = new ScaledRegionActor(this.game.useIcon,
				600f, 215, game);
		this.submitButton.d(this.submitButton.m() / 2,
				this.submitButton.n() / 2);
		this.submitButton.f(270f);
		this.submitButton.a(new InputListener() {
			public boolean a(InputEvent event, float x,
					float y, int pointer,
					int button) {
				if (game.controller.getToggleFS()) errorSound.a(1f);

                // Reads the four digits as they stand when pressed; their order matters, so
                // 2-9-1-3 takes this branch and 3-1-9-2 does not.
                if (codeDigit1 == 2 && codeDigit2 == 9 && codeDigit3 == 1
						&& codeDigit4 == 3) {
                    sprite.a();
					// The old dialog text gets `a()` before a new one with the "dost" bundle entry
					// replaces it in the field and on the stage.
					sprite = new DialogText(game, game.bundle.a("dost"));
					sprite.style = "location";
					stage.b(sprite);
					buttonGroup.a();
					objectPack.a();
					// From here the overlay and any later `buildButtons` run take their
					// `getFlagFp()` true branches.
					game.controller.setFlagFp(true);

					// Brings the percent controls from x 900 to the origin without rebuilding the
					// screen.
					statsGroup.a(0, 0);

				} else {


					// A wrong combination runs teardown and moves to `PodvalScreen` with a fresh
					// "Dead/dead.jpg" texture.
					LockScreen.this.e();
					if (game.ready) {
						// The event is reported only when `game.ready` is true; the screen change
						// below happens either way.
						game.getApp().reportEvent("\u0421\u043c\u0435\u0440\u0442\u044c", "{\"\u0413\u043b\u0430\u0432\u04306\":\"\u0421\u0430\u0445\u0421\u0438\u0441\u0442\u0417\u0430\u0449\u04221\"}");
					}
					game.setActiveScreen(new PodvalScreen(game, new Texture("Dead/dead.jpg"), "sss"));
				}
				return false;
			}
		});
		this.healthUpButton = new ScaledRegionActor(this.game.useIcon,
				                                           670f, 300, game);
		this.healthUpButton.d(this.healthUpButton.m() / 2,
				this.healthUpButton.n() / 2);
		this.healthUpButton.f(180f);
		this.healthUpButton.a(new InputListener() {
			public boolean a(InputEvent event, float x,
								float y, int pointer,
								int button) {
				if (game.controller.getToggleFS()) errorSound.a(1f);
                // Adds 10 only while the count is below 100, so from 0 it takes ten presses to
                // reach 100.
                if (game.controller.getCountFs() < 100) {
                    game.controller.setCountFs(game.controller.getCountFs() + 10);
                }

                return false;
			}
		});
		this.healthDownButton = new ScaledRegionActor(this.game.useIcon,
				                                                 670f, 200, game);
		this.healthDownButton.d(this.healthDownButton.m() / 2,
				this.healthDownButton.n() / 2);
		this.healthDownButton.f(0f);
		this.healthDownButton.a(new InputListener() {
			public boolean a(InputEvent event, float x,
								  float y, int pointer,
								  int button) {
                if (game.controller.getToggleFS()) errorSound.a(1f);
                // Subtracts 10 only while the count is above 0.
                if (game.controller.getCountFs() > 0) {
                    game.controller.setCountFs(game.controller.getCountFs() - 10);
                }
                return false;
			}
		});

        // Only the five code controls join `buttonGroup`; exit and the two percent buttons are
        // placed separately, so they do not depend on that group.
        buttonGroup.c(this.prevDigitButton);
        buttonGroup.c(this.nextDigitButton);
        buttonGroup.c(this.digitUpButton);
        buttonGroup.c(this.digitDownButton);
        buttonGroup.c(this.submitButton);

        buttonGroup.a(0f, 0f);

        statsGroup = new Group();
        statsGroup.c(healthUpButton);
        statsGroup.c(healthDownButton);
        stage.b(statsGroup);
		// With the flag false, the selector and code buttons go to the stage, and the percent
		// group sits at x 900, past the 854-wide world.
		if (!game.controller.getFlagFp()) {
			this.stage.b(objectPack);
			this.stage.b(buttonGroup);
            // Keep the percent controls off screen until the code is entered
            statsGroup.a(900.0f, 0);
        } else {
            // With the flag true, `objectPack` and `buttonGroup` are never given to the stage, so
            // only the percent and exit controls are added.
            statsGroup.a(0, 0);

        }
		this.stage.b(this.exitButton);
	}

	/**
	 * Holds no state of its own; each draw reads the outer screen's digits, flag and count, so
	 * changes show on the next frame.
	 */
	public class OverlayActor extends Actor {

        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            if (!game.controller.getFlagFp()) {
                // Text rows sit at offsets 380, 320, 260 and 140, and the separators below lie
                // between them at 350, 290, 230, 170 and 110, 60 apart.
                game.activeFont3.a(batch, game.bundle.a("VvedKod"), k() + 170, l() + 380, 400, 1, true);

                // The digits are joined with single spaces, for example "2 9 1 3".
                game.activeFont3.a(batch, codeDigit1 + " " + codeDigit2 + " " + codeDigit3 + " " + codeDigit4, k() + 170,
                        l() + 320, 400, 1, true);
                game.activeFont3.a(batch, game.bundle.a("Prinat"), k() + 160, l() + 260, 400, 16, true);

            } else {
                game.activeFont3.a(batch, game.bundle.a("1en"), k() + 170, l() + 380, 400, 1, true);
                game.activeFont3.a(batch, game.bundle.a("moh"), k() + 170, l() + 260, 400, 8, true);
                // Shares offset 260 with the "moh" line above but passes 16 instead of 8 as the
                // sixth argument.
                game.activeFont3.a(batch, game.controller.getCountFs() + " %  " , k() + 170, l() + 260, 400, 16, true);

            }

            // The exit label and separators are drawn in both states.
            game.activeFont3.a(batch, game.bundle.a("Exit"), k() + 160, l() + 140, 400, 16, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 350, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 290, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 230, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 170, 400, 8, true);
            game.activeFont3.a(batch, "---------------------------------", k() + 170, l() + 110, 400, 8, true);

        }
    }
}
