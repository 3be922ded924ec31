/*
 * Holds the state of one game session in instance fields, plus a few strings shared by every
 * instance, and exposes the fields through set and get methods. The constructor stores the
 * MainGame, creates three independent libGDX timers, sets two delays and two labels, then calls
 * initializeDefaults. initializeDefaults assigns fixed values and random draws to most fields,
 * including one of five digit layouts and one of five flag layouts. A second group of accessors
 * keeps nothing in fields and instead passes keyed values through game.getPreferences(). Three
 * methods schedule delayed work on the timers: two replace the active screen, and one rewrites
 * labelFT.
 */
package com.dorrinex.zona.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Timer;
import com.dorrinex.zona.MainGame;

/**
 * Instance fields belong to one session object, while the static fields below are shared by every
 * GameSettings in the process. Field values are only meaningful once the constructor has run
 * initializeDefaults. A second instance makes its own random draws, independent of the first.
 */
public class GameSettings {

    /**
     * modeOne and modeTwo are public, static and not final, so any class can read or reassign
     * them, and a change is seen through every instance.
     */
    public static int modeOne = 1;
    public static int modeTwo = 2;
    /**
     * sceneIndex has no initializer, so it reads 0 until some code assigns it; because it is
     * static, it keeps its value when new GameSettings objects are created.
     */
    public static int sceneIndex;
    /**
     * These label strings are public static and not final. The constructor copies the current
     * kanalLabel and kanalizLabel references into labelFT and labelFU, so reassigning the statics
     * afterwards does not change the labels already stored in an instance.
     */
    public static String kanalizLabel = "kanaliz";
    public static String exitLabel = "exit";
    public static String kanalLabel = "kanal";
    public static String laborLabel = "labor";
    public static String otstoinLabel = "otstoin";
    public static String vodostLabel = "vodost";
    /**
     * The toggle fields use the Boolean wrapper, so each starts as null rather than false.
     * initializeDefaults assigns toggleA through toggleZ, so they hold true or false after
     * construction unless a setter is later given null.
     */
    private Boolean toggleA;
    private Boolean toggleB;
    private Boolean toggleC;
    private Boolean toggleD;
    private Boolean toggleE;
    private Boolean toggleF;
    private Boolean toggleG;
    private Boolean toggleH;
    private Boolean toggleI;
    private Boolean toggleJ;
    private Boolean toggleK;
    private Boolean toggleL;
    private Boolean toggleM;
    private Boolean toggleN;
    private Boolean toggleO;
    private Boolean toggleP;
    private Boolean toggleQ;
    private Boolean toggleR;
    private Boolean toggleS;
    private Boolean toggleT;
    private Boolean toggleU;
    private Boolean toggleV;
    private Boolean toggleW;
    private Boolean toggleX;
    private Boolean toggleY;
    private Boolean toggleZ;
    /**
     * Plain int fields default to 0. initializeDefaults does not assign countAO, so it keeps 0
     * unless setCountAO is called; the others in this run receive either fixed digits or random
     * draws there.
     */
    private int countAA;
    private int countAB;
    private int countAC;
    private int countAD;
    private int countAE;
    private int countAF;
    private int countAG;
    private int countAH;
    private int countAI;
    private int countAJ;
    private int countAK;
    private int countAL;
    private int countAM;
    private int countAN;
    private int countAO;
    private int countAP;
    private int countAQ;
    private int countAR;
    private int countAS;
    /**
     * ratioAT and ratioAU are used as timer delays in seconds by startTimeDeadScene and
     * startNeUspelScene. Only the constructor gives them values (200 and 300), so calling
     * initializeDefaults again leaves any value changed through the setters in place.
     */
    private float ratioAT;
    private float ratioAU;
    /**
     * countAV to countAZ, together with countBa to countBe, receive one of the five digit layouts
     * from the switch in initializeDefaults. countAV is a different field from countAv below; the
     * two names differ only in letter case.
     */
    private int countAV;
    private int countAW;
    private int countAX;
    private int countAY;
    private int countAZ;
    private Boolean toggleAa;
    private Boolean toggleAb;
    private Boolean toggleAc;
    private Boolean toggleAd;
    private Boolean toggleAe;
    private Boolean toggleAf;
    private Boolean toggleAg;
    private Boolean toggleAh;
    private Boolean toggleAi;
    private Boolean toggleAj;
    private Boolean toggleAk;
    private Boolean toggleAl;
    private Boolean toggleAm;
    private Boolean toggleAn;
    private Boolean toggleAo;
    private Boolean toggleAp;
    private Boolean toggleAq;
    private Boolean toggleAr;
    private Boolean toggleAs;
    private Boolean toggleAt;
    private Boolean toggleAu;
    /**
     * countAv to countAz differ from countAV to countAZ only in the case of the second letter, and
     * Java treats them as separate fields with separate accessors. countAv is set to 1 by both the
     * constructor and initializeDefaults, while countAw to countAz are each drawn from 0 to 9.
     */
    private int countAv;
    private int countAw;
    private int countAx;
    private int countAy;
    private int countAz;
    /**
     * Primitive boolean fields default to false before any setter runs. flagBA to flagBG are
     * assigned inside the flag layout switch, and flagBH to flagBZ are then set to false after it.
     */
    private boolean flagBA;
    private boolean flagBB;
    private boolean flagBC;
    private boolean flagBD;
    private boolean flagBE;
    private boolean flagBF;
    private boolean flagBG;
    private boolean flagBH;
    private boolean flagBI;
    private boolean flagBJ;
    private boolean flagBK;
    private boolean flagBL;
    private boolean flagBM;
    private boolean flagBN;
    private boolean flagBO;
    private boolean flagBP;
    private boolean flagBQ;
    private boolean flagBR;
    private boolean flagBS;
    private boolean flagBT;
    private boolean flagBU;
    private boolean flagBV;
    private boolean flagBW;
    private boolean flagBX;
    private boolean flagBY;
    private boolean flagBZ;
    /**
     * countBa to countBe take their values from the digit layout switch, countBf to countBp are
     * reset to 0 after it, and countBq holds the index of the flag layout that was chosen.
     */
    private int countBa;
    private int countBb;
    private int countBc;
    private int countBd;
    private int countBe;
    private int countBf;
    private int countBg;
    private int countBh;
    private int countBi;
    private int countBj;
    private int countBk;
    private int countBl;
    private int countBm;
    private int countBn;
    private int countBo;
    private int countBp;
    private int countBq;
    /**
     * flagBr to flagBz are the first nine of the sixteen flags (flagBr to flagBz, then flagBA to
     * flagBG) that the flag layout switch assigns. Every case writes all sixteen, so no value from
     * an earlier call to initializeDefaults survives in them.
     */
    private boolean flagBr;
    private boolean flagBs;
    private boolean flagBt;
    private boolean flagBu;
    private boolean flagBv;
    private boolean flagBw;
    private boolean flagBx;
    private boolean flagBy;
    private boolean flagBz;
    private boolean flagCA;
    /**
     * countCB records which of the five digit layouts was chosen, in the range 0 to 4. Changing it
     * later through setCountCB does not run the switch again, so countAV to countBe keep the
     * layout picked at initialization.
     */
    private int countCB;
    private boolean flagCC;
    private boolean flagCD;
    private boolean flagCE;
    private boolean flagCF;
    private boolean flagCG;
    private boolean flagCH;
    private boolean flagCI;
    private boolean flagCJ;
    private boolean flagCK;
    private boolean flagCL;
    private boolean flagCM;
    private boolean flagCN;
    private boolean flagCO;
    private boolean flagCP;
    private boolean flagCQ;
    private boolean flagCR;
    private boolean flagCS;
    private boolean flagCT;
    private boolean flagCU;
    private boolean flagCV;
    private boolean flagCW;
    private boolean flagCX;
    private boolean flagCY;
    private boolean flagCZ;
    /**
     * flagCa to flagCz and flagCA to flagCZ are distinct fields that differ only in case. For
     * example, flagCv is set true at the start of initializeDefaults while flagCV is set false
     * much later, so calling the wrong accessor changes a different value.
     */
    private boolean flagCa;
    private boolean flagCb;
    private boolean flagCc;
    private boolean flagCd;
    private boolean flagCe;
    private boolean flagCf;
    private boolean flagCg;
    private boolean flagCh;
    private boolean flagCi;
    private boolean flagCj;
    private boolean flagCk;
    private boolean flagCl;
    private boolean flagCm;
    private boolean flagCn;
    private boolean flagCo;
    private boolean flagCp;
    private boolean flagCq;
    private boolean flagCr;
    private boolean flagCs;
    private boolean flagCt;
    private boolean flagCu;
    private boolean flagCv;
    private boolean flagCw;
    private boolean flagCx;
    private boolean flagCy;
    private boolean flagCz;
    private boolean flagDA;
    private boolean flagDB;
    private boolean flagDC;
    private boolean flagDD;
    private boolean flagDE;
    private boolean flagDF;
    private boolean flagDG;
    private boolean flagDH;
    private boolean flagDI;
    private boolean flagDJ;
    private boolean flagDK;
    private boolean flagDL;
    private boolean flagDM;
    private boolean flagDN;
    private boolean flagDO;
    private boolean flagDP;
    private boolean flagDQ;
    private boolean flagDR;
    private boolean flagDS;
    private boolean flagDT;
    private boolean flagDU;
    private boolean flagDV;
    private boolean flagDW;
    private boolean flagDX;
    private boolean flagDY;
    private boolean flagDZ;
    private boolean flagDa;
    private boolean flagDb;
    private boolean flagDc;
    private boolean flagDd;
    private boolean flagDe;
    private boolean flagDf;
    private boolean flagDg;
    private boolean flagDh;
    /**
     * countDi to countDp are reset to 0 and countDq to 1 on each initialization, while countDr to
     * countDu are drawn independently from 0 to 9.
     */
    private int countDi;
    private int countDj;
    private int countDk;
    private int countDl;
    private int countDm;
    private int countDn;
    private int countDo2;
    private int countDp;
    private int countDq;
    private int countDr;
    private int countDs;
    private int countDt;
    private int countDu;
    private boolean flagDv;
    private boolean flagDw;
    private boolean flagDx;
    private boolean flagDy;
    private boolean flagDz;
    private boolean flagEA;
    private boolean flagEB;
    /**
     * countEC to countEZ are random draws made in initializeDefaults. Most fall in 1 to 4, while
     * countEI, countEK, countEN, countEO, countEW and countEX fall in 1 to 2, so none of them is 0
     * after initialization.
     */
    private int countEC;
    private int countED;
    private int countEE;
    private int countEF;
    private int countEG;
    private int countEH;
    private int countEI;
    private int countEJ;
    private int countEK;
    private int countEL;
    private int countEM;
    private int countEN;
    private int countEO;
    private int countEP;
    private int countEQ;
    private int countER;
    private int countES;
    private int countET;
    private int countEU;
    private int countEV;
    private int countEW;
    private int countEX;
    private int countEY;
    private int countEZ;
    private boolean flagEa;
    private boolean flagEb;
    private boolean flagEc;
    private boolean flagEd;
    private boolean flagEe;
    private boolean flagEf;
    private boolean flagEg;
    private boolean flagEh;
    private boolean flagEi;
    private boolean flagEj;
    private boolean flagEk;
    private boolean flagEl;
    private boolean flagEm;
    private boolean flagEn;
    private boolean flagEo;
    private boolean flagEp;
    private boolean flagEq;
    private boolean flagEr;
    private boolean flagEs;
    private boolean flagEt;
    private boolean flagEu;
    private boolean flagEv;
    private boolean flagEw;
    private boolean flagEx;
    private boolean flagEy;
    private boolean flagEz;
    private boolean flagFA;
    private boolean flagFB;
    private boolean flagFC;
    private boolean flagFD;
    private boolean flagFE;
    private boolean flagFF;
    private boolean flagFG;
    private boolean flagFH;
    private boolean flagFI;
    private boolean flagFJ;
    private boolean flagFK;
    private boolean flagFL;
    private boolean flagFM;
    /**
     * toggleFN, toggleFO and toggleFP are primitive booleans even though their accessors use
     * Boolean. A set call therefore auto-unboxes its argument and a get call boxes the stored
     * value, so the setter needs a non-null argument, because unboxing null throws
     * NullPointerException.
     */
    private boolean toggleFN;
    private boolean toggleFO;
    private boolean toggleFP;
    private boolean flagFQ;
    private boolean flagFR;
    /**
     * toggleFS is the one Boolean field that initializeDefaults does not assign, so getToggleFS
     * returns null until setToggleFS has been called.
     */
    private Boolean toggleFS;
    /**
     * labelFT and labelFU start from kanalLabel and kanalizLabel in the constructor and are set
     * again by initializeDefaults. labelFT is also the target of the delayed write made by
     * scheduleTextChange.
     */
    private String labelFT;
    private String labelFU;
    /**
     * The field initializer runs before the constructor body, so toggleFV is false from the start,
     * unlike the other Boolean toggles, which start as null. initializeDefaults sets it to false
     * again.
     */
    private Boolean toggleFV = false;
    /**
     * countFa to countFh are eight independent digits drawn from 0 to 9 on each initialization.
     * countFs, countFt and countFu below are fixed at 30, 10 and 20.
     */
    private int countFa;
    private int countFb;
    private int countFc;
    private int countFd;
    private int countFe;
    private int countFf;
    private int countFg;
    private int countFh;
    private boolean flagFi;
    private boolean flagFj;
    private boolean flagFk;
    private boolean flagFl;
    private boolean flagFm;
    private boolean flagFn;
    private boolean flagFo;
    private boolean flagFp;
    private boolean flagFq;
    private boolean flagFr;
    private int countFs;
    private int countFt;
    private int countFu;
    private boolean flagFv;
    private boolean flagFw;
    private boolean flagFx;
    private boolean flagFy;
    private boolean flagFz;
    /**
     * toggleLowN to toggleLowZ are separate fields from toggleN to toggleZ despite the similar
     * names; initializeDefaults assigns all thirteen of them.
     */
    private Boolean toggleLowN;
    private Boolean toggleLowO;
    private Boolean toggleLowP;
    private Boolean toggleLowQ;
    private Boolean toggleLowR;
    private Boolean toggleLowS;
    private Boolean toggleLowT;
    private Boolean toggleLowU;
    private Boolean toggleLowV;
    private Boolean toggleLowW;
    private Boolean toggleLowX;
    private Boolean toggleLowY;
    private Boolean toggleLowZ;
    /**
     * Each instance owns three separate libGDX Timer objects, so calls on one timer do not reach
     * tasks on another; stopNeUspelScene, for example, acts only on neUspelTimer. The fields are
     * public, so other classes can also use the timers directly.
     */
    public Timer timeDeadTimer;
    public Timer neUspelTimer;
    public Timer actionTimer;
    /**
     * game is used by the preference accessors and by the scheduled screen changes. No constructor
     * step calls into it, so a null game only fails when one of those methods runs.
     */
    private MainGame game;

    public GameSettings(MainGame game) {
        this.game = game;
        // The timers are created before initializeDefaults runs, although initializeDefaults does
        // not use them. A new GameSettings therefore starts with empty timers and no pending
        // tasks.
        timeDeadTimer = new Timer();
        neUspelTimer = new Timer();
        actionTimer = new Timer();
        // countAv is set to 1 here and again inside initializeDefaults, so the later call decides
        // the value after construction.
        setCountAv(1);
        // 200 and 300 become the delays, in seconds, for startTimeDeadScene and startNeUspelScene.
        // initializeDefaults does not touch them, so these are their only default values.
        setRatioAT(200);
        setRatioAU(300);
        // The current references held by the static labels are copied here; initializeDefaults
        // then overwrites both labels with string literals of the same text.
        setLabelFT(kanalLabel);
        setLabelFU(kanalizLabel);
        // initializeDefaults runs last, so any field it assigns overrides the value written just
        // above, as happens with countAv, labelFT and labelFU.
        initializeDefaults();
    }

    /**
     * Stairs to the bomb lock in the closed section: open until that lock is solved.
     */
    private Boolean toggleStairs;

    public void setToggleStairs(Boolean toggleStairs) {
        this.toggleStairs = toggleStairs;
    }

    public Boolean getToggleStairs() {
        return toggleStairs;
    }

    /**
     * No range check is made. The value only affects delays scheduled after this call, because
     * startNeUspelScene reads it at the moment it schedules its task.
     */
    public void setRatioAU(float ratioAU) {
        this.ratioAU = ratioAU;
    }

    /**
     * As with ratioAU, the new delay applies only to later calls of startTimeDeadScene; a task
     * already queued keeps the delay read when it was scheduled.
     */
    public void setRatioAT(float ratioAT) {
        this.ratioAT = ratioAT;
    }

    public float getRatioAT() {
        return ratioAT;
    }

    public float getRatioAU() {
        return ratioAU;
    }

    /**
     * The parameter is named countA, but the field written is countAv, not countAV. The
     * constructor and initializeDefaults both pass 1.
     */
    public void setCountAv(int countA) {
        this.countAv = countA;
    }

    public int getCountAv() {
        return countAv;
    }

    /**
     * In this run of setters the parameter names (countB, countC and so on) do not match the
     * fields; each setter writes the field named in its method name.
     */
    public void setCountAw(int countB) {
        this.countAw = countB;
    }

    public int getCountAw() {
        return countAw;
    }

    public void setCountAx(int countC) {
        this.countAx = countC;
    }

    public int getCountAx() {
        return countAx;
    }

    public void setCountAy(int countD) {
        this.countAy = countD;
    }

    public int getCountAy() {
        return countAy;
    }

    public void setCountAz(int countE) {
        this.countAz = countE;
    }

    public int getCountAz() {
        return countAz;
    }

    /**
     * initializeDefaults sets countAA to 1 on every call, so it is not drawn at random like its
     * neighbour countAB.
     */
    public void setCountAA(int countF) {
        this.countAA = countF;
    }

    public int getCountAA() {
        return countAA;
    }

    /**
     * countAB receives a random value from 1 to 5 in initializeDefaults; it cannot be 0 after
     * initialization.
     */
    public void setCountAB(int countG) {
        this.countAB = countG;
    }

    public int getCountAB() {
        return countAB;
    }

    public void setCountAC(int countH) {
        this.countAC = countH;
    }

    public int getCountAC() {
        return countAC;
    }

    public void setCountAD(int countI) {
        this.countAD = countI;
    }

    public int getCountAD() {
        return countAD;
    }

    public void setCountAE(int countJ) {
        this.countAE = countJ;
    }

    public int getCountAE() {
        return countAE;
    }

    public void setCountAF(int countK) {
        this.countAF = countK;
    }

    public int getCountAF() {
        return countAF;
    }

    public void setCountAG(int countL) {
        this.countAG = countL;
    }

    public int getCountAG() {
        return countAG;
    }

    public void setCountAH(int countM) {
        this.countAH = countM;
    }

    public int getCountAH() {
        return countAH;
    }

    public void setCountAI(int countN) {
        this.countAI = countN;
    }

    public int getCountAI() {
        return countAI;
    }

    public void setCountAJ(int countO) {
        this.countAJ = countO;
    }

    public int getCountAJ() {
        return countAJ;
    }

    public void setCountAK(int countP) {
        this.countAK = countP;
    }

    public int getCountAK() {
        return countAK;
    }

    public void setCountAL(int countQ) {
        this.countAL = countQ;
    }

    public int getCountAL() {
        return countAL;
    }

    public void setCountAM(int countR) {
        this.countAM = countR;
    }

    public int getCountAM() {
        return countAM;
    }

    public void setCountAN(int countS) {
        this.countAN = countS;
    }

    public int getCountAN() {
        return countAN;
    }

    public void setCountAO(int countT) {
        this.countAO = countT;
    }

    public int getCountAO() {
        return countAO;
    }

    public void setCountAP(int countU) {
        this.countAP = countU;
    }

    public int getCountAP() {
        return countAP;
    }

    public void setCountAQ(int countV) {
        this.countAQ = countV;
    }

    public int getCountAQ() {
        return countAQ;
    }

    public void setCountAR(int countW) {
        this.countAR = countW;
    }

    public int getCountAR() {
        return countAR;
    }

    public void setCountAS(int countX) {
        this.countAS = countX;
    }

    public int getCountAS() {
        return countAS;
    }

    /**
     * setCountAV writes the uppercase field used by the digit layouts, which is distinct from
     * setCountAv above. Each case of the switch in initializeDefaults calls this setter exactly
     * once.
     */
    public void setCountAV(int countAV) {
        this.countAV = countAV;
    }

    public int getCountAV() {
        return countAV;
    }

    public void setCountAW(int countAW) {
        this.countAW = countAW;
    }

    public int getCountAW() {
        return countAW;
    }

    public void setCountAX(int countAX) {
        this.countAX = countAX;
    }

    public int getCountAX() {
        return countAX;
    }

    public void setCountAY(int countAY) {
        this.countAY = countAY;
    }

    public int getCountAY() {
        return countAY;
    }

    public void setCountAZ(int countAZ) {
        this.countAZ = countAZ;
    }

    public int getCountAZ() {
        return countAZ;
    }

    /**
     * countBa to countBe complete the ten digit-layout fields that begin with countAV; any later
     * call here overrides that single digit of the chosen layout.
     */
    public void setCountBa(int countBa) {
        this.countBa = countBa;
    }

    public int getCountBa() {
        return countBa;
    }

    public void setCountBb(int countBb) {
        this.countBb = countBb;
    }

    public int getCountBb() {
        return countBb;
    }

    public void setCountBc(int countBc) {
        this.countBc = countBc;
    }

    public int getCountBc() {
        return countBc;
    }

    public void setCountBd(int countBd) {
        this.countBd = countBd;
    }

    public int getCountBd() {
        return countBd;
    }

    public void setCountBe(int countBe) {
        this.countBe = countBe;
    }

    public int getCountBe() {
        return countBe;
    }

    public void setCountBf(int countBf) {
        this.countBf = countBf;
    }

    public int getCountBf() {
        return countBf;
    }

    public void setCountBg(int countBg) {
        this.countBg = countBg;
    }

    public int getCountBg() {
        return countBg;
    }

    public void setCountBh(int countBh) {
        this.countBh = countBh;
    }

    public int getCountBh() {
        return countBh;
    }

    public void setCountBi(int countBi) {
        this.countBi = countBi;
    }

    public int getCountBi() {
        return countBi;
    }

    public void setCountBj(int countBj) {
        this.countBj = countBj;
    }

    public int getCountBj() {
        return countBj;
    }

    public void setCountBk(int countBk) {
        this.countBk = countBk;
    }

    public int getCountBk() {
        return countBk;
    }

    public void setCountBl(int countBl) {
        this.countBl = countBl;
    }

    public int getCountBl() {
        return countBl;
    }

    public void setCountBm(int countBm) {
        this.countBm = countBm;
    }

    public int getCountBm() {
        return countBm;
    }

    public void setCountBn(int countBn) {
        this.countBn = countBn;
    }

    public int getCountBn() {
        return countBn;
    }

    public void setCountBo(int countBo) {
        this.countBo = countBo;
    }

    public int getCountBo() {
        return countBo;
    }

    public void setCountBp(int countBp) {
        this.countBp = countBp;
    }

    public int getCountBp() {
        return countBp;
    }

    /**
     * countBq holds the flag layout index, from 0 to 4. Setting it later does not reassign flagBr
     * to flagBG, because the switch runs only inside initializeDefaults.
     */
    public void setCountBq(int countBq) {
        this.countBq = countBq;
    }

    public int getCountBq() {
        return countBq;
    }

    /**
     * The switch in initializeDefaults reads countCB back through getCountCB right after this
     * setter stores the draw, so the chosen case always matches the stored index.
     */
    public void setCountCB(int countCB) {
        this.countCB = countCB;
    }

    public int getCountCB() {
        return countCB;
    }

    /**
     * countDi to countDp are all zeroed by initializeDefaults, so a fresh initialization clears
     * any value set through these setters.
     */
    public void setCountDi(int countDi) {
        this.countDi = countDi;
    }

    public int getCountDi() {
        return countDi;
    }

    public void setCountDj(int countDj) {
        this.countDj = countDj;
    }

    public int getCountDj() {
        return countDj;
    }

    public void setCountDk(int countDk) {
        this.countDk = countDk;
    }

    public int getCountDk() {
        return countDk;
    }

    public void setCountDl(int countDl) {
        this.countDl = countDl;
    }

    public int getCountDl() {
        return countDl;
    }

    public void setCountDm(int countDm) {
        this.countDm = countDm;
    }

    public int getCountDm() {
        return countDm;
    }

    public void setCountDn(int countDn) {
        this.countDn = countDn;
    }

    public int getCountDn() {
        return countDn;
    }

    public void setCountDo2(int countDo) {
        this.countDo2 = countDo;
    }

    public int getCountDo2() {
        return countDo2;
    }

    public void setCountDp(int countDp) {
        this.countDp = countDp;
    }

    public int getCountDp() {
        return countDp;
    }

    public void setCountDq(int countDq) {
        this.countDq = countDq;
    }

    public int getCountDq() {
        return countDq;
    }

    public void setCountDr(int countDr) {
        this.countDr = countDr;
    }

    public int getCountDr() {
        return countDr;
    }

    public void setCountDs(int countDs) {
        this.countDs = countDs;
    }

    public int getCountDs() {
        return countDs;
    }

    public void setCountDt(int countDt) {
        this.countDt = countDt;
    }

    public int getCountDt() {
        return countDt;
    }

    public void setCountDu(int countDu) {
        this.countDu = countDu;
    }

    public int getCountDu() {
        return countDu;
    }

    /**
     * countEC is drawn from 1 to 4 in initializeDefaults; a value written here stands until
     * initializeDefaults runs again.
     */
    public void setCountEC(int countEC) {
        this.countEC = countEC;
    }

    public int getCountEC() {
        return countEC;
    }

    public void setCountED(int countED) {
        this.countED = countED;
    }

    public int getCountED() {
        return countED;
    }

    public void setCountEE(int countEE) {
        this.countEE = countEE;
    }

    public int getCountEE() {
        return countEE;
    }

    public void setCountEF(int countEF) {
        this.countEF = countEF;
    }

    public int getCountEF() {
        return countEF;
    }

    public void setCountEG(int countEG) {
        this.countEG = countEG;
    }

    public int getCountEG() {
        return countEG;
    }

    public void setCountEH(int countEH) {
        this.countEH = countEH;
    }

    public int getCountEH() {
        return countEH;
    }

    public void setCountEI(int countEI) {
        this.countEI = countEI;
    }

    public int getCountEI() {
        return countEI;
    }

    public void setCountEJ(int countEJ) {
        this.countEJ = countEJ;
    }

    public int getCountEJ() {
        return countEJ;
    }

    public void setCountEK(int countEK) {
        this.countEK = countEK;
    }

    public int getCountEK() {
        return countEK;
    }

    public void setCountEL(int countEL) {
        this.countEL = countEL;
    }

    public int getCountEL() {
        return countEL;
    }

    public void setCountEM(int countEM) {
        this.countEM = countEM;
    }

    public int getCountEM() {
        return countEM;
    }

    public void setCountEN(int countEN) {
        this.countEN = countEN;
    }

    public int getCountEN() {
        return countEN;
    }

    public void setCountEO(int countEO) {
        this.countEO = countEO;
    }

    public int getCountEO() {
        return countEO;
    }

    public void setCountEP(int countEP) {
        this.countEP = countEP;
    }

    public int getCountEP() {
        return countEP;
    }

    public void setCountEQ(int countEQ) {
        this.countEQ = countEQ;
    }

    public int getCountEQ() {
        return countEQ;
    }

    public void setCountER(int countER) {
        this.countER = countER;
    }

    public int getCountER() {
        return countER;
    }

    public void setCountES(int countES) {
        this.countES = countES;
    }

    public int getCountES() {
        return countES;
    }

    public void setCountET(int countET) {
        this.countET = countET;
    }

    public int getCountET() {
        return countET;
    }

    public void setCountEU(int countEU) {
        this.countEU = countEU;
    }

    public int getCountEU() {
        return countEU;
    }

    public void setCountEV(int countEV) {
        this.countEV = countEV;
    }

    public int getCountEV() {
        return countEV;
    }

    public void setCountEW(int countEW) {
        this.countEW = countEW;
    }

    public int getCountEW() {
        return countEW;
    }

    public void setCountEX(int countEX) {
        this.countEX = countEX;
    }

    public int getCountEX() {
        return countEX;
    }

    public void setCountEY(int countEY) {
        this.countEY = countEY;
    }

    public int getCountEY() {
        return countEY;
    }

    public void setCountEZ(int countEZ) {
        this.countEZ = countEZ;
    }

    public int getCountEZ() {
        return countEZ;
    }

    /**
     * countFa to countFh receive new random digits from 0 to 9 on every call to
     * initializeDefaults.
     */
    public void setCountFa(int countFa) {
        this.countFa = countFa;
    }

    public int getCountFa() {
        return countFa;
    }

    public void setCountFb(int countFb) {
        this.countFb = countFb;
    }

    public int getCountFb() {
        return countFb;
    }

    public void setCountFc(int countFc) {
        this.countFc = countFc;
    }

    public int getCountFc() {
        return countFc;
    }

    public void setCountFd(int countFd) {
        this.countFd = countFd;
    }

    public int getCountFd() {
        return countFd;
    }

    public void setCountFe(int countFe) {
        this.countFe = countFe;
    }

    public int getCountFe() {
        return countFe;
    }

    public void setCountFf(int countFf) {
        this.countFf = countFf;
    }

    public int getCountFf() {
        return countFf;
    }

    public void setCountFg(int countFg) {
        this.countFg = countFg;
    }

    public int getCountFg() {
        return countFg;
    }

    public void setCountFh(int countFh) {
        this.countFh = countFh;
    }

    public int getCountFh() {
        return countFh;
    }

    /**
     * countFs, countFt and countFu are the only fixed counts in their group, set to 30, 10 and 20.
     */
    public void setCountFs(int countFs) {
        this.countFs = countFs;
    }

    public int getCountFs() {
        return countFs;
    }

    public void setCountFt(int countFt) {
        this.countFt = countFt;
    }

    public int getCountFt() {
        return countFt;
    }

    public void setCountFu(int countFu) {
        this.countFu = countFu;
    }

    public int getCountFu() {
        return countFu;
    }

    /**
     * flagBr to flagBG are written inside the switch on countBq. Calling these setters afterwards
     * overrides the chosen layout for that one flag only.
     */
    public void setFlagBr(boolean flagBr) {
        this.flagBr = flagBr;
    }

    public boolean getFlagBr() {
        return flagBr;
    }

    public void setFlagBs(boolean flagBs) {
        this.flagBs = flagBs;
    }

    public boolean getFlagBs() {
        return flagBs;
    }

    public void setFlagBt(boolean flagBt) {
        this.flagBt = flagBt;
    }

    public boolean getFlagBt() {
        return flagBt;
    }

    public void setFlagBu(boolean flagBu) {
        this.flagBu = flagBu;
    }

    public boolean getFlagBu() {
        return flagBu;
    }

    public void setFlagBv(boolean flagBv) {
        this.flagBv = flagBv;
    }

    public boolean getFlagBv() {
        return flagBv;
    }

    public void setFlagBw(boolean flagBw) {
        this.flagBw = flagBw;
    }

    public boolean getFlagBw() {
        return flagBw;
    }

    public void setFlagBx(boolean flagBx) {
        this.flagBx = flagBx;
    }

    public boolean getFlagBx() {
        return flagBx;
    }

    public void setFlagBy(boolean flagBy) {
        this.flagBy = flagBy;
    }

    public boolean getFlagBy() {
        return flagBy;
    }

    public void setFlagBz(boolean flagBz) {
        this.flagBz = flagBz;
    }

    public boolean getFlagBz() {
        return flagBz;
    }

    /**
     * Every case of the flag layout switch passes false here, so flagBA is false after
     * initializeDefaults whichever layout is chosen.
     */
    public void setFlagBA(boolean flagBA) {
        this.flagBA = flagBA;
    }

    public boolean getFlagBA() {
        return flagBA;
    }

    public void setFlagBB(boolean flagBB) {
        this.flagBB = flagBB;
    }

    public boolean getFlagBB() {
        return flagBB;
    }

    public void setFlagBC(boolean flagBC) {
        this.flagBC = flagBC;
    }

    public boolean getFlagBC() {
        return flagBC;
    }

    public void setFlagBD(boolean flagBD) {
        this.flagBD = flagBD;
    }

    public boolean getFlagBD() {
        return flagBD;
    }

    public void setFlagBE(boolean flagBE) {
        this.flagBE = flagBE;
    }

    public boolean getFlagBE() {
        return flagBE;
    }

    public void setFlagBF(boolean flagBF) {
        this.flagBF = flagBF;
    }

    public boolean getFlagBF() {
        return flagBF;
    }

    public void setFlagBG(boolean flagBG) {
        this.flagBG = flagBG;
    }

    public boolean getFlagBG() {
        return flagBG;
    }

    public void setFlagBH(boolean flagBH) {
        this.flagBH = flagBH;
    }

    public boolean getFlagBH() {
        return flagBH;
    }

    public void setFlagBI(boolean flagBI) {
        this.flagBI = flagBI;
    }

    public boolean getFlagBI() {
        return flagBI;
    }

    public void setFlagBJ(boolean flagBJ) {
        this.flagBJ = flagBJ;
    }

    public boolean getFlagBJ() {
        return flagBJ;
    }

    public void setFlagBK(boolean flagBK) {
        this.flagBK = flagBK;
    }

    public boolean getFlagBK() {
        return flagBK;
    }

    public void setFlagBL(boolean flagBL) {
        this.flagBL = flagBL;
    }

    public boolean getFlagBL() {
        return flagBL;
    }

    public void setFlagBM(boolean flagBM) {
        this.flagBM = flagBM;
    }

    public boolean getFlagBM() {
        return flagBM;
    }

    public void setFlagBN(boolean flagBN) {
        this.flagBN = flagBN;
    }

    public boolean getFlagBN() {
        return flagBN;
    }

    public void setFlagBO(boolean flagBO) {
        this.flagBO = flagBO;
    }

    public boolean getFlagBO() {
        return flagBO;
    }

    public void setFlagBP(boolean flagBP) {
        this.flagBP = flagBP;
    }

    public boolean getFlagBP() {
        return flagBP;
    }

    public void setFlagBQ(boolean flagBQ) {
        this.flagBQ = flagBQ;
    }

    public boolean getFlagBQ() {
        return flagBQ;
    }

    public void setFlagBR(boolean flagBR) {
        this.flagBR = flagBR;
    }

    public boolean getFlagBR() {
        return flagBR;
    }

    public void setFlagBS(boolean flagBS) {
        this.flagBS = flagBS;
    }

    public boolean getFlagBS() {
        return flagBS;
    }

    public void setFlagBT(boolean flagBT) {
        this.flagBT = flagBT;
    }

    public boolean getFlagBT() {
        return flagBT;
    }

    public void setFlagBU(boolean flagBU) {
        this.flagBU = flagBU;
    }

    public boolean getFlagBU() {
        return flagBU;
    }

    public void setFlagBV(boolean flagBV) {
        this.flagBV = flagBV;
    }

    public boolean getFlagBV() {
        return flagBV;
    }

    public void setFlagBW(boolean flagBW) {
        this.flagBW = flagBW;
    }

    public boolean getFlagBW() {
        return flagBW;
    }

    public void setFlagBX(boolean flagBX) {
        this.flagBX = flagBX;
    }

    public boolean getFlagBX() {
        return flagBX;
    }

    public void setFlagBY(boolean flagBY) {
        this.flagBY = flagBY;
    }

    public boolean getFlagBY() {
        return flagBY;
    }

    public void setFlagBZ(boolean flagBZ) {
        this.flagBZ = flagBZ;
    }

    public boolean getFlagBZ() {
        return flagBZ;
    }

    /**
     * flagCa to flagCk are all set false by initializeDefaults, separately from the
     * uppercase-suffixed flagCA group.
     */
    public void setFlagCa(boolean flagCa) {
        this.flagCa = flagCa;
    }

    public boolean getFlagCa() {
        return flagCa;
    }

    public void setFlagCb(boolean flagCb) {
        this.flagCb = flagCb;
    }

    public boolean getFlagCb() {
        return flagCb;
    }

    public void setFlagCc(boolean flagCc) {
        this.flagCc = flagCc;
    }

    public boolean getFlagCc() {
        return flagCc;
    }

    public void setFlagCd(boolean flagCd) {
        this.flagCd = flagCd;
    }

    public boolean getFlagCd() {
        return flagCd;
    }

    public void setFlagCe(boolean flagCe) {
        this.flagCe = flagCe;
    }

    public boolean getFlagCe() {
        return flagCe;
    }

    public void setFlagCf(boolean flagCf) {
        this.flagCf = flagCf;
    }

    public boolean getFlagCf() {
        return flagCf;
    }

    public void setFlagCg(boolean flagCg) {
        this.flagCg = flagCg;
    }

    public boolean getFlagCg() {
        return flagCg;
    }

    public void setFlagCh(boolean flagCh) {
        this.flagCh = flagCh;
    }

    public boolean getFlagCh() {
        return flagCh;
    }

    public void setFlagCi(boolean flagCi) {
        this.flagCi = flagCi;
    }

    public boolean getFlagCi() {
        return flagCi;
    }

    public void setFlagCj(boolean flagCj) {
        this.flagCj = flagCj;
    }

    public boolean getFlagCj() {
        return flagCj;
    }

    public void setFlagCk(boolean flagCk) {
        this.flagCk = flagCk;
    }

    public boolean getFlagCk() {
        return flagCk;
    }

    public void setFlagCl(boolean flagCl) {
        this.flagCl = flagCl;
    }

    public boolean getFlagCl() {
        return flagCl;
    }

    public void setFlagCm(boolean flagCm) {
        this.flagCm = flagCm;
    }

    public boolean getFlagCm() {
        return flagCm;
    }

    public void setFlagCn(boolean flagCn) {
        this.flagCn = flagCn;
    }

    public boolean getFlagCn() {
        return flagCn;
    }

    public void setFlagCo(boolean flagCo) {
        this.flagCo = flagCo;
    }

    public boolean getFlagCo() {
        return flagCo;
    }

    public void setFlagCp(boolean flagCp) {
        this.flagCp = flagCp;
    }

    public boolean getFlagCp() {
        return flagCp;
    }

    public void setFlagCq(boolean flagCq) {
        this.flagCq = flagCq;
    }

    public boolean getFlagCq() {
        return flagCq;
    }

    public void setFlagCr(boolean flagCr) {
        this.flagCr = flagCr;
    }

    public boolean getFlagCr() {
        return flagCr;
    }

    public void setFlagCs(boolean flagCs) {
        this.flagCs = flagCs;
    }

    public boolean getFlagCs() {
        return flagCs;
    }

    public void setFlagCt(boolean flagCt) {
        this.flagCt = flagCt;
    }

    public boolean getFlagCt() {
        return flagCt;
    }

    public void setFlagCu(boolean flagCu) {
        this.flagCu = flagCu;
    }

    public boolean getFlagCu() {
        return flagCu;
    }

    /**
     * flagCv, with a lowercase v, is set true near the start of initializeDefaults; it is not the
     * field flagCV, which is set false later.
     */
    public void setFlagCv(boolean flagCv) {
        this.flagCv = flagCv;
    }

    public boolean getFlagCv() {
        return flagCv;
    }

    public void setFlagCw(boolean flagCw) {
        this.flagCw = flagCw;
    }

    public boolean getFlagCw() {
        return flagCw;
    }

    public void setFlagCx(boolean flagCx) {
        this.flagCx = flagCx;
    }

    public boolean getFlagCx() {
        return flagCx;
    }

    public void setFlagCy(boolean flagCy) {
        this.flagCy = flagCy;
    }

    public boolean getFlagCy() {
        return flagCy;
    }

    public void setFlagCz(boolean flagCz) {
        this.flagCz = flagCz;
    }

    public boolean getFlagCz() {
        return flagCz;
    }

    /**
     * flagCA is set false in the same early block of initializeDefaults as flagCv to flagCz, not
     * with flagCC to flagCZ further down.
     */
    public void setFlagCA(boolean flagCA) {
        this.flagCA = flagCA;
    }

    public boolean getFlagCA() {
        return flagCA;
    }

    public void setFlagCC(boolean flagCC) {
        this.flagCC = flagCC;
    }

    public boolean getFlagCC() {
        return flagCC;
    }

    public void setFlagCD(boolean flagCD) {
        this.flagCD = flagCD;
    }

    public boolean getFlagCD() {
        return flagCD;
    }

    public void setFlagCE(boolean flagCE) {
        this.flagCE = flagCE;
    }

    public boolean getFlagCE() {
        return flagCE;
    }

    public void setFlagCF(boolean flagCF) {
        this.flagCF = flagCF;
    }

    public boolean getFlagCF() {
        return flagCF;
    }

    public void setFlagCG(boolean flagCG) {
        this.flagCG = flagCG;
    }

    public boolean getFlagCG() {
        return flagCG;
    }

    public void setFlagCH(boolean flagCH) {
        this.flagCH = flagCH;
    }

    public boolean getFlagCH() {
        return flagCH;
    }

    public void setFlagCI(boolean flagCI) {
        this.flagCI = flagCI;
    }

    public boolean getFlagCI() {
        return flagCI;
    }

    public void setFlagCJ(boolean flagCJ) {
        this.flagCJ = flagCJ;
    }

    public boolean getFlagCJ() {
        return flagCJ;
    }

    public void setFlagCK(boolean flagCK) {
        this.flagCK = flagCK;
    }

    public boolean getFlagCK() {
        return flagCK;
    }

    public void setFlagCL(boolean flagCL) {
        this.flagCL = flagCL;
    }

    public boolean getFlagCL() {
        return flagCL;
    }

    public void setFlagCM(boolean flagCM) {
        this.flagCM = flagCM;
    }

    public boolean getFlagCM() {
        return flagCM;
    }

    public void setFlagCN(boolean flagCN) {
        this.flagCN = flagCN;
    }

    public boolean getFlagCN() {
        return flagCN;
    }

    public void setFlagCO(boolean flagCO) {
        this.flagCO = flagCO;
    }

    public boolean getFlagCO() {
        return flagCO;
    }

    public void setFlagCP(boolean flagCP) {
        this.flagCP = flagCP;
    }

    public boolean getFlagCP() {
        return flagCP;
    }

    public void setFlagCQ(boolean flagCQ) {
        this.flagCQ = flagCQ;
    }

    public boolean getFlagCQ() {
        return flagCQ;
    }

    public void setFlagCR(boolean flagCR) {
        this.flagCR = flagCR;
    }

    public boolean getFlagCR() {
        return flagCR;
    }

    public void setFlagCS(boolean flagCS) {
        this.flagCS = flagCS;
    }

    public boolean getFlagCS() {
        return flagCS;
    }

    public void setFlagCT(boolean flagCT) {
        this.flagCT = flagCT;
    }

    public boolean getFlagCT() {
        return flagCT;
    }

    public void setFlagCU(boolean flagCU) {
        this.flagCU = flagCU;
    }

    public boolean getFlagCU() {
        return flagCU;
    }

    /**
     * flagCV is one of the flagCC to flagCZ run that initializeDefaults sets false. Its setter
     * name differs from setFlagCv only in letter case.
     */
    public void setFlagCV(boolean flagCV) {
        this.flagCV = flagCV;
    }

    public boolean getFlagCV() {
        return flagCV;
    }

    public void setFlagCW(boolean flagCW) {
        this.flagCW = flagCW;
    }

    public boolean getFlagCW() {
        return flagCW;
    }

    public void setFlagCX(boolean flagCX) {
        this.flagCX = flagCX;
    }

    public boolean getFlagCX() {
        return flagCX;
    }

    public void setFlagCY(boolean flagCY) {
        this.flagCY = flagCY;
    }

    public boolean getFlagCY() {
        return flagCY;
    }

    public void setFlagCZ(boolean flagCZ) {
        this.flagCZ = flagCZ;
    }

    public boolean getFlagCZ() {
        return flagCZ;
    }

    public void setFlagDa(boolean flagDa) {
        this.flagDa = flagDa;
    }

    public boolean getFlagDa() {
        return flagDa;
    }

    public void setFlagDb(boolean flagDb) {
        this.flagDb = flagDb;
    }

    public boolean getFlagDb() {
        return flagDb;
    }

    public void setFlagDc(boolean flagDc) {
        this.flagDc = flagDc;
    }

    public boolean getFlagDc() {
        return flagDc;
    }

    public void setFlagDd(boolean flagDd) {
        this.flagDd = flagDd;
    }

    public boolean getFlagDd() {
        return flagDd;
    }

    public void setFlagDe(boolean flagDe) {
        this.flagDe = flagDe;
    }

    public boolean getFlagDe() {
        return flagDe;
    }

    public void setFlagDf(boolean flagDf) {
        this.flagDf = flagDf;
    }

    public boolean getFlagDf() {
        return flagDf;
    }

    public void setFlagDg(boolean flagDg) {
        this.flagDg = flagDg;
    }

    public boolean getFlagDg() {
        return flagDg;
    }

    public void setFlagDh(boolean flagDh) {
        this.flagDh = flagDh;
    }

    public boolean getFlagDh() {
        return flagDh;
    }

    /**
     * flagDv to flagDz are lowercase-suffixed fields, separate from flagDV to flagDZ. For example,
     * flagDz starts true while flagDZ starts false.
     */
    public void setFlagDv(boolean flagDv) {
        this.flagDv = flagDv;
    }

    public boolean getFlagDv() {
        return flagDv;
    }

    public void setFlagDw(boolean flagDw) {
        this.flagDw = flagDw;
    }

    public boolean getFlagDw() {
        return flagDw;
    }

    public void setFlagDx(boolean flagDx) {
        this.flagDx = flagDx;
    }

    public boolean getFlagDx() {
        return flagDx;
    }

    public void setFlagDy(boolean flagDy) {
        this.flagDy = flagDy;
    }

    public boolean getFlagDy() {
        return flagDy;
    }

    public void setFlagDz(boolean flagDz) {
        this.flagDz = flagDz;
    }

    public boolean getFlagDz() {
        return flagDz;
    }

    public void setFlagDA(boolean flagDA) {
        this.flagDA = flagDA;
    }

    public boolean getFlagDA() {
        return flagDA;
    }

    public void setFlagDB(boolean flagDB) {
        this.flagDB = flagDB;
    }

    public boolean getFlagDB() {
        return flagDB;
    }

    public void setFlagDC(boolean flagDC) {
        this.flagDC = flagDC;
    }

    public boolean getFlagDC() {
        return flagDC;
    }

    public void setFlagDD(boolean flagDD) {
        this.flagDD = flagDD;
    }

    public boolean getFlagDD() {
        return flagDD;
    }

    public void setFlagDE(boolean flagDE) {
        this.flagDE = flagDE;
    }

    public boolean getFlagDE() {
        return flagDE;
    }

    public void setFlagDF(boolean flagDF) {
        this.flagDF = flagDF;
    }

    public boolean getFlagDF() {
        return flagDF;
    }

    public void setFlagDG(boolean flagDG) {
        this.flagDG = flagDG;
    }

    public boolean getFlagDG() {
        return flagDG;
    }

    public void setFlagDH(boolean flagDH) {
        this.flagDH = flagDH;
    }

    public boolean getFlagDH() {
        return flagDH;
    }

    public void setFlagDI(boolean flagDI) {
        this.flagDI = flagDI;
    }

    public boolean getFlagDI() {
        return flagDI;
    }

    public void setFlagDJ(boolean flagDJ) {
        this.flagDJ = flagDJ;
    }

    public boolean getFlagDJ() {
        return flagDJ;
    }

    public void setFlagDK(boolean flagDK) {
        this.flagDK = flagDK;
    }

    public boolean getFlagDK() {
        return flagDK;
    }

    public void setFlagDL(boolean flagDL) {
        this.flagDL = flagDL;
    }

    public boolean getFlagDL() {
        return flagDL;
    }

    public void setFlagDM(boolean flagDM) {
        this.flagDM = flagDM;
    }

    public boolean getFlagDM() {
        return flagDM;
    }

    public void setFlagDN(boolean flagDN) {
        this.flagDN = flagDN;
    }

    public boolean getFlagDN() {
        return flagDN;
    }

    public void setFlagDO(boolean flagDO) {
        this.flagDO = flagDO;
    }

    public boolean getFlagDO() {
        return flagDO;
    }

    public void setFlagDP(boolean flagDP) {
        this.flagDP = flagDP;
    }

    public boolean getFlagDP() {
        return flagDP;
    }

    public void setFlagDQ(boolean flagDQ) {
        this.flagDQ = flagDQ;
    }

    public boolean getFlagDQ() {
        return flagDQ;
    }

    public void setFlagDR(boolean flagDR) {
        this.flagDR = flagDR;
    }

    public boolean getFlagDR() {
        return flagDR;
    }

    public void setFlagDS(boolean flagDS) {
        this.flagDS = flagDS;
    }

    public boolean getFlagDS() {
        return flagDS;
    }

    public void setFlagDT(boolean flagDT) {
        this.flagDT = flagDT;
    }

    public boolean getFlagDT() {
        return flagDT;
    }

    public void setFlagDU(boolean flagDU) {
        this.flagDU = flagDU;
    }

    public boolean getFlagDU() {
        return flagDU;
    }

    /**
     * After initializeDefaults, flagDV is false while its neighbours flagDW and flagDX are true.
     */
    public void setFlagDV(boolean flagDV) {
        this.flagDV = flagDV;
    }

    public boolean getFlagDV() {
        return flagDV;
    }

    public void setFlagDW(boolean flagDW) {
        this.flagDW = flagDW;
    }

    public boolean getFlagDW() {
        return flagDW;
    }

    public void setFlagDX(boolean flagDX) {
        this.flagDX = flagDX;
    }

    public boolean getFlagDX() {
        return flagDX;
    }

    public void setFlagDY(boolean flagDY) {
        this.flagDY = flagDY;
    }

    public boolean getFlagDY() {
        return flagDY;
    }

    public void setFlagDZ(boolean flagDZ) {
        this.flagDZ = flagDZ;
    }

    public boolean getFlagDZ() {
        return flagDZ;
    }

    /**
     * flagEa starts false and flagEb starts true after initializeDefaults; each setter in this run
     * writes only its own field.
     */
    public void setFlagEa(boolean flagEa) {
        this.flagEa = flagEa;
    }

    public boolean getFlagEa() {
        return flagEa;
    }

    public void setFlagEb(boolean flagEb) {
        this.flagEb = flagEb;
    }

    public boolean getFlagEb() {
        return flagEb;
    }

    public void setFlagEc(boolean flagEc) {
        this.flagEc = flagEc;
    }

    public boolean getFlagEc() {
        return flagEc;
    }

    public void setFlagEd(boolean flagEd) {
        this.flagEd = flagEd;
    }

    public boolean getFlagEd() {
        return flagEd;
    }

    public void setFlagEe(boolean flagEe) {
        this.flagEe = flagEe;
    }

    public boolean getFlagEe() {
        return flagEe;
    }

    public void setFlagEf(boolean flagEf) {
        this.flagEf = flagEf;
    }

    public boolean getFlagEf() {
        return flagEf;
    }

    public void setFlagEg(boolean flagEg) {
        this.flagEg = flagEg;
    }

    public boolean getFlagEg() {
        return flagEg;
    }

    public void setFlagEh(boolean flagEh) {
        this.flagEh = flagEh;
    }

    public boolean getFlagEh() {
        return flagEh;
    }

    public void setFlagEi(boolean flagEi) {
        this.flagEi = flagEi;
    }

    public boolean getFlagEi() {
        return flagEi;
    }

    public void setFlagEj(boolean flagEj) {
        this.flagEj = flagEj;
    }

    public boolean getFlagEj() {
        return flagEj;
    }

    public void setFlagEk(boolean flagEk) {
        this.flagEk = flagEk;
    }

    public boolean getFlagEk() {
        return flagEk;
    }

    public void setFlagEl(boolean flagEl) {
        this.flagEl = flagEl;
    }

    public boolean getFlagEl() {
        return flagEl;
    }

    public void setFlagEm(boolean flagEm) {
        this.flagEm = flagEm;
    }

    public boolean getFlagEm() {
        return flagEm;
    }

    public void setFlagEn(boolean flagEn) {
        this.flagEn = flagEn;
    }

    public boolean getFlagEn() {
        return flagEn;
    }

    public void setFlagEo(boolean flagEo) {
        this.flagEo = flagEo;
    }

    public boolean getFlagEo() {
        return flagEo;
    }

    public void setFlagEp(boolean flagEp) {
        this.flagEp = flagEp;
    }

    public boolean getFlagEp() {
        return flagEp;
    }

    public void setFlagEq(boolean flagEq) {
        this.flagEq = flagEq;
    }

    public boolean getFlagEq() {
        return flagEq;
    }

    public void setFlagEr(boolean flagEr) {
        this.flagEr = flagEr;
    }

    public boolean getFlagEr() {
        return flagEr;
    }

    public void setFlagEs(boolean flagEs) {
        this.flagEs = flagEs;
    }

    public boolean getFlagEs() {
        return flagEs;
    }

    public void setFlagEt(boolean flagEt) {
        this.flagEt = flagEt;
    }

    public boolean getFlagEt() {
        return flagEt;
    }

    public void setFlagEu(boolean flagEu) {
        this.flagEu = flagEu;
    }

    public boolean getFlagEu() {
        return flagEu;
    }

    public void setFlagEv(boolean flagEv) {
        this.flagEv = flagEv;
    }

    public boolean getFlagEv() {
        return flagEv;
    }

    public void setFlagEw(boolean flagEw) {
        this.flagEw = flagEw;
    }

    public boolean getFlagEw() {
        return flagEw;
    }

    public void setFlagEx(boolean flagEx) {
        this.flagEx = flagEx;
    }

    public boolean getFlagEx() {
        return flagEx;
    }

    public void setFlagEy(boolean flagEy) {
        this.flagEy = flagEy;
    }

    public boolean getFlagEy() {
        return flagEy;
    }

    public void setFlagEz(boolean flagEz) {
        this.flagEz = flagEz;
    }

    public boolean getFlagEz() {
        return flagEz;
    }

    /**
     * flagEA and flagEB are set apart from each other in initializeDefaults, flagEB just after
     * flagDA and flagEA near the end of the E block, and both start false.
     */
    public void setFlagEA(boolean flagEA) {
        this.flagEA = flagEA;
    }

    public boolean getFlagEA() {
        return flagEA;
    }

    public void setFlagEB(boolean flagEB) {
        this.flagEB = flagEB;
    }

    public boolean getFlagEB() {
        return flagEB;
    }

    /**
     * flagFQ and flagFR start true. They are uppercase-suffixed and separate from flagFq and
     * flagFr, which start false.
     */
    public void setFlagFQ(boolean flagFQ) {
        this.flagFQ = flagFQ;
    }

    public boolean getFlagFQ() {
        return flagFQ;
    }

    public void setFlagFR(boolean flagFR) {
        this.flagFR = flagFR;
    }

    public boolean getFlagFR() {
        return flagFR;
    }

    /**
     * flagFi starts false and flagFj true; flagFl, in the same run, is assigned earlier in
     * initializeDefaults than its neighbours.
     */
    public void setFlagFi(boolean flagFi) {
        this.flagFi = flagFi;
    }

    public boolean getFlagFi() {
        return flagFi;
    }

    public void setFlagFj(boolean flagFj) {
        this.flagFj = flagFj;
    }

    public boolean getFlagFj() {
        return flagFj;
    }

    public void setFlagFk(boolean flagFk) {
        this.flagFk = flagFk;
    }

    public boolean getFlagFk() {
        return flagFk;
    }

    public void setFlagFl(boolean flagFl) {
        this.flagFl = flagFl;
    }

    public boolean getFlagFl() {
        return flagFl;
    }

    public void setFlagFm(boolean flagFm) {
        this.flagFm = flagFm;
    }

    public boolean getFlagFm() {
        return flagFm;
    }

    public void setFlagFn(boolean flagFn) {
        this.flagFn = flagFn;
    }

    public boolean getFlagFn() {
        return flagFn;
    }

    public void setFlagFo(boolean flagFo) {
        this.flagFo = flagFo;
    }

    public boolean getFlagFo() {
        return flagFo;
    }

    public void setFlagFp(boolean flagFp) {
        this.flagFp = flagFp;
    }

    public boolean getFlagFp() {
        return flagFp;
    }

    public void setFlagFq(boolean flagFq) {
        this.flagFq = flagFq;
    }

    public boolean getFlagFq() {
        return flagFq;
    }

    public void setFlagFr(boolean flagFr) {
        this.flagFr = flagFr;
    }

    public boolean getFlagFr() {
        return flagFr;
    }

    public void setFlagFv(boolean flagFv) {
        this.flagFv = flagFv;
    }

    public boolean getFlagFv() {
        return flagFv;
    }

    public void setFlagFw(boolean flagFw) {
        this.flagFw = flagFw;
    }

    public boolean getFlagFw() {
        return flagFw;
    }

    public void setFlagFx(boolean flagFx) {
        this.flagFx = flagFx;
    }

    public boolean getFlagFx() {
        return flagFx;
    }

    public void setFlagFy(boolean flagFy) {
        this.flagFy = flagFy;
    }

    public boolean getFlagFy() {
        return flagFy;
    }

    public void setFlagFz(boolean flagFz) {
        this.flagFz = flagFz;
    }

    public boolean getFlagFz() {
        return flagFz;
    }

    /**
     * flagFA starts false while flagFB and flagFC start true after initializeDefaults.
     */
    public void setFlagFA(boolean flagFA) {
        this.flagFA = flagFA;
    }

    public boolean getFlagFA() {
        return flagFA;
    }

    public void setFlagFB(boolean flagFB) {
        this.flagFB = flagFB;
    }

    public boolean getFlagFB() {
        return flagFB;
    }

    public void setFlagFC(boolean flagFC) {
        this.flagFC = flagFC;
    }

    public boolean getFlagFC() {
        return flagFC;
    }

    public void setFlagFD(boolean flagFD) {
        this.flagFD = flagFD;
    }

    public boolean getFlagFD() {
        return flagFD;
    }

    public void setFlagFE(boolean flagFE) {
        this.flagFE = flagFE;
    }

    public boolean getFlagFE() {
        return flagFE;
    }

    public void setFlagFF(boolean flagFF) {
        this.flagFF = flagFF;
    }

    public boolean getFlagFF() {
        return flagFF;
    }

    public void setFlagFG(boolean flagFG) {
        this.flagFG = flagFG;
    }

    public boolean getFlagFG() {
        return flagFG;
    }

    public void setFlagFH(boolean flagFH) {
        this.flagFH = flagFH;
    }

    public boolean getFlagFH() {
        return flagFH;
    }

    public void setFlagFI(boolean flagFI) {
        this.flagFI = flagFI;
    }

    public boolean getFlagFI() {
        return flagFI;
    }

    public void setFlagFJ(boolean flagFJ) {
        this.flagFJ = flagFJ;
    }

    public boolean getFlagFJ() {
        return flagFJ;
    }

    public void setFlagFK(boolean flagFK) {
        this.flagFK = flagFK;
    }

    public boolean getFlagFK() {
        return flagFK;
    }

    public void setFlagFL(boolean flagFL) {
        this.flagFL = flagFL;
    }

    public boolean getFlagFL() {
        return flagFL;
    }

    public void setFlagFM(boolean flagFM) {
        this.flagFM = flagFM;
    }

    public boolean getFlagFM() {
        return flagFM;
    }

    /**
     * Boolean setters accept null. A stored null is returned by the matching getter and fails only
     * when a caller unboxes it.
     */
    public void setToggleA(Boolean toggleA) {
        this.toggleA = toggleA;
    }

    public Boolean getToggleA() {
        return toggleA;
    }

    public void setToggleB(Boolean toggleB) {
        this.toggleB = toggleB;
    }

    public Boolean getToggleB() {
        return toggleB;
    }

    public void setToggleC(Boolean toggleC) {
        this.toggleC = toggleC;
    }

    public Boolean getToggleC() {
        return toggleC;
    }

    public void setToggleD(Boolean toggleD) {
        this.toggleD = toggleD;
    }

    public Boolean getToggleD() {
        return toggleD;
    }

    public void setToggleE(Boolean toggleE) {
        this.toggleE = toggleE;
    }

    public Boolean getToggleE() {
        return toggleE;
    }

    public void setToggleF(Boolean toggleF) {
        this.toggleF = toggleF;
    }

    public Boolean getToggleF() {
        return toggleF;
    }

    public void setToggleG(Boolean toggleG) {
        this.toggleG = toggleG;
    }

    public Boolean getToggleG() {
        return toggleG;
    }

    public void setToggleH(Boolean toggleH) {
        this.toggleH = toggleH;
    }

    public Boolean getToggleH() {
        return toggleH;
    }

    public void setToggleI(Boolean toggleI) {
        this.toggleI = toggleI;
    }

    public Boolean getToggleI() {
        return toggleI;
    }

    public void setToggleJ(Boolean toggleJ) {
        this.toggleJ = toggleJ;
    }

    public void setToggleK(Boolean toggleK) {
        this.toggleK = toggleK;
    }

    public Boolean getToggleK() {
        return toggleK;
    }

    public void setToggleL(Boolean toggleL) {
        this.toggleL = toggleL;
    }

    public Boolean getToggleL() {
        return toggleL;
    }

    public void setToggleM(Boolean toggleM) {
        this.toggleM = toggleM;
    }

    public Boolean getToggleM() {
        return toggleM;
    }

    public void setToggleN(Boolean toggleN) {
        this.toggleN = toggleN;
    }

    public Boolean getToggleN() {
        return toggleN;
    }

    public void setToggleO(Boolean toggleO) {
        this.toggleO = toggleO;
    }

    public Boolean getToggleO() {
        return toggleO;
    }

    public void setToggleP(Boolean toggleP) {
        this.toggleP = toggleP;
    }

    public void setToggleQ(Boolean toggleQ) {
        this.toggleQ = toggleQ;
    }

    public Boolean getToggleQ() {
        return toggleQ;
    }

    public void setToggleR(Boolean toggleR) {
        this.toggleR = toggleR;
    }

    public Boolean getToggleR() {
        return toggleR;
    }

    public void setToggleS(Boolean toggleS) {
        this.toggleS = toggleS;
    }

    public Boolean getToggleS() {
        return toggleS;
    }

    public void setToggleT(Boolean toggleT) {
        this.toggleT = toggleT;
    }

    public Boolean getToggleT() {
        return toggleT;
    }

    public void setToggleU(Boolean toggleU) {
        this.toggleU = toggleU;
    }

    public Boolean getToggleU() {
        return toggleU;
    }

    public void setToggleV(Boolean toggleV) {
        this.toggleV = toggleV;
    }

    public Boolean getToggleV() {
        return toggleV;
    }

    public void setToggleW(Boolean toggleW) {
        this.toggleW = toggleW;
    }

    public Boolean getToggleW() {
        return toggleW;
    }

    public void setToggleX(Boolean toggleX) {
        this.toggleX = toggleX;
    }

    public Boolean getToggleX() {
        return toggleX;
    }

    public void setToggleY(Boolean toggleY) {
        this.toggleY = toggleY;
    }

    public Boolean getToggleY() {
        return toggleY;
    }

    public void setToggleZ(Boolean toggleZ) {
        this.toggleZ = toggleZ;
    }

    public Boolean getToggleZ() {
        return toggleZ;
    }

    /**
     * toggleAa starts false, while toggleAf to toggleAj start true after initializeDefaults.
     */
    public void setToggleAa(Boolean toggleAa) {
        this.toggleAa = toggleAa;
    }

    public Boolean getToggleAa() {
        return toggleAa;
    }

    public void setToggleAb(Boolean toggleAb) {
        this.toggleAb = toggleAb;
    }

    public Boolean getToggleAb() {
        return toggleAb;
    }

    public void setToggleAc(Boolean toggleAc) {
        this.toggleAc = toggleAc;
    }

    public Boolean getToggleAc() {
        return toggleAc;
    }

    public void setToggleAd(Boolean toggleAd) {
        this.toggleAd = toggleAd;
    }

    public Boolean getToggleAd() {
        return toggleAd;
    }

    public void setToggleAe(Boolean toggleAe) {
        this.toggleAe = toggleAe;
    }

    public Boolean getToggleAe() {
        return toggleAe;
    }

    public void setToggleAf(Boolean toggleAf) {
        this.toggleAf = toggleAf;
    }

    public Boolean getToggleAf() {
        return toggleAf;
    }

    public void setToggleAg(Boolean toggleAg) {
        this.toggleAg = toggleAg;
    }

    public Boolean getToggleAg() {
        return toggleAg;
    }

    public void setToggleAh(Boolean toggleAh) {
        this.toggleAh = toggleAh;
    }

    public Boolean getToggleAh() {
        return toggleAh;
    }

    public void setToggleAi(Boolean toggleAi) {
        this.toggleAi = toggleAi;
    }

    public void setToggleAj(Boolean toggleAj) {
        this.toggleAj = toggleAj;
    }

    public Boolean getToggleAj() {
        return toggleAj;
    }

    public void setToggleAk(Boolean toggleAk) {
        this.toggleAk = toggleAk;
    }

    public Boolean getToggleAk() {
        return toggleAk;
    }

    public void setToggleAl(Boolean toggleAl) {
        this.toggleAl = toggleAl;
    }

    public Boolean getToggleAl() {
        return toggleAl;
    }

    public void setToggleAm(Boolean toggleAm) {
        this.toggleAm = toggleAm;
    }

    public Boolean getToggleAm() {
        return toggleAm;
    }

    public void setToggleAn(Boolean toggleAn) {
        this.toggleAn = toggleAn;
    }

    public Boolean getToggleAn() {
        return toggleAn;
    }

    public void setToggleAo(Boolean toggleAo) {
        this.toggleAo = toggleAo;
    }

    public Boolean getToggleAo() {
        return toggleAo;
    }

    public void setToggleAp(Boolean toggleAp) {
        this.toggleAp = toggleAp;
    }

    public void setToggleAq(Boolean toggleAq) {
        this.toggleAq = toggleAq;
    }

    public Boolean getToggleAq() {
        return toggleAq;
    }

    public void setToggleAr(Boolean toggleAr) {
        this.toggleAr = toggleAr;
    }

    public Boolean getToggleAr() {
        return toggleAr;
    }

    public void setToggleAs(Boolean toggleAs) {
        this.toggleAs = toggleAs;
    }

    public Boolean getToggleAs() {
        return toggleAs;
    }

    public void setToggleAt(Boolean toggleAt) {
        this.toggleAt = toggleAt;
    }

    public Boolean getToggleAt() {
        return toggleAt;
    }

    public void setToggleAu(Boolean toggleAu) {
        this.toggleAu = toggleAu;
    }

    public Boolean getToggleAu() {
        return toggleAu;
    }

    public void setToggleFN(Boolean toggleFN) {
        this.toggleFN = toggleFN;
    }

    /**
     * Always returns a non-null Boolean, because the value is boxed from a primitive field.
     */
    public Boolean getToggleFN() {
        return toggleFN;
    }

    public void setToggleFO(Boolean toggleFO) {
        this.toggleFO = toggleFO;
    }

    public Boolean getToggleFO() {
        return toggleFO;
    }

    public void setToggleFP(Boolean toggleFP) {
        this.toggleFP = toggleFP;
    }

    public Boolean getToggleFP() {
        return toggleFP;
    }

    /**
     * This setter is the only place in the class that gives toggleFS a value.
     */
    public void setToggleFS(Boolean toggleFS) {
        this.toggleFS = toggleFS;
    }

    public Boolean getToggleFS() {
        return toggleFS;
    }

    /**
     * Also called by the task that scheduleTextChange queues on actionTimer, which runs six
     * seconds after scheduling.
     */
    public void setLabelFT(String labelFT) {
        this.labelFT = labelFT;
    }

    /**
     * Until the task from scheduleTextChange runs, this still returns the earlier text, which is
     * "kanal" right after initialization.
     */
    public String getLabelFT() {
        return labelFT;
    }

    public void setLabelFU(String labelFU) {
        this.labelFU = labelFU;
    }

    public String getLabelFU() {
        return labelFU;
    }

    /**
     * toggleFV is false from its field initializer and from initializeDefaults, so it changes only
     * through this setter.
     */
    public void setToggleFV(Boolean toggleFV) {
        this.toggleFV = toggleFV;
    }

    public Boolean getToggleFV() {
        return toggleFV;
    }

    /**
     * The toggleLow setters write fields separate from the plain toggle fields of the same letter,
     * for example toggleLowN rather than toggleN.
     */
    public void setToggleLowN(Boolean toggleLowN) {
        this.toggleLowN = toggleLowN;
    }

    public Boolean getToggleLowN() {
        return toggleLowN;
    }

    public void setToggleLowO(Boolean toggleLowO) {
        this.toggleLowO = toggleLowO;
    }

    public Boolean getToggleLowO() {
        return toggleLowO;
    }

    public void setToggleLowP(Boolean toggleLowP) {
        this.toggleLowP = toggleLowP;
    }

    public Boolean getToggleLowP() {
        return toggleLowP;
    }

    public void setToggleLowQ(Boolean toggleLowQ) {
        this.toggleLowQ = toggleLowQ;
    }

    public Boolean getToggleLowQ() {
        return toggleLowQ;
    }

    public void setToggleLowR(Boolean toggleLowR) {
        this.toggleLowR = toggleLowR;
    }

    public void setToggleLowS(Boolean toggleLowS) {
        this.toggleLowS = toggleLowS;
    }

    public Boolean getToggleLowS() {
        return toggleLowS;
    }

    public void setToggleLowT(Boolean toggleLowT) {
        this.toggleLowT = toggleLowT;
    }

    public Boolean getToggleLowT() {
        return toggleLowT;
    }

    public void setToggleLowU(Boolean toggleLowU) {
        this.toggleLowU = toggleLowU;
    }

    public Boolean getToggleLowU() {
        return toggleLowU;
    }

    public void setToggleLowV(Boolean toggleLowV) {
        this.toggleLowV = toggleLowV;
    }

    public Boolean getToggleLowV() {
        return toggleLowV;
    }

    public void setToggleLowW(Boolean toggleLowW) {
        this.toggleLowW = toggleLowW;
    }

    public Boolean getToggleLowW() {
        return toggleLowW;
    }

    public void setToggleLowX(Boolean toggleLowX) {
        this.toggleLowX = toggleLowX;
    }

    public Boolean getToggleLowX() {
        return toggleLowX;
    }

    public void setToggleLowY(Boolean toggleLowY) {
        this.toggleLowY = toggleLowY;
    }

    public Boolean getToggleLowY() {
        return toggleLowY;
    }

    public void setToggleLowZ(Boolean toggleLowZ) {
        this.toggleLowZ = toggleLowZ;
    }

    public Boolean getToggleLowZ() {
        return toggleLowZ;
    }


    /**
     * Reads the entry under the key "lvl" through b, the same key that setLevel passes to a. The
     * int-returning b overload is used here and in getDead and getVisit.
     */
    public int getLevel() {
        return game.getPreferences().b("lvl");
    }

    /**
     * Passes the key and value to a(String, int) and then calls a() with no arguments; the other
     * preference setters repeat this two-step order. Nothing is kept in a field, so
     * initializeDefaults never resets it.
     */
    public void setLevel(int level) {
        game.getPreferences().a("lvl", level);
        game.getPreferences().a();
    }

    // After ratioAU seconds the failure screen is shown.
    public void startNeUspelScene() {
        // ratioAU is read once here and passed to scheduleTask by value, so changing it later does
        // not move a task that is already queued.
        float temp;
        temp = getRatioAU();
        final float tempf = temp;
        // Each call builds a new Timer.Task. Unlike scheduleTextChange, this method calls neither
        // b() nor d() on the timer before scheduling.
        neUspelTimer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // A new Texture is loaded from the internal path each time the task runs. The only
                // reference goes to the new PodvalScreen; this class keeps none, so it cannot
                // dispose that texture.
                game.setActiveScreen(new PodvalScreen(game,
                        new Texture("Dead/dead.jpg"),
                        "NeUspel"));
            }
        }, tempf);
        // The task is queued first and c() is called afterwards; startTimeDeadScene and
        // scheduleTextChange use the same order.
        neUspelTimer.c();
    }

    /**
     * Calls b() on neUspelTimer only; tasks on timeDeadTimer and actionTimer are left as they are.
     */
    public void stopNeUspelScene() {
        neUspelTimer.b();
    }

    // After ratioAT seconds the time-out death screen is shown.
    public void startTimeDeadScene() {
        // With the constructor's value of 200, a call made at game time t queues the screen change
        // for t + 200 seconds; the delay is read once here.
        float temp;
        temp = getRatioAT();
        final float tempf = temp;
        timeDeadTimer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // The image path is the same as in startNeUspelScene; only the tag string passed
                // to PodvalScreen differs, "TimeDead" here against "NeUspel" there.
                game.setActiveScreen(new PodvalScreen(game,
                        new Texture("Dead/dead.jpg"),
                        "TimeDead"));
            }
        }, tempf);
        timeDeadTimer.c();
    }

    /**
     * Stored under "dead" through the same two-step call as setLevel; getDead reads it back with
     * b("dead").
     */
    public void setDead(int dead) {
        game.getPreferences().a("dead", dead);
        game.getPreferences().a();
    }

    public int getDead() {
        return game.getPreferences().b("dead");
    }

    /**
     * Boolean values go to a(String, Boolean). Java picks the overload from the argument type, so
     * the Boolean passed here and the int passed in setLevel reach different methods.
     */
    public void setPrivas(Boolean privas) {
        game.getPreferences().a("privas", privas);
        game.getPreferences().a();
    }

    /**
     * Boolean values are read back with the one-argument a(String), while int values use
     * b(String); the key must match the setter's key exactly, here "privas".
     */
    public Boolean getPrivas() {
        return game.getPreferences().a("privas");
    }

    /**
     * setAlter, setDegt, setSahar and setVoice each pair with the getter of the same name through
     * a single string key. Renaming a key on only one side makes the getter read a different
     * entry.
     */
    public void setAlter(Boolean alter) {
        game.getPreferences().a("alter", alter);
        game.getPreferences().a();
    }

    public Boolean getAlter() {
        return game.getPreferences().a("alter");
    }

    public void setDegt(Boolean degt) {
        game.getPreferences().a("degt", degt);
        game.getPreferences().a();
    }

    public Boolean getDegt() {
        return game.getPreferences().a("degt");
    }

    public void setSahar(Boolean sahar) {
        game.getPreferences().a("sahar", sahar);
        game.getPreferences().a();
    }

    public Boolean getSahar() {
        return game.getPreferences().a("sahar");
    }

    /**
     * Like setLevel and setDead, this writes an int, so getVisit reads it back with b rather than
     * a.
     */
    public void setVisit(int visit) {
        game.getPreferences().a("visit", visit);
        game.getPreferences().a();
    }

    public int getVisit() {
        return game.getPreferences().b("visit");
    }

    public void setVoice(Boolean voice) {
        game.getPreferences().a("voice", voice);
        game.getPreferences().a();
    }

    public Boolean getVoice() {
        return game.getPreferences().a("voice");
    }

    // Replaces any pending change and sets labelFT to the given text after 6 seconds.
    public void scheduleTextChange(String text) {
        // textF is captured by the anonymous Task, so run() writes the text given to this call,
        // not whatever labelFT holds when the task runs.
        final String textF = text;
        // The new task is added between the b() and d() calls and the later c() call. Changing
        // that order changes which of these calls can see the new task.
        actionTimer.b();
        actionTimer.d();
        // The delay is the literal 6 seconds, independent of ratioAT and ratioAU. For example, a
        // call with "exit" leaves labelFT reading "exit" six seconds after the task is queued,
        // once the task runs.
        actionTimer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                // The setter is used rather than a direct field write, so this change goes through
                // the same path as every other caller.
                setLabelFT(textF);
            }
        }, 6);
        actionTimer.c();
    }

    /**
     * Public, so it can be called again after construction to redraw a session. It resets fields
     * only and leaves the timers and their pending tasks, ratioAT, ratioAU and the preference
     * values as they are. Math.random() returns a value in [0, 1), so (int)(Math.random() * n)
     * yields 0 to n - 1.
     */
    public void initializeDefaults() {
        // toggleStairs starts true on each initialization, together with toggleLowU, toggleLowV
        // and toggleLowW.
        setToggleStairs(true);
        setToggleFV(false);
        setToggleLowQ(false);
        setToggleLowU(true);
        setToggleF(false);
        setToggleLowV(true);
        setToggleLowW(true);
        setToggleG(false);
        setToggleH(false);
        // countAv is set to 1 here as well as in the constructor; this assignment is the one that
        // stands after construction.
        setCountAv(1);
        // flagCv to flagCz and flagCA are set in this early block, separately from flagCa to
        // flagCu and flagCC to flagCZ below; of these six, only flagCv and flagCy start true.
        setFlagCv(true);
        setFlagCw(false);
        setFlagCx(false);
        setFlagCy(true);
        setFlagCz(false);
        setFlagCA(false);
        setToggleLowX(false);
        setToggleLowY(false);
        setToggleLowZ(false);
        // toggleA, toggleB and toggleC start true, while toggleD, toggleE and toggleI start false.
        setToggleA(true);
        setToggleB(true);
        setToggleC(true);
        setToggleG(false);
        setToggleD(false);
        setToggleLowO(false);
        setToggleE(false);
        setToggleLowN(false);
        setToggleI(false);
        setToggleLowP(false);
        // Each of these four digits is drawn independently. A draw of 0.47 gives 4.7, which the
        // cast truncates to 4, and the range is 0 to 9 because Math.random() never returns 1.
        setCountAw((int) (Math.random() * 10));
        setCountAx((int) (Math.random() * 10));
        setCountAy((int) (Math.random() * 10));
        setCountAz((int) (Math.random() * 10));
        // countAC, countAD, countAE and countAG to countAN get the same fixed digits on every
        // call; countAF, set a few steps later, is the random one among them.
        setCountAG(8);
        setCountAH(2);
        setCountAI(4);
        setCountAJ(0);
        setCountAK(9);
        setCountAL(5);
        setCountAM(6);
        setCountAN(3);
        setCountAC(7);
        setCountAD(4);
        setCountAE(1);
        setCountAF((int) (Math.random() * 10));
        setToggleJ(false);
        setCountAA(1);
        setToggleLowT(false);
        // Here the 1 is added before the cast. A draw of 0.999 gives 0.999 * 5 + 1 = 5.995, which
        // becomes 5, and a draw of 0.0 gives 1, so countAB lies in 1 to 5.
        setCountAB((int) (Math.random() * 5 + 1));
        setToggleLowR(true);
        setToggleLowS(true);
        setToggleL(true);
        setToggleM(false);
        setToggleN(false);
        setToggleQ(true);
        setToggleO(true);
        setToggleP(false);
        setToggleR(false);
        setToggleLowP(false);
        setToggleS(true);
        setToggleT(true);
        setToggleU(false);
        setToggleV(false);
        setToggleW(false);
        setToggleX(true);
        setToggleK(true);
        // countAP is reset to 0 here; countAO, next to it in the declarations, is not assigned
        // anywhere in this method.
        setCountAP(0);
        // These literals have the same text as the initial kanalLabel and kanalizLabel, but they
        // are not the constants. Because this runs after the constructor's copies, labelFT ends as
        // "kanal" even if kanalLabel was reassigned beforehand.
        setLabelFT("kanal");
        setLabelFU("kanaliz");
        setToggleY(false);
        setToggleZ(true);
        setToggleAa(false);
        setCountBp(0);
        // One of five fixed digit layouts is picked at random.
        setCountCB((int) (Math.random() * 5));
        // countCB comes from (int)(Math.random() * 5), so it is 0 to 4 and one of the five cases
        // always matches; the switch has no default branch.
        switch (getCountCB()) {
            case 0:
                // Each case gives the ten fields countAV to countAZ and countBa to countBe a
                // permutation of the digits 0 to 9, so no digit repeats within a layout. A new
                // case would need all ten assignments, or values from an earlier initialization
                // would be left behind.
                setCountAV(3);
                setCountAW(0);
                setCountAX(7);
                setCountAY(5);
                setCountAZ(6);
                setCountBa(4);
                setCountBb(9);
                setCountBc(2);
                setCountBd(8);
                setCountBe(1);
                break;

            case 1:
                setCountAV(4);
                setCountAW(7);
                setCountAX(0);
                setCountAY(6);
                setCountAZ(1);
                setCountBa(5);
                setCountBb(8);
                setCountBc(2);
                setCountBd(3);
                setCountBe(9);
                break;

            case 2:
                setCountAV(9);
                setCountAW(5);
                setCountAX(7);
                setCountAY(4);
                setCountAZ(3);
                setCountBa(2);
                setCountBb(6);
                setCountBc(0);
                setCountBd(1);
                setCountBe(8);
                break;

            case 3:
                setCountAV(1);
                setCountAW(5);
                setCountAX(9);
                setCountAY(0);
                setCountAZ(6);
                setCountBa(3);
                setCountBb(4);
                setCountBc(7);
                setCountBd(8);
                setCountBe(2);
                break;

            case 4:
                setCountAV(6);
                setCountAW(2);
                setCountAX(5);
                setCountAY(4);
                setCountAZ(9);
                setCountBa(8);
                setCountBb(7);
                setCountBc(0);
                setCountBd(3);
                setCountBe(1);
                break;

        }
        // countBf to countBp are zeroed after the switch. The switch does not write them, so their
        // reset does not depend on the chosen layout.
        setCountBf(0);
        setCountBg(0);
        setCountBh(0);
        setCountBi(0);
        setCountBj(0);
        setCountBk(0);
        setCountBl(0);
        setCountBm(0);
        setCountBn(0);
        setCountBo(0);
        setCountBp(0);
        // toggleAb to toggleAe start false and toggleAf to toggleAj start true; toggleAp is set
        // after toggleAq, which makes no difference because each writes its own field.
        setToggleAb(false);
        setToggleAc(false);
        setToggleAd(false);
        setToggleAe(false);
        setToggleAf(true);
        setToggleAg(true);
        setToggleAh(true);
        setToggleAi(true);
        setToggleAj(true);
        setToggleAk(false);
        // countAQ starts at 1, while countAR and countAS start at 0.
        setCountAQ(1);
        setCountAR(0);
        setToggleAl(false);
        setToggleAm(true);
        setToggleAn(true);
        setToggleAo(false);
        setToggleAq(false);
        setToggleAp(true);
        setToggleAr(false);
        setToggleAs(false);
        setToggleAt(false);
        setToggleAu(false);
        setCountAS(0);
        // One of five fixed flag layouts is picked at random.
        setCountBq((int) (Math.random() * 5));
        // countBq is drawn the same way as countCB but independently of it, so any of the 5 × 5 =
        // 25 pairs of digit layout and flag layout can occur.
        switch (getCountBq()) {
            case 0:
                // Each case writes all sixteen flags from flagBr to flagBG. Case 0, for example,
                // sets nine of them true: flagBu to flagBz, flagBB, flagBC and flagBE.
                setFlagBr(false);
                setFlagBs(false);
                setFlagBt(false);
                setFlagBu(true);
                setFlagBv(true);
                setFlagBw(true);
                setFlagBx(true);
                setFlagBy(true);
                setFlagBz(true);
                // flagBA receives false in each of the five cases.
                setFlagBA(false);
                setFlagBB(true);
                setFlagBC(true);
                setFlagBD(false);
                setFlagBE(true);
                setFlagBF(false);
                setFlagBG(false);
                break;

            case 1:
                // Case 1 sets six flags true: flagBr, flagBt, flagBw, flagBz, flagBC and flagBF.
                setFlagBr(true);
                setFlagBs(false);
                setFlagBt(true);
                setFlagBu(false);
                setFlagBv(false);
                setFlagBw(true);
                setFlagBx(false);
                setFlagBy(false);
                setFlagBz(true);
                setFlagBA(false);
                setFlagBB(false);
                setFlagBC(true);
                setFlagBD(false);
                setFlagBE(false);
                setFlagBF(true);
                setFlagBG(false);
                break;

            case 2:
                setFlagBr(false);
                setFlagBs(true);
                setFlagBt(false);
                setFlagBu(true);
                setFlagBv(true);
                setFlagBw(true);
                setFlagBx(false);
                setFlagBy(true);
                setFlagBz(false);
                setFlagBA(false);
                setFlagBB(true);
                setFlagBC(false);
                setFlagBD(false);
                setFlagBE(true);
                setFlagBF(true);
                setFlagBG(false);
                break;

            case 3:
                setFlagBr(false);
                setFlagBs(false);
                setFlagBt(false);
                setFlagBu(false);
                setFlagBv(false);
                setFlagBw(true);
                setFlagBx(true);
                setFlagBy(false);
                setFlagBz(true);
                setFlagBA(false);
                setFlagBB(false);
                setFlagBC(true);
                setFlagBD(false);
                setFlagBE(false);
                setFlagBF(false);
                setFlagBG(true);
                break;

            case 4:
                setFlagBr(false);
                setFlagBs(true);
                setFlagBt(false);
                setFlagBu(false);
                setFlagBv(false);
                setFlagBw(false);
                setFlagBx(false);
                setFlagBy(true);
                setFlagBz(true);
                setFlagBA(false);
                setFlagBB(true);
                setFlagBC(true);
                setFlagBD(true);
                setFlagBE(false);
                setFlagBF(false);
                setFlagBG(true);
                break;

        }
        // From here, flagBH to flagBZ and flagCa to flagCk are set false whatever layout was
        // chosen.
        setFlagBH(false);
        setFlagBI(false);
        setFlagBJ(false);
        setFlagBK(false);
        setFlagBL(false);
        setFlagBM(false);
        setFlagBN(false);
        setFlagBO(false);
        setFlagBP(false);
        setFlagBQ(false);
        setFlagBR(false);
        setFlagBS(false);
        setFlagBT(false);
        setFlagBU(false);
        setFlagBV(false);
        setFlagBW(false);
        setFlagBX(false);
        setFlagBY(false);
        setFlagBZ(false);
        setFlagCa(false);
        setFlagCb(false);
        setFlagCc(false);
        setFlagCd(false);
        setFlagCe(false);
        setFlagCf(false);
        setFlagCg(false);
        setFlagCh(false);
        setFlagCi(false);
        setFlagCj(false);
        setFlagCk(false);
        // In this run, flagCl, flagCp, flagCq, flagCs and flagCu are the ones set true. flagCo is
        // set before flagCn, which does not affect the result because they are separate fields.
        setFlagCl(true);
        setFlagCm(false);
        setFlagCo(false);
        setFlagCn(false);
        setFlagCp(true);
        setFlagCq(true);
        setFlagCr(false);
        setFlagCs(true);
        setFlagCt(false);
        setFlagCu(true);
        // flagCC to flagCZ and flagDa to flagDh are all set false. flagCV here is not flagCv,
        // which keeps the true it received earlier.
        setFlagCC(false);
        setFlagCD(false);
        setFlagCE(false);
        setFlagCF(false);
        setFlagCG(false);
        setFlagCH(false);
        setFlagCI(false);
        setFlagCJ(false);
        setFlagCK(false);
        setFlagCL(false);
        setFlagCM(false);
        setFlagCN(false);
        setFlagCO(false);
        setFlagCP(false);
        setFlagCQ(false);
        setFlagCR(false);
        setFlagCS(false);
        setFlagCT(false);
        setFlagCU(false);
        setFlagCV(false);
        setFlagCW(false);
        setFlagCX(false);
        setFlagCY(false);
        setFlagCZ(false);
        setFlagDa(false);
        setFlagDb(false);
        setFlagDc(false);
        setFlagDd(false);
        setFlagDe(false);
        setFlagDf(false);
        setFlagDg(false);
        setFlagDh(false);
        // countDi to countDp are reset to 0 and countDq to 1, so only countDr to countDu below
        // vary between sessions.
        setCountDi(0);
        setCountDj(0);
        setCountDk(0);
        setCountDl(0);
        setCountDm(0);
        setCountDn(0);
        setCountDo2(0);
        setCountDp(0);
        setCountDq(1);
        // Each of these four is an independent draw from 0 to 9; for example, a draw of 0.31 gives
        // 3.1, which becomes 3.
        setCountDr((int) (Math.random() * 10));
        setCountDs((int) (Math.random() * 10));
        setCountDt((int) (Math.random() * 10));
        setCountDu((int) (Math.random() * 10));
        setFlagDv(false);
        setFlagDw(false);
        setFlagDx(false);
        setFlagDy(false);
        // flagDz starts true. flagDB is set before flagDA, and flagEB sits among the D flags; each
        // setter writes only its own field, so this order does not change the result.
        setFlagDz(true);
        setFlagDB(false);
        setFlagDA(false);
        setFlagEB(false);
        setFlagDC(false);
        setFlagDD(false);
        // In the uppercase D run, flagDE, flagDF, flagDI, flagDM, flagDP, flagDQ, flagDR, flagDW
        // and flagDX start true and the rest start false.
        setFlagDE(true);
        setFlagDF(true);
        setFlagDG(false);
        setFlagDH(false);
        setFlagDI(true);
        setFlagDJ(false);
        setFlagDK(false);
        setFlagDL(false);
        setFlagDM(true);
        setFlagDN(false);
        setFlagDO(false);
        setFlagDP(true);
        setFlagDQ(true);
        setFlagDR(true);
        setFlagDS(false);
        setFlagDT(false);
        setFlagDU(false);
        setFlagDV(false);
        setFlagDW(true);
        setFlagDX(true);
        setFlagDY(false);
        setFlagDZ(false);
        setFlagEa(false);
        // In the E run, flagEb, flagEd, flagEi, flagEj, flagEl, flagEq to flagEu and flagEz start
        // true.
        setFlagEb(true);
        setFlagEc(false);
        setFlagEd(true);
        setFlagEe(false);
        setFlagEf(false);
        setFlagEg(false);
        setFlagEh(false);
        setFlagEi(true);
        setFlagEj(true);
        setFlagEk(false);
        setFlagEl(true);
        setFlagEm(false);
        setFlagEn(false);
        setFlagEo(false);
        setFlagEp(false);
        setFlagEq(true);
        setFlagEr(true);
        setFlagEs(true);
        setFlagEt(true);
        setFlagEu(true);
        setFlagEv(false);
        setFlagEw(false);
        setFlagEx(false);
        setFlagEy(false);
        setFlagEz(true);
        setFlagEA(false);
        // Here the cast applies before 1 is added. A draw of 0.6 gives (int) 2.4 = 2, plus 1 = 3,
        // and with the multiplier 4 the range is 1 to 4.
        setCountEC((int) (Math.random() * 4) + 1);
        setCountED((int) (Math.random() * 4) + 1);
        setCountEE((int) (Math.random() * 4) + 1);
        setCountEF((int) (Math.random() * 4) + 1);
        setCountEG((int) (Math.random() * 4) + 1);
        setCountEH((int) (Math.random() * 4) + 1);
        // countEI uses the multiplier 2, so it is 1 or 2; countEK, countEN, countEO, countEW and
        // countEX use the same narrower range.
        setCountEI((int) (Math.random() * 2) + 1);
        setCountEJ((int) (Math.random() * 4) + 1);
        setCountEK((int) (Math.random() * 2) + 1);
        setCountEL((int) (Math.random() * 4) + 1);
        setCountEM((int) (Math.random() * 4) + 1);
        setCountEN((int) (Math.random() * 2) + 1);
        setCountEO((int) (Math.random() * 2) + 1);
        setCountEP((int) (Math.random() * 4) + 1);
        setCountEQ((int) (Math.random() * 4) + 1);
        setCountER((int) (Math.random() * 4) + 1);
        setCountES((int) (Math.random() * 4) + 1);
        setCountET((int) (Math.random() * 4) + 1);
        setCountEU((int) (Math.random() * 4) + 1);
        setCountEV((int) (Math.random() * 4) + 1);
        setCountEW((int) (Math.random() * 2) + 1);
        setCountEX((int) (Math.random() * 2) + 1);
        setCountEY((int) (Math.random() * 4) + 1);
        setCountEZ((int) (Math.random() * 4) + 1);
        // flagFl is set false here, ahead of the random countFa to countFh, while the rest of the
        // flagFi to flagFr run is set just after them.
        setFlagFl(false);
        // Eight independent digits from 0 to 9 are drawn here, one per field, in a fresh draw on
        // every initialization.
        setCountFa((int) (Math.random() * 10));
        setCountFb((int) (Math.random() * 10));
        setCountFc((int) (Math.random() * 10));
        setCountFd((int) (Math.random() * 10));
        setCountFe((int) (Math.random() * 10));
        setCountFf((int) (Math.random() * 10));
        setCountFg((int) (Math.random() * 10));
        setCountFh((int) (Math.random() * 10));
        // flagFj, flagFn and flagFo start true; flagFi, flagFk, flagFm and flagFp to flagFr start
        // false.
        setFlagFi(false);
        setFlagFj(true);
        setFlagFk(false);
        setFlagFm(false);
        setFlagFn(true);
        setFlagFo(true);
        setFlagFp(false);
        setFlagFq(false);
        setFlagFr(false);
        // countFs, countFt and countFu get the fixed values 30, 10 and 20 on every call.
        setCountFs(30);
        setCountFt(10);
        setCountFu(20);
        setFlagFv(false);
        setFlagFw(true);
        // flagFQ and flagFR are set true next to flagFv to flagFz, which use lowercase suffixes
        // and are separate fields.
        setFlagFQ(true);
        setFlagFR(true);
        setFlagFx(false);
        setFlagFy(false);
        // flagFz, flagFB, flagFC, flagFG, flagFH and flagFI start true, and the other flags in
        // this closing run start false.
        setFlagFz(true);
        setFlagFA(false);
        setFlagFB(true);
        setFlagFC(true);
        setFlagFD(false);
        setFlagFE(false);
        setFlagFF(false);
        setFlagFG(true);
        setFlagFH(true);
        setFlagFI(true);
        // flagFM is assigned before flagFJ to flagFL. The order does not matter here because each
        // setter writes only its own field.
        setFlagFM(false);
        setFlagFJ(false);
        setFlagFK(false);
        setFlagFL(false);
        // Autoboxing turns the literal false into a Boolean for these setters, which unbox it
        // again into the primitive fields. These are the method's last assignments, so nothing
        // later in it changes them.
        setToggleFN(false);
        setToggleFO(false);
        setToggleFP(false);
    }
}
