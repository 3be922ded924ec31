/*
 * Loads 22 regions from one texture atlas and draws one of them, chosen by the frame number, at
 * fixed coordinates. The constructor sets a random frame from 1 to 13. Other code can pick any of
 * 1 to 22 through setFrame. Any other number draws nothing.
 */
package com.dorrinex.zona.dragitems;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorrinex.zona.MainGame;

public class RandomFrameActor extends Actor {

    private TextureAtlas atlas;
    private TextureRegion frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9,
            frame10,frame11, frame12, frame13, frame14, frame15, frame16, frame17, frame18, frame19, frame20, frame21, frame22;
    /**
     * The valid range is 1 to 22. Values outside it reach the default branch in draw.
     */
    private int frame; // номер кадра
    private MainGame game;
    /**
     * These coordinates are set once in the constructor and used for every draw. Nothing in this
     * class changes them afterwards.
     */
    private int x, y; // координаты кадра

    /**
     * The constructor picks frame as (int)(Math.random() * 13) + 1. Math.random() 0.5 gives 6.5,
     * then 6, then frame 7. Because the product stays below 13, the result falls in 1 to 13, so
     * frames 14 to 22 appear only through setFrame.
     */
    public RandomFrameActor(MainGame game, int x, int y) {
        this.game = game;
        this.x = x;
        this.y = y;

        atlas = new TextureAtlas("levels/lvl6/degt/atl.pack"); // подключаем текстурный атлас
        this.frame1 = new TextureRegion(atlas.a("1"));
        this.frame2 = new TextureRegion(atlas.a("2"));
        this.frame3 = new TextureRegion(atlas.a("3"));
        this.frame4 = new TextureRegion(atlas.a("4"));
        this.frame5 = new TextureRegion(atlas.a("5"));
        // Field numbers and atlas names diverge from here on. frame6 is "7", frame7 is "8", frame8
        // is "11", and later fields follow the listed names.
        this.frame6 = new TextureRegion(atlas.a("7"));
        this.frame7 = new TextureRegion(atlas.a("8"));
        this.frame8 = new TextureRegion(atlas.a("11"));
        this.frame9 = new TextureRegion(atlas.a("22"));
        this.frame10 = new TextureRegion(atlas.a("33"));
        this.frame11 = new TextureRegion(atlas.a("44"));
        this.frame12 = new TextureRegion(atlas.a("55"));
        this.frame13 = new TextureRegion(atlas.a("77"));
        this.frame14 = new TextureRegion(atlas.a("88"));
        this.frame15 = new TextureRegion(atlas.a("111"));
        this.frame16 = new TextureRegion(atlas.a("222"));
        this.frame17 = new TextureRegion(atlas.a("333"));
        this.frame18 = new TextureRegion(atlas.a("444"));
        this.frame19 = new TextureRegion(atlas.a("555"));
        this.frame20 = new TextureRegion(atlas.a("777"));
        this.frame21 = new TextureRegion(atlas.a("888"));
        this.frame22 = new TextureRegion(atlas.a("999"));

        // случайный кадр от 1 до 13
        this.setFrame((int) (Math.random() * (13)) + 1 );

        // The size comes from frame1 whichever frame is drawn, so all regions share frame1's
        // dimensions here.
        a(x, y, frame1.l(), frame1.m());
    }


// общий сеттер и геттер для последующей установки кадра с помощью метода setFrame()

    public int getFrame() {
        return frame;
    }

    @Override
    public void a(Batch batch, float parentAlpha) {
        super.a(batch, parentAlpha);

            /*
            Рисуем кадр с номером, заданным через setFrame(), в координатах x, y
             */
        TextureRegion region;
        switch (this.getFrame()) {
            case 1: region = frame1; break;
            case 2: region = frame2; break;
            case 3: region = frame3; break;
            case 4: region = frame4; break;
            case 5: region = frame5; break;
            case 6: region = frame6; break;
            case 7: region = frame7; break;
            case 8: region = frame8; break;
            case 9: region = frame9; break;
            case 10: region = frame10; break;
            case 11: region = frame11; break;
            case 12: region = frame12; break;
            case 13: region = frame13; break;
            case 14: region = frame14; break;
            case 15: region = frame15; break;
            case 16: region = frame16; break;
            case 17: region = frame17; break;
            case 18: region = frame18; break;
            case 19: region = frame19; break;
            case 20: region = frame20; break;
            case 21: region = frame21; break;
            case 22: region = frame22; break;
            // Returning skips the region draw for out-of-range numbers, such as 0 or 23, without
            // failing.
            default: return;
        }
        // The region is drawn at the constructor's x and y fields rather than at any position read
        // back from the actor.
        batch.a(region, x , y );
    }


    /**
     * This method does no range check. The switch in draw decides whether the stored number shows
     * anything.
     */
    public void setFrame(int frame) {
        this.frame = frame;
    }
}
