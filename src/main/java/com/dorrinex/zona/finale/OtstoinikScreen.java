/*
 * Builds one room of the game on a Stage with a fixed 854x480 stretched view. The room holds a
 * background, a switch indicator, two pickup actors and two groups of tap targets. The left group
 * holds the room's hotspots: two exits to other screens, a hatch, a switch and two text spots. The
 * right group holds a two-page tablet panel, paged through mapPage. Shared room state sits in
 * game.controller: toggle T follows the switch, and the render step starts a one-time timed intro
 * that ends on a death screen. Each screen exit calls e() to release this screen's resources
 * before handing over.
 */
package com.dorrinex.zona.finale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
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
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.codedisaster.steamworks.SteamAPI;
import com.dorrinex.zona.Effects;
import com.dorrinex.zona.MainGame;
import com.dorrinex.zona.assets.AnimatedActor;
import com.dorrinex.zona.assets.BombActor;
import com.dorrinex.zona.assets.DialogText;
import com.dorrinex.zona.assets.KartActor;
import com.dorrinex.zona.screens.GameSettings;
import com.dorrinex.zona.screens.PodvalScreen;
import com.dorrinex.zona.widgets.ScaledRegionActor;
import com.dorrinex.zona.widgets.StartMenuButton;
import com.dorrinex.zona.widgets.TouchLogImage;

/**
 * Keeps the textures, sounds and actors loaded in the constructor until e() releases them.
 */
public class OtstoinikScreen implements Screen {

	//получаем ссылку на главный класс.
    private MainGame game;

	//3 обязательных элемента
	private OrthographicCamera camera;
	//это камера и вьюпорт для сцены
	private Viewport viewport;

	//1. обработчик ввода
	private Stage stage;

	//хранит в себе ссылку на надпись, которую надо удалить

    private DialogText currentLocation;


	private AnimatedActor fontPack;

	private Texture backgroundTexture;
	private TouchLogImage backgroundActor;

    KartActor pickupOne;

    BombActor pickupTwo;

	/**
	 * Starts at 854,0, the full view width; dyerDoor and arrowDoor trade the values 854,0 and 0,0
	 * between this group and leftGroup.
	 */
	private Group rightGroup;


    private ScaledRegionActor arrowDoor;

    private Texture panelTexture;

    private Group leftGroup;

    private ScaledRegionActor hallDoor;
    private ScaledRegionActor stairDoor;
    private ScaledRegionActor hatchDoor;
    private ScaledRegionActor rubilnikDoor;
    private ScaledRegionActor innerDoor;
    private ScaledRegionActor dyerDoor;
    private ScaledRegionActor mapNextButton;
    private ScaledRegionActor mapPrevButton;

    /**
     * Draws whichever tablet page mapPage names, reading it on every draw, so paging needs no
     * rebuild.
     */
    private LocationActor mapActor;

    //текущая страница планшета (1 или 2)
    private int mapPage;

    private Texture mapLeftTexture;

    /**
     * Used only in the render step, and only while game.touchEnabled is set.
     */
    Effects effects = new Effects();

    private Sound hlupSound;


    private Texture zombieTexture;
    private ZombieActor zombieActor;

    private Sound trubaSound;
    private Sound stukZombSound;

    private SwitchActor switchActor;

    private Sound rubilnikSound;
    private StartMenuButton hud;

	/**
	 * Loads every texture and sound the room uses. The order below matters: buildLocations needs
	 * currentLocation, mapActor, mapPage and the sounds already set, because its listeners capture
	 * them.
	 */
	public OtstoinikScreen(final MainGame game) {

        this.game = game;

		camera = new OrthographicCamera();
		viewport = new StretchViewport(854, 480, camera);
		stage = new Stage(viewport);

        // Key "otst" is the same room title that arrowDoor restores when leaving the tablet.
        currentLocation = new DialogText(this.game, this.game.bundle.a("otst"));
        currentLocation.style = "location";

        stage.c();
        camera = new OrthographicCamera();
        viewport = new StretchViewport(854, 480, camera);
        stage = new Stage(viewport);
		fontPack = new AnimatedActor(new TextureAtlas("fonPack/fon.pack"), 0.25f);
		backgroundTexture = new Texture("levels/lvl3/otstoi.jpg");
		backgroundActor = new TouchLogImage(backgroundTexture);


        panelTexture = new Texture("plansh.png");

        mapActor = new LocationActor();
        mapPage = 1;

        mapLeftTexture = new Texture("mapLeft.png");


        hlupSound = Gdx.audio.a(Gdx.files.b("sound/hlup.mp3"));

        zombieTexture = new Texture("img/zombie.png");
        zombieActor = new ZombieActor();

        trubaSound = Gdx.audio.a(Gdx.files.b("sound/truba.mp3"));

        stukZombSound = Gdx.audio.a(Gdx.files.b("sound/stukZomb.mp3"));

        switchActor = new SwitchActor();

        // The two pickups sit in a column at x 20, at y 380 and 285.
        pickupOne = new KartActor(this.game, 20, 380);
        pickupTwo = new BombActor(this.game, 20, 285);

        rubilnikSound = Gdx.audio.a(Gdx.files.b("sound/Rubilnik.mp3"));


		// Собираем стейдж
		stage.b(backgroundActor);

        stage.b(switchActor);

        stage.b(pickupOne);
        stage.b(pickupTwo);

		//теперь локации на сцене можно создать
		buildLocations();

        // At this point buildLocations has already stored otstoinLabel as label FU, which the
        // render step compares with label FT.
        stage.b(currentLocation);

		stage.b(fontPack);
        hud = new StartMenuButton(this.game);
        stage.b(hud);
        hud.z();
	}

	/**
	 * The banner is requested only when the check on "full" fails. A Throwable from it is caught
	 * and dropped so the screen still opens.
	 */
	@Override
	public void a() {
        Gdx.app.log("Set screen - ", "Otstoinik");
		Gdx.input.a(true);
		Gdx.input.a(stage);

		if(!game.getPreferences().a("full")){
			try {
				MainGame.getApp().showBanner();
			} catch (Throwable t) {
			}
		}
	}

	@Override
	public void a(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(16384);

		stage.a(Gdx.graphics.f());

		// Effects are stepped with the frame delta only while touch is enabled; otherwise they sit
		// idle.
		if(game.touchEnabled) {
            stage.h().a(effects);
            effects.a(delta);
        }

		stage.a();
		Gdx.input.b(Input.Keys.BACK);

		// Steam callbacks are pumped once per frame, and only while the Steam client runs.
		if (SteamAPI.isSteamRunning()) {
			SteamAPI.runCallbacks();
		}

        //считываем событие в первый раз когда входим в комнату
        if (game.controller.getLabelFT().equals(game.controller.getLabelFU()) && (!game.controller.getToggleFV())) {
            //теперь должны стать равны, он больше не проснется, только если прийдет другой ивент
            game.controller.setToggleFV(true);

            // Toggle FV is set before this call, so the intro fires on one frame only. Without it,
            // playIntro would queue its whole timer chain again on every frame while the labels
            // match.
            playIntro();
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



	/**
	 * Only this screen's own fields are released here. Shared assets held by game, such as
	 * arrowIcon, useIcon and upArrowTexture, are left alone for other screens.
	 */
	@Override
	public void e() {
		backgroundTexture.c();
        panelTexture.c();
        mapLeftTexture.c();

        zombieTexture.c();

		camera = null;
		viewport = null;
		fontPack.a();
		backgroundActor.a();
        currentLocation.a();

		stage.c();

        hallDoor.a();
        stairDoor.a();
        hatchDoor.a();
        rubilnikDoor.a();
        innerDoor.a();
        dyerDoor.a();

        arrowDoor.a();
        mapNextButton.a();
        mapPrevButton.a();

        mapActor.a();

        zombieActor.a();

        switchActor.a();

        pickupOne.a();
        pickupTwo.a();


        hlupSound.c();
        trubaSound.c();
        rubilnikSound.c();
        stukZombSound.c();

        hud.a();
	}

	/**
	 * Each hotspot follows one pattern: a ScaledRegionActor on a shared game icon, its origin at
	 * the centre, and a second point passed with 9.9f. That point is mostly 10 px lower, e.g.
	 * hallDoor 710,170 then 700,160. Each hotspot also gets a touch listener that returns false.
	 * After all are built, label FU is set for the intro check.
	 */
	public void buildLocations() {

		hallDoor = new ScaledRegionActor(this.game.arrowIcon, 710, 170, this.game);
		//фокусная точка ресайза в центре
		hallDoor.d(hallDoor.m() / 2, hallDoor.n() / 2);
		hallDoor.f(180);

        hallDoor.a(Actions.a(700f, 160f, 9.9f, Interpolation.Q));

		hallDoor.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                // Every sound in this room plays only while toggle FS is on.
                if (game.controller.getToggleFS()) {
                    hlupSound.a();
                }

                // Releases this screen before the next one is made, since no other path calls e()
                // on an exit.
                OtstoinikScreen.this.e();

				game.setActiveScreen(new MapScreen(game));
				return false;
			}
		});

		stairDoor = new ScaledRegionActor(this.game.arrowIcon, 50, 170, this.game);
		//фокусная точка ресайза в центре
		stairDoor.d(stairDoor.m() / 2, stairDoor.n() / 2);
		stairDoor.f(240);

        stairDoor.a(Actions.a(50f, 160f, 9.9f, Interpolation.Q));

		stairDoor.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {
                if (game.controller.getToggleFS()) {
                    hlupSound.a();
                }

                OtstoinikScreen.this.e();

				game.setActiveScreen(new Laboratory(game));
				return false;
			}
		});

        hatchDoor = new ScaledRegionActor(this.game.useIcon, 290, 260, this.game);
        //фокусная точка ресайза в центре
        hatchDoor.d(hatchDoor.m() / 2, hatchDoor.n() / 2);
        hatchDoor.f(130);

        hatchDoor.a(Actions.a(290f, 250f, 9.9f, Interpolation.Q));

        hatchDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                hatchDoor.a();

                if (game.controller.getToggleFS()) {
                    trubaSound.a();
                }

                    currentLocation.a();
                    // The hatch shows the "stuk" text in place of the previous location text,
                    // which gets a() first.
                    currentLocation = new DialogText(game, game.bundle.a("stuk"));
                    currentLocation.style = "location";
                    stage.b(currentLocation);

                // Passes otstoinLabel, the value buildLocations stores as label FU; the render
                // step starts the intro once label FT equals it.
                game.controller.scheduleTextChange(GameSettings.otstoinLabel);

                return false;
            }
        });

        rubilnikDoor = new ScaledRegionActor(this.game.useIcon, 500, 190, this.game);
        //фокусная точка ресайза в центре
        rubilnikDoor.d(rubilnikDoor.m() / 2, rubilnikDoor.n() / 2);
        rubilnikDoor.f(120);

        rubilnikDoor.a(Actions.a(500f, 180f, 9.9f, Interpolation.Q));

        rubilnikDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                if (game.controller.getToggleFS()) {
                    rubilnikSound.a();
                }

                // Flips the switch flag that SwitchActor reads every frame. For example, T false,
                // then a tap, makes T true: "rubilVerh" shows and the up arrow draws at 550,220.
                game.controller.setToggleT(!game.controller.getToggleT());

                if (game.controller.getToggleT()) {
                    currentLocation.a();
                    currentLocation = new DialogText(game, game.bundle.a("rubilVerh"));
                }else
                {
                    currentLocation.a();
                    currentLocation = new DialogText(game, game.bundle.a("rubilNiz"));
                }

                currentLocation.style = "location";
                stage.b(currentLocation);

                return false;
            }
        });





		innerDoor = new ScaledRegionActor(this.game.exitIcon, 180, 90, this.game);
		//фокусная точка ресайза в центре
		innerDoor.d(innerDoor.m() / 2, innerDoor.n() / 2);
		innerDoor.f(340);

        innerDoor.a(Actions.a(170f, 80f, 9.9f, Interpolation.Q));

		innerDoor.a(new InputListener() {
			@Override
			public boolean a(InputEvent event, float x, float y, int pointer, int button) {


                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.a("vnutr"));

                currentLocation.style = "location";
                stage.b(currentLocation);

				return false;
			}
		});

        dyerDoor = new ScaledRegionActor(this.game.exitIcon, 70, 50, this.game);
        //фокусная точка ресайза в центре
        dyerDoor.d(dyerDoor.m() / 2, dyerDoor.n() / 2);
        dyerDoor.f(80);

        dyerDoor.a(Actions.a(70f, 40f, 9.9f, Interpolation.Q));

        dyerDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {


                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.a("dyer"));

                currentLocation.style = "location";
                stage.b(currentLocation);

                //группу скроем в правую сторону
                leftGroup.a(854, 0);

                //мои группы заменили, нужно переместить по центру
                rightGroup.a(0, 0);


                // On page 1 the back-page arrow goes to 900,0, past the 854 width. On page 2 its
                // place is kept.
                if (mapPage == 1) {
                    mapPrevButton.a(900, 0);
                }


                return false;
            }
        });


        // The only way back from the tablet view: it trades the group positions back and restores
        // the "otst" title.
        arrowDoor = new ScaledRegionActor(this.game.returnIcon, 620, 300, this.game);
        //фокусная точка ресайза в центре
        arrowDoor.d(arrowDoor.m() / 2, arrowDoor.n() / 2);
        arrowDoor.f(300);

        arrowDoor.a(Actions.a(620f, 300f, 9.9f, Interpolation.Q));

        arrowDoor.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {



                //группу скроем в правую сторону
                rightGroup.a(854, 0);

                //мои группы заменили, нужно переместить по центру
                leftGroup.a(0, 0);


                currentLocation.a();
                currentLocation = new DialogText(game, game.bundle.a("otst"));

                currentLocation.style = "location";
                stage.b(currentLocation);

                return false;
            }
        });



        // Стрелки для прелистывания
        mapNextButton = new ScaledRegionActor(game.useIcon, 640, 200, game);
        //фокусная точка ресайза в центре
        mapNextButton.d(mapNextButton.m() / 2, mapNextButton.n() / 2);
        mapNextButton.f(90);
        mapNextButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {



                // Листаем панель
                mapPage++;
                // Clamped at 2, so a tap on page 2 goes 2 to 3 and back to 2.
                if (mapPage > 2) mapPage = 2;


                // Any page above 1 brings the back arrow to 240,200, the point it was built at. On
                // page 2 the next arrow goes to 900,0, past the view width.
                if (mapPage > 1) {
                    mapPrevButton.a(240, 200);
                }
                if (mapPage == 2) {
                    mapNextButton.a(900, 0);
                }

                return false;
            }
        });

        mapPrevButton = new ScaledRegionActor(game.useIcon, 240, 200, game);
        //фокусная точка ресайза в центре
        mapPrevButton.d(mapPrevButton.m() / 2, mapPrevButton.n() / 2);
        mapPrevButton.f(270);
        mapPrevButton.a(new InputListener() {
            @Override
            public boolean a(InputEvent event, float x, float y, int pointer, int button) {

                // Листаем панель
                mapPage--;
                // Clamped at 1, so a tap on page 1 stays on 1.
                if (mapPage < 1) {
                    mapPage = 1;
                }


                // Page 1 sends the back arrow to 900,0. Any page under 2 returns the next arrow to
                // 640,200, its built point.
                if (mapPage == 1) {
                    mapPrevButton.a(900, 0);
                }

                if (mapPage < 2) {
                    mapNextButton.a(640, 200);
                }

                return false;
            }
        });
		
		// Holds the six room hotspots. It starts at the origin, unlike rightGroup.
		leftGroup = new Group();


        leftGroup.c(hallDoor);
        leftGroup.c(stairDoor);
        leftGroup.c(hatchDoor);
        leftGroup.c(rubilnikDoor);
        leftGroup.c(dyerDoor);

        leftGroup.c(innerDoor);


		// Ставим на сцену.
		stage.b(leftGroup);
		
		rightGroup = new Group();



		// The 854 offset is set before the children are handed over. Tablet items are placed
		// relative to the group, so they follow whatever offset the group later gets.
		rightGroup.a(854, 0);
        rightGroup.c(mapActor);

        rightGroup.c(arrowDoor);

        rightGroup.c(mapNextButton);
        rightGroup.c(mapPrevButton);


		stage.b(rightGroup);

        // Room marker that the render step compares against label FT before running the intro.
        game.controller.setLabelFU(GameSettings.otstoinLabel);
	}


    /**
     * Queues timed camera steps at 0.1 s to 0.7 s that lower camera.m from 0.9 to 0.3 by 0.1 each
     * time. Over these steps camera.a.a falls by 230 in total (30+30+40+40+40+40+10) and
     * camera.a.b by 160. At 2 s the sound plays and the camera is set to 0.5 at 400,200. At 8 s
     * the screen ends on the death screen, with no tap able to cancel it.
     */
    public void playIntro() {
        leftGroup.a();
        rightGroup.a();

        Timer.b(new Timer.Task() {
            @Override
            public void run() {

                currentLocation.a();

                //zoom меньше делаем
                camera.m = 0.9f;

                camera.a.a = camera.a.a - 30f;
                camera.a.b = camera.a.b - 20f;


            }
        }, 0.1f);

        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.8f;
                camera.a.a = camera.a.a - 30f;
                camera.a.b = camera.a.b - 20f;
            }
        }, 0.2f);

        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.7f;
                camera.a.a = camera.a.a - 40f;
                camera.a.b = camera.a.b - 20f;
            }
        }, 0.3f);

        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.6f;
                camera.a.a = camera.a.a - 40f;
                camera.a.b = camera.a.b - 20f;
            }
        }, 0.4f);

        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.5f;
                camera.a.a = camera.a.a - 40f;
                camera.a.b = camera.a.b - 30f;
            }
        }, 0.5f);

        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.4f;
                camera.a.a = camera.a.a - 40f;
                camera.a.b = camera.a.b - 30f;
            }
        }, 0.6f);

        Timer.b(new Timer.Task() {
            @Override
            public void run() {
                camera.m = 0.3f;
                camera.a.a = camera.a.a - 10f;
                camera.a.b = camera.a.b - 20f;

                // zombieActor is handed to stage.b only at this last zoom step; the constructor
                // never hands it over.
                stage.b(zombieActor);
            }
        }, 0.7f);


        Timer.b(new Timer.Task() {
            @Override
            public void run() {

                if (game.controller.getToggleFS()) {
                    stukZombSound.a();
                }

                Gdx.input.c(2000);

                camera.m = 0.5f;
                camera.a.a = 400f;
                camera.a.b = 200f;

            }
        }, 2f);

        Timer.b(new Timer.Task() {
            @Override
            public void run() {

                // The achievement unlocks only when the game state equals GameSettings.sceneIndex.
                // The event report runs only when game.ready is set.
                if (game.getState() == GameSettings.sceneIndex) game.gameData.unlockAchievement("EFC_ACHIEVEMENT_9");
                OtstoinikScreen.this.e();
                if (game.ready) {
                    MainGame.getApp().reportEvent("Смерть", "{\"Глава3\":\"Монстр\"}");
                }
                // The death texture is created here for PodvalScreen; this screen's e() never
                // touches it.
                game.setActiveScreen(new PodvalScreen (game, new Texture("Dead/dead.jpg"), "deadMonstr"));

            }
        }, 8f);
    }



    /**
     * Draws the tablet panel 300 px right of the actor. Page 1 shows the "anton" title and
     * "opisCan" text; page 2 shows the map image and the "mapLeft" title.
     */
    private class LocationActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);

            batch.a(panelTexture, k() + 300, l());
            if (mapPage == 1) {



                game.activeFont4.a(batch, game.bundle.a("anton"), k() + 310, l() + 370, 300, 16, true);

                game.activeFont6.a(batch, game.bundle.a("opisCan"), k() + 310, l() + 340, 300, 1, true);
            }
            // Экран 2
            // Карта сектора
            if (mapPage == 2) {
                batch.a(mapLeftTexture, k() + 360, l() + 50);

                game.activeFont4.a(batch, game.bundle.a("mapLeft"), k() + 310, l() + 370, 300, 1, true);
            }
        }
    }

    /**
     * Draws exactly one arrow, chosen by toggle T: up at y+220 when true, down at y+204 when
     * false.
     */
    private class SwitchActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            if (game.controller.getToggleT()) {
                batch.a(game.upArrowTexture, k() + 550, l() + 220);
            }
            if (!game.controller.getToggleT()) {
                batch.a(game.downArrowTexture, k() + 550, l() + 204);
            }
        }
    }



    /**
     * Draws the zombie image offset 350,100 from the actor's own position.
     */
    private class ZombieActor extends Actor {
        @Override
        public void a(Batch batch, float parentAlpha) {
            super.a(batch, parentAlpha);
            batch.a(zombieTexture, k() + 350, l() + 100);



        }
    }


}
