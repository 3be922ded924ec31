/*
 * Builds and runs the chapter-selection menu on a fixed 854 by 480 stage: a banner chosen by
 * language, a title panel, six chapter buttons with titles drawn above them, and a button pair
 * that swaps the chapter list for a settings panel. The constructor first calls into the
 * controller's two timers and both music objects, then creates the actors, and f() wires the
 * buttons. Chapters 2 to 6 are enabled only when controller.getLevel() reaches their number. A
 * chapter press disables its button, and 0.4 s later a Timer task stores the chapter, calls
 * initializeDefaults, runs e() on this screen and switches to that chapter's intro screen.
 */
package com.dorrinex.zona.screens;

import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.screens2.NewGameScreen;
import com.dorrinex.zona.finale.IntroLevel3Screen;
import com.dorrinex.zona.widgets.MainMenuScreen;
import com.dorrinex.zona.widgets.StateButton;
import com.dorrinex.zona.widgets.TouchLogImage;

public class LevelSelectScreen implements Screen{
	

	/**
	 * Handed to the stage's h() and advanced with render's delta on each frame, but only while
	 * game.touchEnabled is true.
	 */
	Effects overlay = new Effects();
	

	/**
	 * Chapter buttons: the top row at y 215 and the bottom row at y 50, both at x 26, 302 and 578.
	 * Each button's on flag gates its listener, so a cleared flag ignores presses.
	 */
	StateButton level1Button;	
	StateButton level2Button;
	StateButton level3Button;
	StateButton level4Button;
	StateButton level5Button;
	StateButton level6Button;
	/**
	 * bonus1Button sits inside levelGroup and moves with the chapter list, while bonus2Button sits
	 * on the stage at the same spot, so only one of the pair is in view at a time.
	 */
	StateButton bonus1Button;
	StateButton bonus2Button;
	MainGame game;
	
	AnimatedActor fontAtlas;
	private OrthographicCamera camera;
	private Viewport viewport;
	Stage stage;
	
	private Texture startTexture;
	TouchLogImage banner;
	
	DialogText levelPanel;
	
	Sound clickSound;
	
	/**
	 * Holds the chapter buttons, their labels and bonus1Button so the whole list moves with one
	 * call: the toggles pass it 854,0 (the stage width, past the right edge) or 0,0.
	 */
	private Group levelGroup;
	
	MainMenuScreen hud;
	private LevelLabels labels;

	public LevelSelectScreen(MainGame game) {
		this.game = game;
		
		game.controller.timeDeadTimer.b();
		game.controller.timeDeadTimer.d();
		game.controller.neUspelTimer.b();
		game.controller.neUspelTimer.d();
		game.controller.setLabelFU("end");
		game.ambientMusic.b();
		game.menuMusic.b();
		
		fontAtlas = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 1/4f);
		
		camera = new OrthographicCamera();
		// Every coordinate in f() and LevelLabels is in this 854 by 480 space, which the
		// StretchViewport scales to the window without keeping the aspect ratio.
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);
		
		// Only a language of exactly "ru" gets the Russian start image; any other locale falls
		// back to the English one.
		if (game.bundle.a().getLanguage().equals("ru")) {
			startTexture = new Texture("lanstartRU.png");
		} else {
			startTexture = new Texture("lanstartEN.png");
		}
		banner = new TouchLogImage(startTexture);
		
		// Starts with the "SelectLVL" text; the settings toggle swaps it for a new panel built
		// from "sett" and back again.
		levelPanel = new DialogText(game, game.bundle.a("SelectLVL"));
		levelPanel.style = "location";
		
		clickSound = Gdx.audio.a(Gdx.files.b("sound/clic.mp3"));
		
		levelGroup = new Group();
		
		hud = new MainMenuScreen(game);
		labels = new LevelLabels();
		
		stage.b(banner);
		// Must run after clickSound, levelGroup, hud and labels are assigned, because f() adds the
		// buttons and labels to levelGroup right away and its listeners use the sound and hud.
		f();
		stage.b(levelPanel);
		stage.b(fontAtlas);
		
	}

	@Override
	public void a() {
		// Any Throwable from hiding the app banner is swallowed so that the stage still becomes
		// the input processor and the buttons still get touches.
		try {
			game.getApp().hideBanner();
		} catch (Throwable e) {}
		Gdx.app.log("Set screen - ", "LVLSelect");
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// Clears to opaque black each frame before acting and drawing the stage.
		Gdx.gl.glClearColor(0f, 0f, 0f, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The stage is advanced with Gdx.graphics.f(), while the overlay below uses the delta
		// passed to render.
		stage.act(Gdx.graphics.f());
		// Hand the overlay effect to the stage and advance it
		if (game.touchEnabled) {
			stage.h().a(overlay);
			overlay.update(delta);
		}
		stage.a();
		
		// Steam callbacks are pumped once per frame, but only when SteamAPI.isSteamRunning() returns
		// true.
		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
		}
		
		fontAtlas.z();
		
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
		stage.c();
		camera = null;
		viewport = null;
		
		
		banner.d();
		banner.a();
		
		fontAtlas.d();
		fontAtlas.a();
		levelPanel.d();
		levelPanel.a();
		startTexture.c();
		
		level1Button.d();
		level1Button.a();
		level2Button.d();
		level2Button.a();
		level3Button.d();
		level3Button.a();
		level4Button.d();
		level4Button.a();
		level5Button.d();
		level5Button.a();
		level6Button.d();
		level6Button.a();
		labels.d();
		labels.a();
		
		clickSound.c();
		
		bonus1Button.a();
		bonus2Button.a();
		}
	
	/**
	 * Every listener here returns false, and each one acts only while its button's on flag is set.
	 */
	public void f() {
		// Chapter buttons; each one past the first is only enabled once that chapter is unlocked
		level1Button = new StateButton(new Texture("lvl1.png"), new Texture("lvl11.png"), game);
		level1Button.a(26f, 215f);
		
		// Chapter 1 has no level check, so on its first press it always leads to NewGameScreen.
		level1Button.a(new InputListener() {
			
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (level1Button.on) {
					if (game.controller.getToggleFS()) {
						// The click sound plays only when getToggleFS() is true. The same rule
						// holds for every button.
						clickSound.a();
					}
					// Clearing the flag blocks repeated presses during the delay: a tap at 0 s
					// schedules the task, a second tap at 0.2 s is ignored, and at 0.4 s the flag
					// is set again and the screen is left.
					level1Button.on = false;
					Timer.schedule(new Timer.Task() {
				        @Override
				        public void run () {
				        	level1Button.on = true;
				        	// The restart chapter is set and the run state reset before this screen's e() runs and the
				        	// next screen is set, so the restart chapter always matches the screen
				        	// being entered.
				        	game.controller.setCountAO(1);
							game.controller.initializeDefaults();
							LevelSelectScreen.this.e();
							if (game.ready) {
								// Sent only when game.ready is true; the payload carries the
								// chapter number as a JSON string value.
								game.getApp().reportEvent("Игра", "{\"Глава\":\"1\"}");
							}
							game.a(new NewGameScreen(game));
						}
				    }, 0.4f);
					
				}
				return false;
			}
		});
		
		level2Button = new StateButton(new Texture("lvl2.png"), new Texture("lvl22.png"), game);
		level2Button.a(302f, 215f);
		level2Button.on = false;
		// Enabled once the stored level reaches 2. For example, a level of 3 enables buttons 2 and
		// 3 and leaves buttons 4 to 6 off.
		if (game.controller.getLevel()>=2) {
			level2Button.on = true;
		}
		
		level2Button.a(new InputListener() {
			
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (level2Button.on) {
					// The level is checked again at press time, so a level lower than it was at
					// construction blocks the press even if the button is still on.
					if (game.controller.getLevel()>=2) {
						if (game.controller.getToggleFS()) {
							clickSound.a();
						}
						level2Button.on = false;
						Timer.schedule(new Timer.Task() {
					        @Override
					        public void run () {
					        	level2Button.on = true;
					        	game.controller.setCountAO(2);
								game.controller.initializeDefaults();
								LevelSelectScreen.this.e();
								if (game.ready) {
									game.getApp().reportEvent("Игра", "{\"Глава\":\"2\"}");
								}
								game.a(new com.dorrinex.zona.screens3.IntroScreen(game));
							}
					    }, 0.4f);
						
					}
				}
				return false;
			}
		});
		
		level3Button = new StateButton(new Texture("lvl3.png"), new Texture("lvl33.png"), game);
		level3Button.a(578f, 215f);
		level3Button.on = false;
		if (game.controller.getLevel()>=3) {
			level3Button.on = true;
		}
		
		level3Button.a(new InputListener() {
		
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (level3Button.on) {
					if (game.controller.getLevel()>=3) {
						if (game.controller.getToggleFS()) {
							clickSound.a();
						}
						level3Button.on = false;
						Timer.schedule(new Timer.Task() {
					        @Override
					        public void run () {
					        	level3Button.on = true;
					        	game.controller.setCountAO(3);
								game.controller.initializeDefaults();
								LevelSelectScreen.this.e();
								if (game.ready) {
									game.getApp().reportEvent("Игра", "{\"Глава\":\"3\"}");
								}
								game.a(new IntroLevel3Screen(game));
							}
					    }, 0.4f);
						
					}
				}
				return false;
			}
});
		
		level4Button = new StateButton(new Texture("lvl4.png"), new Texture("lvl44.png"), game);
		level4Button.a(26f, 50f);
		level4Button.on = false;
		if (game.controller.getLevel()>=4) {
			level4Button.on = true;
		}
		
		level4Button.a(new InputListener() {
			
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (level4Button.on) {
					if (game.controller.getLevel()>=4) {
						if (game.controller.getToggleFS()) {
							clickSound.a();
						}
						level4Button.on = false;
						Timer.schedule(new Timer.Task() {
					        @Override
					        public void run () {
					        	level4Button.on = true;
					        	game.controller.setCountAO(4);
								game.controller.initializeDefaults();
								LevelSelectScreen.this.e();
								if (game.ready) {
									game.getApp().reportEvent("Игра", "{\"Глава\":\"4\"}");
								}
								game.a(new com.dorrinex.zona.koridor.IntroScreen(game));
							}
					    }, 0.4f);
						
					}
				}
				return false;
			}
});
		
		level5Button = new StateButton(new Texture("lvl5.png"), new Texture("lvl55.png"), game);
		level5Button.a(302f, 50f);
		level5Button.on = false;
		if (game.controller.getLevel()>=5) {
			level5Button.on = true;
		}
		
		level5Button.a(new InputListener() {
			
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (level5Button.on) {
					if (game.controller.getLevel()>=5) {
						if (game.controller.getToggleFS()) {
							clickSound.a();
						}
						level5Button.on = false;
						Timer.schedule(new Timer.Task() {
					        @Override
					        public void run () {
					        	level5Button.on = true;
					        	game.controller.setCountAO(5);
								game.controller.initializeDefaults();
								LevelSelectScreen.this.e();
								if (game.ready) {
									game.getApp().reportEvent("Игра", "{\"Глава\":\"5\"}");
								}
								game.a(new com.dorrinex.zona.screens4.IntroScreen(game));
							}
					    }, 0.4f);
						
					}
				}
				return false;
			}
});
		
		level6Button = new StateButton(new Texture("lvl6.png"), new Texture("lvl66.png"), game);
		level6Button.a(578f, 50f);
		level6Button.on = false;
		if (game.controller.getLevel()>=6) {
			level6Button.on = true;
		}
		
		level6Button.a(new InputListener() {
			
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (level6Button.on) {
					// At press time this needs a level of exactly 6, not the >= 6 used to enable
					// the button.
					if (game.controller.getLevel()==6) {
						if (game.controller.getToggleFS()) {
							clickSound.a();
						}
						level6Button.on = false;
						Timer.schedule(new Timer.Task() {
					        @Override
					        public void run () {
					        	level6Button.on = true;
					        	game.controller.setCountAO(6);
								game.controller.initializeDefaults();
								LevelSelectScreen.this.e();
								if (game.ready) {
									game.getApp().reportEvent("Игра", "{\"Глава\":\"6\"}");
								}
								game.a(new com.dorrinex.zona.levels.IntroScreen(game));
							}
					    }, 0.4f);
						
					}
				}
				return false;
			}
		});
		
		// Switches from the chapter list to the settings panel
		bonus1Button = new StateButton(new Texture("bs.png"), new Texture("bs2.png"), game);
		bonus1Button.a(765f, 394f);
		
		bonus1Button.a(new InputListener() {
			
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (bonus1Button.on) {
					bonus1Button.on = false;
					if (game.controller.getToggleFS()) {
						clickSound.a();
					}
					// The settings toggles wait 0.2 s, half the delay of the chapter buttons.
					Timer.schedule(new Timer.Task() {
				        @Override
				        public void run () {
				        	bonus1Button.on = true;
				        	// The old panel gets a() before it is replaced, and the new panel is
				        	// then passed to stage.b().
				        	levelPanel.a();
							levelPanel = new DialogText(game, game.bundle.a("sett"));
							levelPanel.style = "location";
							stage.b(levelPanel);
							// The chapter list goes to 854,0 while hud.root gets 0,-20 and hud
							// gets 0,0, so the settings panel takes the list's place.
							levelGroup.a(854, 0);
							hud.root.a(0, -20);
							bonus2Button.a(true);
							hud.a(0, 0);
						}
				    }, 0.2f);
				}
				return false;
			}
		});
		
		// Switches back from the settings panel to the chapter list
		bonus2Button = new StateButton(new Texture("bs.png"), new Texture("bs2.png"), game);
		bonus2Button.a(765f, 394f);
		bonus2Button.a(false);
		
		bonus2Button.a(new InputListener() {
					
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
				if (bonus2Button.on) {
					bonus2Button.on = false;
					if (game.controller.getToggleFS()) {
						clickSound.a();
					}
					Timer.schedule(new Timer.Task() {
				        @Override
				        public void run () {
				        	bonus2Button.on = true;
				        	levelPanel.a();
							levelPanel = new DialogText(game, game.bundle.a("SelectLVL"));
							levelPanel.style = "location";
							stage.b(levelPanel);
							// Undoes the settings toggle: the list returns to 0,0, hud.root goes
							// back to 854,0, and bonus2Button gets a(false) again, as it did at
							// creation.
							levelGroup.a(0, 0);
							hud.root.a(854, 0);
							bonus2Button.a(false);
						}
				    }, 0.2f);
				}
				return false;
			}
		});
		
		// levelGroup.c is called for each chapter button, the labels and bonus1Button, so they all
		// move with the group. bonus2Button is passed to stage.b() on its own so it stays in place
		// when the list moves.
		levelGroup.c(level1Button);
		levelGroup.c(level2Button);
		levelGroup.c(level3Button);
		levelGroup.c(level4Button);
		levelGroup.c(level5Button);
		levelGroup.c(level6Button);
		levelGroup.c(labels);
		levelGroup.c(bonus1Button);
		
		stage.b(bonus2Button);
		stage.b(levelGroup);
		stage.b(hud);
		
	}
	
	// Draws the chapter titles above the chapter buttons
	private class LevelLabels extends Actor {
		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			
			// Each title box is 250 wide and starts at the same x as its button. Its y of 300 or
			// 135 lies 85 units above the button's y of 215 or 50, and both are offset from k()
			// and l().
			game.activeFont2.a(batch, game.bundle.a("G1"), k() + 26, l() + 300, 250, Align.center, true);
			game.activeFont2.a(batch, game.bundle.a("G2"), k() + 302, l() + 300, 250, Align.center, true);
			game.activeFont2.a(batch, game.bundle.a("G3"), k() + 578, l() + 300, 250, Align.center, true);
			game.activeFont2.a(batch, game.bundle.a("G4"), k() + 26, l() + 135, 250, Align.center, true);
			game.activeFont2.a(batch, game.bundle.a("G5"), k() + 302, l() + 135, 250, Align.center, true);
			game.activeFont2.a(batch, game.bundle.a("G6"), k() + 578, l() + 135, 250, Align.center, true);
					
		}
		
	}
		

}
