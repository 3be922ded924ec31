/*
 * Shows a four-digit combination lock on a stretched 854×480 stage. The stage holds ten digit
 * buttons, a background, a location label, an animated layer and an exit lever. Each button's
 * touch listener accepts a press only while inputLocked is false. It then waits 0.4 s, writes its
 * digit into the slot chosen by the shared step counter and releases the lock, so presses are
 * taken one at a time. A correct fourth digit changes two controller toggles and switches to
 * ClosedSectionScreen2 after 5 seconds, and a wrong one swaps the label for the wrong-code text;
 * dispose() depends on build() having run from the constructor.
 */
package com.dorrinex.zona.screens2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StateImage;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * resize() and the three other overridden lifecycle methods with empty bodies do nothing; render()
 * drives the stage each frame and show() routes input to it.
 */
public class LockPuzzleScreen implements Screen {

	/**
	 * Top row enters 1 to 5 and bottom row 6, 7, 8, 9, 0, left to right; the number in a field
	 * name is its column, not its digit, so bottomButton3 enters 8.
	 */
	private StateImage topButton1, topButton2, topButton3, topButton4, topButton5
						, bottomButton1, bottomButton2, bottomButton3, bottomButton4, bottomButton5;
	private ScaledRegionActor exitLever;
	/**
	 * Start at 0 and are never cleared, but each attempt overwrites slots 1 to 3 before slot 4
	 * runs the check, so values from an earlier attempt cannot open the lock.
	 */
	int firstDigit, secondDigit, thirdDigit, fourthDigit;
	/**
	 * True from an accepted press until its timer task finishes; touches in that 0.4 s window skip
	 * the digit logic.
	 */
	boolean inputLocked;
	Effects effects = new Effects();
	private MainGame game;
	private OrthographicCamera camera;
	private Viewport viewport;
	private Stage stage;
	private DialogText locationLabel;
	private AnimatedActor fontPack;
	private Texture backgroundTexture;
	private TouchLogImage backgroundImage;
	/**
	 * Slot the next accepted press fills, 1 to 4, or 5 once a full code is entered; the next
	 * accepted press turns 5 back into 1.
	 */
	int step;
	private Sound clickSound, lockSound;
	private TextureAtlas zamokAtlas;
	private TextureRegion button1Up, button2Up, button3Up, button4Up, button5Up, button6Up, button7Up, button8Up, button9Up,button0Up
			, button1Down, button2Down, button3Down, button4Down, button5Down, button6Down, button7Down, button8Down, button9Down, button0Down;
	private Sound doorLockSound;
	public LockPuzzleScreen(MainGame game){
		this.game = game;
		camera = new OrthographicCamera();
		// Fixed world size stretched to the window, so the button and lever coordinates in build()
		// are in these units on any screen.
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);

		locationLabel = new DialogText(game,game.bundle.a("Zamok"));
		locationLabel.style = "location";
		// A second camera, viewport and stage are made here; the first stage gets c() before the
		// field is reassigned, so every later stage call, including show()'s input processor, goes
		// to the second one.
		camera = new OrthographicCamera();
		viewport = new StretchViewport(854,480,camera);
		stage.c();
		stage = new Stage(viewport);
		fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		backgroundTexture = new Texture("levels/lvl2/zamok.png");
		backgroundImage = new TouchLogImage(backgroundTexture);
		step = 1;
		clickSound = Gdx.audio.newSound(Gdx.files.b("sound/click.mp3"));
		lockSound = Gdx.audio.newSound(Gdx.files.b("sound/lock.mp3"));
		zamokAtlas = new TextureAtlas("object/zamok.pack");
		// Up regions use atlas names "1" to "0"; the matching down regions use the doubled names
		// "11" to "00".
		button1Up = new TextureRegion(zamokAtlas.a("1"));
		button2Up = new TextureRegion(zamokAtlas.a("2"));
		button3Up = new TextureRegion(zamokAtlas.a("3"));
		button4Up = new TextureRegion(zamokAtlas.a("4"));
		button5Up = new TextureRegion(zamokAtlas.a("5"));
		button6Up = new TextureRegion(zamokAtlas.a("6"));
		button7Up = new TextureRegion(zamokAtlas.a("7"));
		button8Up = new TextureRegion(zamokAtlas.a("8"));
		button9Up = new TextureRegion(zamokAtlas.a("9"));
		button0Up = new TextureRegion(zamokAtlas.a("0"));
		button1Down = new TextureRegion(zamokAtlas.a("11"));
		button2Down = new TextureRegion(zamokAtlas.a("22"));
		button3Down = new TextureRegion(zamokAtlas.a("33"));
		button4Down = new TextureRegion(zamokAtlas.a("44"));
		button5Down = new TextureRegion(zamokAtlas.a("55"));
		button6Down = new TextureRegion(zamokAtlas.a("66"));
		button7Down = new TextureRegion(zamokAtlas.a("77"));
		button8Down = new TextureRegion(zamokAtlas.a("88"));
		button9Down = new TextureRegion(zamokAtlas.a("99"));
		button0Down = new TextureRegion(zamokAtlas.a("00"));
		doorLockSound = Gdx.audio.newSound(Gdx.files.b("sound/doorLock.mp3"));
		stage.b(backgroundImage);
		stage.b(locationLabel);
		stage.b(fontPack);

			// Runs last, so the stage.b calls for the buttons and lever come after those for the
			// background, label and animated layer.
			build();
	}
	@Override
	public void show() {
		Gdx.app.log("Set screen - ", "kodZamokLVL4");
		Gdx.input.a(true);
		// Listeners attached in build() only receive touches once this stage is the input
		// processor.
		Gdx.input.setInputProcessor(stage);
		// failures of this platform call are ignored
		try {
			MainGame.getApp().hideBanner();
		} catch (Throwable ignored) {}



	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.f());
		// The effects are passed to stage.h() and advanced by delta only while game.touchEnabled
		// is true; stage.act runs every frame either way.
		if (game.touchEnabled == true) {
			stage.h().a(effects);
			effects.a(delta);
		}
		stage.a();
		Gdx.input.b(Input.Keys.BACK);

		// Steam callbacks are pumped once per frame, and only when the Steam client is running, so
		// the screen also runs without Steam.
		if (SteamAPI.isSteamRunning()){
			SteamAPI.runCallbacks();
		}
	}

	@Override
	public void b() {

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void c() {

	}

	@Override
	public void d() {

	}

	/**
	 * Dereferences every button field, so build() must have run first; the constructor guarantees
	 * that. Called by the lever and by the success timer just before a new screen is set.
	 */
	@Override
	public void dispose() {
		backgroundImage.a();
		fontPack.a();
		locationLabel.a();
		backgroundTexture.c();
		topButton1.a();
		topButton2.a();
		topButton3.a();
		topButton4.a();
		topButton5.a();
		bottomButton1.a();
		bottomButton2.a();
		bottomButton3.a();
		bottomButton4.a();
		bottomButton5.a();
		zamokAtlas.c();
		clickSound.c();
		doorLockSound.c();
		stage.c();
	}

	public void build(){
		// The lever is placed at (750, 320) in world units, using game.exitIcon.
		exitLever = new ScaledRegionActor(game.exitIcon, 750, 320, game);
		exitLever.d(exitLever.m()/2,exitLever.n()/2);
		exitLever.f(180);
		exitLever.a(Actions.a(750, 310, 9.9f, Interpolation.Q));

		// Leaving needs no solved lock: a touch disposes this screen and switches to
		// ClosedSectionScreen2 at once, with the controller toggles left unchanged.
		exitLever.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				LockPuzzleScreen.this.dispose();
				LockPuzzleScreen.this.game.setActiveScreen(new ClosedSectionScreen2(LockPuzzleScreen.this.game));
				// Returning false means this listener gets no later touchUp or touchDragged for
				// the touch; every digit listener does the same.
				return false;
			}
		});
		// each press enters the next of four digits; the lock opens on 8-3-5-1
		topButton1 = new StateImage(new TextureRegion(button1Up),new TextureRegion(button1Down));
		topButton1.a(225,247);
		topButton1.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			// on is cleared at the touch and set back to true by the scheduled task when the delay
			// ends.
			topButton1.on = false;
	 if(!inputLocked) {
		 if(game.controller.getToggleFS()) clickSound.a();
		 // A finished attempt leaves step at 5; this starts a new attempt at slot 1.
		 if(step>4) step = 1;
		 // The digit is stored after 0.4 s, while inputLocked holds off other presses.
		 Timer.schedule(new Timer.Task() {
			 @Override
			 public void run () {
				 topButton1.on = true;
				 // This branch is checked first and leaves step at 5, so none of the lower checks
				 // below match on the same run.
				 if(step==4){
					 fourthDigit = 1;
					 step++;
					 // Only this handler compares the code, which is enough because only this
					 // button can put 1 in the last slot. Example: bottomButton3, topButton3,
					 // topButton5, then topButton1 fill the slots with 8, 3, 5 and 1 and the test
					 // passes.
					 if(firstDigit == 8 && secondDigit == 3 && thirdDigit == 5 && fourthDigit == 1){
						 LockPuzzleScreen.this.exitLever.a();
						 if(game.controller.getToggleFS()) {
							 lockSound.a(1f);
						 }
						 locationLabel.a();
						 if (game.controller.getToggleFS()) {
							 doorLockSound.a();
						 }
						 // The old label gets a() and is replaced in the field by a new one built
						 // from key "Antiradiation" and passed to stage.b.
						 locationLabel = new DialogText(game, game.bundle.a("Antiradiation"));
						 locationLabel.style = "location";
						 stage.b(locationLabel);
						 // Toggles change before the 5 s wait, so they are already set if the
						 // lever is used to leave during that window.
						 game.controller.setToggleLowU(false);
						 game.controller.setToggleH(true);
						 // The screen switch waits 5 seconds while the new label and sounds play.
						 Timer.schedule(new Timer.Task() {
							 @Override
							 public void run() {
								 LockPuzzleScreen.this.dispose();
								 LockPuzzleScreen.this.game.setActiveScreen(new ClosedSectionScreen2(LockPuzzleScreen.this.game));
							 }
						 }, 5);
					 }
					 else{
						 // Wrong code: the label is swapped for the "NevernKod" text; step is
						 // already 5, so the next accepted press starts a fresh attempt.
						 locationLabel.a();
						 if(game.controller.getToggleFS()) doorLockSound.a();
						 locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
						 locationLabel.style = "location";
						 stage.b(locationLabel);
						 }

				 }
				 // Checks run from slot 3 down to slot 1 so each run fills exactly one slot.
				 // Example: with step 2, the step==3 test fails, secondDigit is set and step
				 // becomes 3, and the step==1 test then fails. In ascending order, step 1 would
				 // become 2 and also match step==2, filling two slots with one press.
				 if(step==3){ thirdDigit = 1; step++;}
				 if(step==2){ secondDigit = 1; step++;}
				 if(step==1){ firstDigit = 1; step++;}
				// Cleared last, so the next press is accepted only after this press's slot and
				// step are updated.
				inputLocked = false;		    }
		 }, 0.4f);
	 }
// Set after the check whether or not the press was accepted; only a scheduled task clears it.
inputLocked = true;
return false;}});

		// Enters 2; its fourth-slot branch always shows the wrong-code label.
		topButton2 = new StateImage(new TextureRegion(button2Up),new TextureRegion(button2Down));
		topButton2.a(288, 247);
		topButton2.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			topButton2.on = false;

			if(!inputLocked) {
				if(game.controller.getToggleFS()) clickSound.a();
				if(step>4) step = 1;
				Timer.schedule(new Timer.Task() {
					@Override
					public void run () {
						topButton2.on = true;
						if(step==4){
							fourthDigit=2; step++;
							locationLabel.a();
							if(game.controller.getToggleFS()) doorLockSound.a();
							locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
							locationLabel.style = "location";
							stage.b(locationLabel);
						}
						if(step==3){ thirdDigit = 2; step++;}
						if(step==2){ secondDigit = 2; step++;}
						if(step==1){ firstDigit = 2; step++;}
						inputLocked = false;
					}
				}, 0.4f);
			}
			inputLocked = true;
			return false;}});

		// Enters 3, the second digit of the correct code; as fourth digit it is rejected.
		topButton3 = new StateImage(new TextureRegion(button3Up),new TextureRegion(button3Down));
		topButton3.a(354, 247);
		topButton3.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			topButton3.on = false;
			if(!inputLocked) {
				if(game.controller.getToggleFS()) clickSound.a();
				if(step>4) step = 1;
				Timer.schedule(new Timer.Task() {
					@Override
					public void run () {
						topButton3.on = true;
						if(step==4){

							fourthDigit = 3; step++;
				locationLabel.a();
				if(game.controller.getToggleFS()) doorLockSound.a();
				locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
				locationLabel.style = "location";
				stage.b(locationLabel);}
				if(step==3){ thirdDigit = 3; step++;}
				if(step==2){ secondDigit = 3; step++;}
				if(step==1){ firstDigit = 3; step++;}
				inputLocked = false;
					}
				}, 0.4f);
			}
			inputLocked = true;
		return false;}});

		// Enters 4; not part of the correct code, so a press here in any slot means the attempt
		// fails.
		topButton4 = new StateImage(new TextureRegion(button4Up),new TextureRegion(button4Down));
		topButton4.a(419, 247);
		topButton4.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			topButton4.on = false;	if(!inputLocked) {

				if(game.controller.getToggleFS()) clickSound.a();
				if(step>4) step = 1;
				Timer.schedule(new Timer.Task() {
					@Override
					public void run () {
						topButton4.on = true;
						if(step==4){
							fourthDigit = 4; step++;
								locationLabel.a();
								if(game.controller.getToggleFS()) doorLockSound.a();
								locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
								locationLabel.style = "location";
								stage.b(locationLabel);}
								if(step==3){ thirdDigit = 4; step++;}
								if(step==2){ secondDigit = 4; step++;}
								if(step==1){ firstDigit = 4; step++;}
								inputLocked = false;
							}
						}, 0.4f);
					}
					inputLocked = true;
				return false;}});

		// Enters 5, the third digit of the correct code.
		topButton5 = new StateImage(new TextureRegion(button5Up),new TextureRegion(button5Down));
		topButton5.a(483, 247);
		topButton5.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			topButton5.on = false;
	if(!inputLocked) {
		 if(game.controller.getToggleFS()) clickSound.a();
		 if(step>4) step = 1;
		 Timer.schedule(new Timer.Task() {
			 @Override
			 public void run () {
				 topButton5.on = true;
				 if(step==4){
					 fourthDigit = 5; step++;
			locationLabel.a();
			if(game.controller.getToggleFS()) doorLockSound.a();
			locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
			locationLabel.style = "location";
			stage.b(locationLabel);}
			if(step==3){ thirdDigit = 5; step++;}
			if(step==2){ secondDigit = 5; step++;}
			if(step==1){ firstDigit = 5; step++;}
		inputLocked = false;
			    }
			}, 0.4f);
		}
			inputLocked = true;
	return false;}});

		// Enters 6; the bottom row uses the top row's x positions, 118 units lower (247 − 129).
		bottomButton1 = new StateImage(new TextureRegion(button6Up),new TextureRegion(button6Down));
		bottomButton1.a(225, 129);
		bottomButton1.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			bottomButton1.on = false;	if(!inputLocked) {

			if(game.controller.getToggleFS()) clickSound.a();
			if(step>4) step = 1;
			Timer.schedule(new Timer.Task() {
				@Override
				public void run () {
					bottomButton1.on = true;
					if(step==4){
						fourthDigit = 6; step++;
			locationLabel.a();
			if(game.controller.getToggleFS()) doorLockSound.a();
			locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
			locationLabel.style = "location";
			stage.b(locationLabel);}
			if(step==3){ thirdDigit = 6; step++;}
			if(step==2){ secondDigit = 6; step++;}
			if(step==1){ firstDigit = 6; step++;}
			inputLocked = false;
				    }
				}, 0.4f);
			}
	inputLocked = true;
	return false;}});
		// Enters 7; like every handler but topButton1's, its slot-4 branch never compares the
		// code.
		bottomButton2 = new StateImage(new TextureRegion(button7Up),new TextureRegion(button7Down));
		bottomButton2.a(288, 129);
		bottomButton2.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			bottomButton2.on = false;	if(!inputLocked) {

			if(game.controller.getToggleFS()) clickSound.a();
			if(step>4) step = 1;
			Timer.schedule(new Timer.Task() {
				@Override
				public void run () {
					bottomButton2.on = true;
					if(step==4){
						fourthDigit = 7; step++;
			locationLabel.a();
			if(game.controller.getToggleFS()) doorLockSound.a();
			locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
			locationLabel.style = "location";
			stage.b(locationLabel);}
			if(step==3){ thirdDigit = 7; step++;}
			if(step==2){ secondDigit = 7; step++;}
			if(step==1){ firstDigit = 7; step++;}
			inputLocked = false;
				    }
				}, 0.4f);
			}
	inputLocked = true;
	return false;}});

		// Enters 8, the first digit of the correct code.
		bottomButton3 = new StateImage(new TextureRegion(button8Up),new TextureRegion(button8Down));
		bottomButton3.a(354, 129);
		bottomButton3.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			bottomButton3.on = false;	if(!inputLocked) {

			if(game.controller.getToggleFS()) clickSound.a();
			if(step>4) step = 1;
			Timer.schedule(new Timer.Task() {
				@Override
				public void run () {
					bottomButton3.on = true;
					if(step==4){fourthDigit = 8; step++;
			locationLabel.a();
			if(game.controller.getToggleFS()) doorLockSound.a();
			locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
			locationLabel.style = "location";
			stage.b(locationLabel);}
			if(step==3){ thirdDigit = 8; step++;}
			if(step==2){ secondDigit = 8; step++;}
			if(step==1){ firstDigit = 8; step++;}
			inputLocked = false;
				    }
				}, 0.4f);
			}
	inputLocked = true;
	return false;}});

		// Enters 9 from the "9"/"99" regions.
		bottomButton4 = new StateImage(new TextureRegion(button9Up),new TextureRegion(button9Down));
		bottomButton4.a(419, 129);
		bottomButton4.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			bottomButton4.on = false;	if(!inputLocked) {

			if(game.controller.getToggleFS()) clickSound.a();
			if(step>4) step = 1;
			Timer.schedule(new Timer.Task() {
				@Override
				public void run () {
					bottomButton4.on = true;
					if(step==4){
						fourthDigit = 9; step++;
			locationLabel.a();
			if(game.controller.getToggleFS()) doorLockSound.a();
			locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
			locationLabel.style = "location";
			stage.b(locationLabel);}
			if(step==3){ thirdDigit = 9; step++;}
			if(step==2){ secondDigit = 9; step++;}
			if(step==1){ firstDigit = 9; step++;}
			inputLocked = false;
				    }
				}, 0.4f);
			}
	inputLocked = true;
	return false;}});

		// Enters 0; a 0 in slot 4 equals fourthDigit's starting value but is still rejected
		// without a check.
		bottomButton5 = new StateImage(new TextureRegion(button0Up),new TextureRegion(button0Down));
		bottomButton5.a(483, 129);
		bottomButton5.a(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			bottomButton5.on = false;
	if(!inputLocked) {
		 if(game.controller.getToggleFS()) clickSound.a();
		 if(step>4) step = 1;
		 Timer.schedule(new Timer.Task() {
			 @Override
			 public void run () {
				 bottomButton5.on = true;
				 if(step==4){fourthDigit = 0; step++;
			    locationLabel.a();
				if(game.controller.getToggleFS()) doorLockSound.a();
			    locationLabel = new DialogText(game,game.bundle.a("NevernKod"));
			    locationLabel.style = "location";
			    stage.b(locationLabel);
				}
			    if(step==3){ thirdDigit = 0; step++;}
			    if(step==2){ secondDigit = 0; step++;}
			    if(step==1){ firstDigit = 0; step++;}
				inputLocked = false;
			    }
			}, 0.4f);
		}
		inputLocked = true;
	return false;}});


		// Buttons go to the stage only after all their listeners are attached.
		stage.b(topButton1);
		stage.b(topButton2);
		stage.b(topButton3);
		stage.b(topButton4);
		stage.b(topButton5);

		stage.b(bottomButton1);
		stage.b(bottomButton2);
		stage.b(bottomButton3);
		stage.b(bottomButton4);
		stage.b(bottomButton5);


		// The lever's stage.b call comes last, after all ten buttons.
		stage.b(exitLever);

	}
}
