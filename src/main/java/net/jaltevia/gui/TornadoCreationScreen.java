/*
 * Draws and drives a client-side, six-page panel for editing custom tornado settings, which slides
 * in from the left edge near the bottom and slides back out. method_25393 runs the animation each
 * tick, builds the open page's buttons once the panel has arrived, and clears and rebuilds them
 * when the page or ClientGlobal.customTornadoSwitchType changes; method_25394 draws the panel, the
 * page text from renderPage and then the widgets. Buttons keep no settings of their own: each
 * reads the current values from ClientCustomTornadoConfig, changes one, and sends the whole group
 * through WCNetworkClient, while the text re-reads the getters every frame.
 * WeatherClassicClient.defaultDebugPage carries the open page between openings and is set back to
 * -1 on the way to the menu.
 */
package net.jaltevia.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_333;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;
import net.jaltevia.WeatherClassicClient;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.networking.client.WCNetworkClient;

import org.joml.Vector3f;

@Environment(EnvType.CLIENT)
public class TornadoCreationScreen extends class_437 {

    /**
     * Panel texture; method_25394 draws its top-left 236 by 219 region out of a 256 by 256 image.
     */
    public static final class_2960 MENU_TEXTURE = class_2960.method_60655("jaltevia", "textures/gui/tornado_creation_menu.png");
    /**
     * Panel size and the panel's animated top-left corner. xAnimate moves between -98 and -50, so
     * part of the panel always lies left of x 0. yAnimate moves between field_22790 - 30 near the
     * bottom and startY + 10 once centred.
     */
    private int ySize, xSize, xAnimate, yAnimate;
    /**
     * doneAnimating turns true when the slide-in ends, and all text and widgets wait for it. While
     * closing is set, the slide-out runs and the widgets stay cleared.
     */
    private boolean doneAnimating,closing;

    /**
     * Open page, 0 to 5: behavior, shape, particles, extras, spawning, tornado switch, in the
     * order renderPage and initPageWidgets use.
     */
    private byte page;
    /**
     * Page for which the widgets were last built. method_25426 sets it to -2, which matches no
     * page, so the change check always fires after the first build.
     */
    private byte prevPage;
    /**
     * Set by the change check at the end of method_25393 so that the next tick rebuilds the
     * widgets it has just cleared.
     */
    private boolean refreshChildren = false;
    /**
     * Switch type cached when the widgets were built: 0 for the first tornado, 1 for the second, 2
     * for auto, going by the labels in renderPage. Each tick compares it with ClientGlobal to spot
     * a change.
     */
    private byte tornadoSwitchingRef;

    public TornadoCreationScreen(){ super(class_333.field_18967); }

    /**
     * Resets size, start position and page each time it runs. A saved page (defaultDebugPage >= 0)
     * starts the panel at its final spot, x -50 and y centred + 10, so method_25393 skips the
     * slide and builds widgets on the first tick. Otherwise the panel starts low at x -98, y
     * field_22790 - 30 and slides in.
     */
    @Override
    protected void method_25426(){
        this.xSize = 236;
        this.ySize = 219;

        if(WeatherClassicClient.defaultDebugPage >= 0) {
            this.xAnimate = -50;
            this.yAnimate = (this.field_22790 - this.ySize) / 2 + 10;
            this.doneAnimating = false;
        }else{
            this.xAnimate = -98;
            this.yAnimate = this.field_22790 - 30;
            this.doneAnimating = false;
        }

        this.closing = false;
        // The saved page goes through method_15340 with bounds 0 and 5; a saved 3, for example,
        // reopens the extras page.
        this.page = (byte)class_3532.method_15340(WeatherClassicClient.defaultDebugPage,0,5);
        this.prevPage = -2;

        // Auto mode (2) forces page 5, the only page that can change the switch type, and
        // method_25393 builds no Prev or Next buttons in that mode.
        this.tornadoSwitchingRef = ClientGlobal.customTornadoSwitchType;
        if(tornadoSwitchingRef == 2)
            this.page = 5;
    }

    /**
     * Calls method_37067, the same call method_25393 makes before each rebuild, so the screen
     * starts with no widgets until the slide-in ends.
     */
    @Override
    public void method_49589(){
        this.method_37067();
    }

    @Override
    public boolean method_25422(){ return true; }

    /**
     * Draws the panel at its animated position every frame. Only after the slide-in has ended, and
     * while no close is under way, does it add the title, the hint markers, the page text and then
     * the widgets through super. The early method_25419 call when field_22787.field_1687 is null
     * mirrors the first check in method_25393.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta){
        if(field_22787.field_1687 == null) {
            method_25419();
            return;
        }

        // Side length of the texture sheet, passed as both its width and its height; the panel is
        // cut from u,v 0,0.
        int imageSize = 256;
        int y = yAnimate;
        context.method_25290(class_1921::method_62277,MENU_TEXTURE,xAnimate,y,0.0F,0.0F,xSize,ySize,imageSize,imageSize);

        // During both slides only the bare panel is drawn, so no text appears at a half-moved
        // position.
        if(!doneAnimating || closing)
            return;

        context.method_25300(field_22793,"Custom Tornado Settings",72,y-10,16777215);

        // Bobbing arrow that points at the top-right info button until any main info button has
        // been clicked. offset = sin(ms * 0.005) * 2 swings between -2 and 2 over about 1257 ms,
        // and the arrow takes §b only above 1.2. At offset 1.5 it is drawn at x 121 in §b.
        if(!WeatherClassicClient.customTornadoInfoClicked) {
            long currentTimeMillis = System.currentTimeMillis();
            double speed = 0.005;
            double offset = Math.sin(currentTimeMillis * speed) * 2;
            context.method_25300(field_22793, ((offset>1.2)?"§b":"§3")+"->", (int)(120+offset), y + 9, 16777215);
        }

        // Title colour for the selected tornado: §d for auto (2), §e for the second (1), §4
        // otherwise. method_25393 builds the same mapping for the left info button, so change both
        // together.
        String COLOR = (tornadoSwitchingRef == 2)?"§d":(tornadoSwitchingRef == 1)?"§e":"§4";
        // A caret at x 9 bobs below the left info button only when the second tornado or auto is
        // selected. y + 22 + offset runs from y + 20 to y + 24.
        if(tornadoSwitchingRef != 0){
            long currentTimeMillis = System.currentTimeMillis();
            double speed = 0.005;
            double offset = Math.sin(currentTimeMillis * speed) * 2;
            context.method_25300(field_22793, COLOR + "^", 9, y + (int)(22+offset),16777215);
        }
        // Page text is drawn before super.method_25394 draws the widgets.
        renderPage(context,y,COLOR);

        super.method_25394(context,mouseX,mouseY,delta);
    }

    /**
     * Draws the labels and current values of the open page, reading each value fresh from
     * ClientCustomTornadoConfig every frame, so a press shows up once those getters return the new
     * value. Rows line up with the empty-text buttons from the create methods. After the slide y
     * is startY + 10, so the destruction type text at y + 92 lands at startY + 102, inside its
     * button spanning startY + 96 to startY + 116.
     */
    public void renderPage(class_332 context, int y, String COLOR){
        // Scratch string reused for every on/off and named-code label below.
        String displayAlt = "";
        switch(page){
            case 0:
                context.method_25300(field_22793,COLOR+"§l§nBehavior",72,y+12,16777215);
                context.method_25303(field_22793,"Speed: "+ClientCustomTornadoConfig.getSpeed(),4,y+30,16777215);
                displayAlt = ClientCustomTornadoConfig.getChasePlayers()?"on":"off";
                context.method_25303(field_22793,"Chase Players: "+displayAlt,4,y+50,16777215);
                context.method_25303(field_22793,"Base Duration: "+ClientCustomTornadoConfig.getTime(),4,y+70,16777215);
                // Destruction type codes 1 to 7 come from the cycle button in
                // createBehaviorScreen; 0 and any other value show NONE.
                switch(bypassRipType()){
                    case 1 -> displayAlt = "STAGE 2";
                    case 2 -> displayAlt = "STAGE 3";
                    case 3 -> displayAlt = "STAGE 4";
                    case 4 -> displayAlt = "STAGE 5";
                    case 5 -> displayAlt = "WIDE";
                    case 6 -> displayAlt = "CYCLONE";
                    case 7 -> displayAlt = "THIN";
                    default -> displayAlt = "NONE";
                }
                context.method_25300(field_22793,"Destruction Type: "+displayAlt,72,y+92,16777215);
                // Pull codes cycle 0 to 5, and 0 shows STAGE 1, so the labels run STAGE 1 to STAGE
                // 5 and then WEAK.
                switch(bypassPullType()){
                    case 1 -> displayAlt = "STAGE 2";
                    case 2 -> displayAlt = "STAGE 3";
                    case 3 -> displayAlt = "STAGE 4";
                    case 4 -> displayAlt = "STAGE 5";
                    case 5 -> displayAlt = "WEAK";
                    default -> displayAlt = "STAGE 1";
                }
                context.method_25300(field_22793,"Pulling Type: "+displayAlt,72,y+120,16777215);
                // The destruction level cycles -1, 0, 1, 2; -1 and any other value show §2FILE.
                switch(ClientCustomTornadoConfig.getDestructionLvlOverride()){
                    case 0 -> displayAlt = "LOW";
                    case 1 -> displayAlt = "MED";
                    case 2 -> displayAlt = "HIGH";
                    default -> displayAlt = "§2FILE";
                }
                context.method_25300(field_22793,"Destruction Lvl: "+displayAlt,72,y+148,16777215);
                context.method_25303(field_22793,"Dispeller Resistance: "+WeatherClassicClient.SHORT_FORMAT.format(ClientCustomTornadoConfig.getDispellerResistance()),4,y+172,16777215);
                break;
            case 1:
                context.method_25300(field_22793,COLOR+"§l§nShape",72,y+12,16777215);
                context.method_25303(field_22793,"Radius: "+ClientCustomTornadoConfig.getParticleRadiusLvl(),4,y+40,16777215);
                context.method_25303(field_22793,"Funnel Width: "+ClientCustomTornadoConfig.getFunnelWidth(),4,y+70,16777215);
                context.method_25303(field_22793,"Smoothing: "+ClientCustomTornadoConfig.getFunnelPointedness(),4,y+100,16777215);
                context.method_25303(field_22793,"Tightening: "+WeatherClassicClient.SHORT_FORMAT.format(ClientCustomTornadoConfig.getFunnelTightening()),4,y+130,16777215);
                float scaling = ClientCustomTornadoConfig.getScaling();
                // Scale is greyed in two shades as it drops: below 0.55 it gets §8, from 0.55 up
                // to 0.75 it gets §7. For example 0.6 shows in §7 and 1.0 shows unmarked.
                context.method_25303(field_22793,((scaling<.55f)?"§8":(scaling<.75f)?"§7":"")+"Tornado Scale: "+WeatherClassicClient.SHORT_FORMAT.format(scaling),4,y+160,16777215);
                break;
            case 2:
                context.method_25300(field_22793,COLOR+"§l§nParticles",72,y+12,16777215);
                context.method_25303(field_22793,"Particle Amount: "+ClientCustomTornadoConfig.getParticleCount(),4,y+40,16777215);
                context.method_25303(field_22793,"Base Scale Inc: "+WeatherClassicClient.MED_FORMAT.format(ClientCustomTornadoConfig.getBaseParticleSizeIncrease()),4,y+70,16777215);
                context.method_25303(field_22793,"Low Scale Inc: "+WeatherClassicClient.MED_FORMAT.format(ClientCustomTornadoConfig.getBottomParticleSizeIncrease()),4,y+100,16777215);
                context.method_25303(field_22793,"Mid Scale Inc: "+WeatherClassicClient.MED_FORMAT.format(ClientCustomTornadoConfig.getMidParticleSizeIncrease()),4,y+130,16777215);
                context.method_25303(field_22793,"High Scale Inc: "+WeatherClassicClient.MED_FORMAT.format(ClientCustomTornadoConfig.getTopParticleSizeIncrease()),4,y+160,16777215);
                break;
            case 3:
                context.method_25300(field_22793,COLOR+"§l§nExtras",72,y+12,16777215);
                context.method_25303(field_22793,"Far Particle Freq: "+ClientCustomTornadoConfig.getExtraParticleInterval(),4,y+35,16777215);
                context.method_25303(field_22793,"Far Particle Dist: "+ClientCustomTornadoConfig.getExtraParticleDistance(),4,y+55,16777215);
                displayAlt = ClientCustomTornadoConfig.getCreateClouds()?"on":"off";
                context.method_25303(field_22793,"Create Clouds: "+displayAlt,4,y+75,16777215);
                displayAlt = ClientCustomTornadoConfig.getColorOverride()?"on":"off";
                context.method_25303(field_22793,"Color Override: "+displayAlt,4,y+95,16777215);
                Vector3f colors = ClientCustomTornadoConfig.getColors();
                boolean colorAccess = ClientCustomTornadoConfig.getColorOverride();
                // The RGB values and the Color Clouds label turn §0 while color override is off,
                // matching their buttons, which return early in that state.
                context.method_25303(field_22793,(colorAccess?"§c":"§0")+"R: "+WeatherClassicClient.SHORT_FORMAT.format(colors.x),4,y+115,16777215);
                context.method_25303(field_22793,(colorAccess?"§a":"§0")+"G: "+WeatherClassicClient.SHORT_FORMAT.format(colors.y),46,y+115,16777215);
                context.method_25303(field_22793,(colorAccess?"§9":"§0")+"B: "+WeatherClassicClient.SHORT_FORMAT.format(colors.z),88,y+115,16777215);
                displayAlt = ClientCustomTornadoConfig.getCloudColorOverride()?"on":"off";
                context.method_25303(field_22793,(colorAccess?"":"§0")+"Color Clouds: "+displayAlt,4,y+137,16777215);
                displayAlt = ClientCustomTornadoConfig.getTakeSurroundingColor()?"on":"off";
                context.method_25303(field_22793,"Enviornment Coloring: "+displayAlt,4,y+157,16777215);
                // Adds a space after the colon when the distance is 90 or less, so 90 reads "Sound
                // Dist: 90" and 100 reads "Sound Dist:100".
                displayAlt = (ClientCustomTornadoConfig.getSoundDist()>90)?"":" ";
                context.method_25303(field_22793,"Sound Dist:"+displayAlt+ClientCustomTornadoConfig.getSoundDist(),4,y+177,16777215);
                context.method_25303(field_22793,"PSL: "+ClientCustomTornadoConfig.getPassiveSoundType(),105,y+177,16777215);
                break;
            case 4:
                context.method_25300(field_22793,COLOR+"§l§nSpawning",72,y+12,16777215);
                // Event codes 1 to 8 get names here; 0 and any other value show GALE. With
                // USING_ALT set, the cycle button wraps after 6, so STAGE 5 and STAGE 6 cannot be
                // reached with it.
                switch(ClientCustomTornadoConfig.getWeatherEventType()){
                    case 1 -> displayAlt = "RAIN";
                    case 2 -> displayAlt = "DOWNPOUR";
                    case 3 -> displayAlt = "STAGE 1";
                    case 4 -> displayAlt = "STAGE 2";
                    case 5 -> displayAlt = "STAGE 3";
                    case 6 -> displayAlt = "STAGE 4";
                    case 7 -> displayAlt = "STAGE 5";
                    case 8 -> displayAlt = "STAGE 6";
                    default -> displayAlt = "GALE";
                }
                context.method_25300(field_22793,"Weather Event: "+displayAlt,72,y+44,16777215);
                // Codes 4 to 7 read Replace Existing, while 8 and the codes up to 3 read Passive
                // Spawn. STAGE 2 (code 4) replaces; STAGE 6 (code 8) is passive.
                displayAlt = (ClientCustomTornadoConfig.getWeatherEventType() > 3 && ClientCustomTornadoConfig.getWeatherEventType() != 8)?"§cReplace Existing":"§6Passive Spawn";
                context.method_25300(field_22793,"Type: "+displayAlt,72,y+75,16777215);
                // The stored fraction is multiplied by 100 and passed through method_15363 with
                // bounds 0 and 100 before SHORT_FORMAT, so 0.35 becomes 35. A fraction of 0 or
                // less is drawn struck through in §8.
                context.method_25300(field_22793,((ClientCustomTornadoConfig.getSpawnPercent()>0.0f)?"":"§8§m")+"Chance: "+WeatherClassicClient.SHORT_FORMAT.format(class_3532.method_15363(ClientCustomTornadoConfig.getSpawnPercent()*100.0f,0.0f,100.0f)),72,y+95,16777215);
                // Biome lock codes 1 to 5 match the 0 to 5 cycle in createSpawningScreen; 0 and
                // any other value show ANY.
                switch(ClientCustomTornadoConfig.getBiomeLockType()){
                    case 1 -> displayAlt = "FORESTS";
                    case 2 -> displayAlt = "PLAINS";
                    case 3 -> displayAlt = "DESERTS";
                    case 4 -> displayAlt = "MOUNTAINS";
                    case 5 -> displayAlt = "WATER BODIES";
                    default -> displayAlt = "ANY";
                }
                context.method_25300(field_22793,"Biome Lock: "+displayAlt,72,y+126,16777215);
                context.method_25303(field_22793,"§0-----------------------",3,y+155,16777215);
                break;
            case 5:
                context.method_25300(field_22793,COLOR+"§l§nTornado Switch",72,y+12,16777215);
                context.method_25303(field_22793,"This page is for switching",4,y+35,16777215);
                context.method_25303(field_22793,"between your tornadoes.",4,y+50,16777215);
                context.method_25303(field_22793,"The option below dictates",4,y+75,16777215);
                context.method_25303(field_22793,"which tornado can spawn.",4,y+90,16777215);
                context.method_25303(field_22793,"§dAuto§f will dynamically switch",4,y+115,16777215);
                context.method_25303(field_22793,"between both tornadoes",4,y+130,16777215);
                context.method_25303(field_22793,"depending on the weather.",4,y+145,16777215);
                // Reads ClientGlobal directly instead of tornadoSwitchingRef, so the label follows
                // the live value even in the tick before the widgets are rebuilt.
                displayAlt = (ClientGlobal.customTornadoSwitchType == 2)?"§dAuto":(ClientGlobal.customTornadoSwitchType == 1)?"§e2nd":"§41st";
                context.method_25300(field_22793,"§aCurrent Tornado: "+displayAlt,72,y+172,16777215);
                break;
        }
    }

    /**
     * Builds only the widgets of the open page; a page outside 0 to 5 builds none. method_25393
     * adds the shared info, Close, Menu, Prev and Next buttons afterwards. Storing the page in
     * defaultDebugPage lets method_25426 reopen on the same page with no slide-in; Menu and the
     * end of the slide-out set it back to -1.
     */
    public void initPageWidgets(int startY, byte offsetY){
        switch (page) {
            case 0 -> createBehaviorScreen(startY,offsetY);
            case 1 -> createShapeScreen(startY,offsetY);
            case 2 -> createParticlesScreen(startY,offsetY);
            case 3 -> createExtrasScreen(startY,offsetY);
            case 4 -> createSpawningScreen(startY,offsetY);
            case 5 -> createSwitchScreen(startY,offsetY);
        }
        WeatherClassicClient.defaultDebugPage = page;
    }

    /**
     * Adds a 12 by 12 button that toggles its own tooltip. On each press it checks method_51254:
     * if that is null the tooltip text is set through method_47400, otherwise method_47400 gets
     * null, so presses alternate. With mainInfo true a press also sets customTornadoInfoClicked,
     * which hides the bobbing arrow in method_25394.
     */
    private void createInfoButton(String name, int x, int y, String tooltip, boolean mainInfo){
        class_4185 widget = ButtonWidgetBuilder.makeWidget(x, y, 12, 12, class_2561.method_43470(name), (button) -> {
            if(button.method_51254() == null)
                button.method_47400(class_7919.method_47407(class_2561.method_43470(tooltip)));
            else
                button.method_47400(null);
            if(mainInfo)
                WeatherClassicClient.customTornadoInfoClicked = true;
        });
        this.method_37063(widget);
    }

    /**
     * Adds a 10 by 10 plus button at x and its minus partner 15 pixels to the left; x 124, for
     * example, puts the minus at 109. Callers pass the minus action first.
     */
    private void createAdditionSubtractionWidget(int x, int y, class_4185.class_4241 subtract, class_4185.class_4241 add){
        method_37063(ButtonWidgetBuilder.makeWidget(x, y, 10, 10, class_2561.method_43470("+"), add));
        method_37063(ButtonWidgetBuilder.makeWidget(x-15, y, 10, 10, class_2561.method_43470("-"), subtract));
    }

    /**
     * Puts the plus button at y and the minus directly below it at y + 10, both at the same x.
     */
    private void createAdditionSubtractionWidgetVertical(int x, int y, class_4185.class_4241 subtract, class_4185.class_4241 add){
        method_37063(ButtonWidgetBuilder.makeWidget(x, y, 10, 10, class_2561.method_43470("+"), add));
        method_37063(ButtonWidgetBuilder.makeWidget(x, y+10, 10, 10, class_2561.method_43470("-"), subtract));
    }

    /**
     * Runs the open and close animation and owns the widget lifecycle. The order matters: the exit
     * checks come first, then a closing panel is moved out, then an opening one is moved in, and
     * widgets are built only after the slide ends. The change check at the end clears them and
     * sets refreshChildren so that the following tick rebuilds them.
     */
    @Override
    public void method_25393(){
        super.method_25393();
        // Calls method_25419 and stops when field_22787.field_1687 is null, when its method_27983
        // differs from class_1937.field_25179, or when ModConfig has custom tornadoes turned off.
        if(field_22787.field_1687 == null || field_22787.field_1687.method_27983() != class_1937.field_25179 || !ModConfig.getEnableCustomTornadoes()){
            method_25419();
            return;
        }

        // offsetY is the 16-pixel row step for widget positions. startY = (field_22790 - 219) / 2,
        // and the panel itself settles 10 below it. For example field_22790 300 gives startY 40
        // (81 / 2 rounds down), so y starts at 270 and settles at 50.
        byte offsetY = 16;
        int startY = (this.field_22790 - this.ySize) / 2;
        // Slide-out: widgets are cleared every tick, then x moves 20 per tick toward -98, then y
        // moves 50 per tick toward field_22790 - 30. This is the reverse of the slide-in order.
        // When both have arrived, the debug menu screen is shown.
        if(closing){
            this.method_37067();
            if(xAnimate > -98)
                xAnimate = class_3532.method_15340(xAnimate-20,-98,-50);
            else if(yAnimate < field_22790-30)
                yAnimate = class_3532.method_15340(yAnimate+50,10,field_22790-30);
            else{
                field_22787.method_1507(WeatherClassicClient.DEBUG_MENU_SCREEN);
                // Cleared after the switch so the next opening starts on page 0 with the slide-in.
                WeatherClassicClient.defaultDebugPage = -1;
            }
            return;
        }

        // Slide-in: y first moves up 50 per tick to startY + 10, then x moves 20 per tick to -50.
        // The else chain moves only one axis per tick. When the screen is opened on a saved page
        // both already sit at their targets, so the widget branch runs on the first tick.
        if(yAnimate > startY+10)
            yAnimate = class_3532.method_15340(yAnimate-50,startY+10,field_22790-30);
        else if(xAnimate < -50)
            xAnimate = class_3532.method_15340(xAnimate+20,-98,-50);
        else if(!doneAnimating || refreshChildren) {
            doneAnimating = true;
            refreshChildren = false;
            initPageWidgets(startY,offsetY);

            // Info button at x 128 beside the title; the bobbing arrow drawn near x 120 points at
            // it.
            this.createInfoButton("§3i",128,startY+17,"§3Custom Tornado Creation Info:§f\n\n- Custom tornado settings are saved §3by world§f. Only 2 custom tornadoes per world.\n\n- Custom tornado settings are saved in your world folder under §3wc_custom§f.\n\n- You must manually backup your §3wc_custom§f files to save previous settings! Changes made here will update §3immediately§f in the files!\n\n- For more info, please visit the §6CurseForge§f page!",true);
            // Same colour mapping as in method_25394. The left info button's text is picked by the
            // cached switch type.
            String COLOR = (tornadoSwitchingRef == 2)?"§d":(tornadoSwitchingRef == 1)?"§e":"§4";
            String text = switch(tornadoSwitchingRef){
                case 1 -> "§eYou are Currently Editing Your 2nd Tornado:§f\n\n- Notice the titles are §eyellow§f.\n\n- Your 2nd tornado can only persist in Stage 4 storms or lower.\n\n- Only one of your custom tornadoes can be active at a time.\n\n- Currently, only your 2nd tornado will spawn naturally. (See §lTornado Switch§f page)";
                case 2 -> "§dAutomatic Tornado Switching is Enabled:§f\n\n- Notice the titles are §dmagenta§f.\n\n- You cannot edit your settings while the §aCurrent Tornado§f is set to §dAuto§f.\n\n- Automatic mode allows both of your tornadoes to spawn naturally.\n\n- If the conditions for your §e2nd§f tornado are met, it will take priority.";
                default -> "§4You are Currently Editing Your 1st Tornado:§f\n\n- Notice the titles are §4red§f.\n\n- Your 1st tornado can spawn in any weather event, including §cStage 6§f.\n\n- Only one of your custom tornadoes can be active at a time.\n\n- Currently, only your 1st tornado will spawn naturally. (See §lTornado Switch§f page)";
            };
            this.createInfoButton(COLOR+"i",3,startY+17,text,true);

            // Close, Menu, Prev and Next share one bottom row at startY + offsetY * 12 + 10, which
            // is startY + 202. Close calls method_25419 directly, with no slide-out.
            this.method_37063(ButtonWidgetBuilder.makeWidget(3, startY + offsetY*12+10, 32, 20, class_2561.method_43470("Close"), (button) -> method_25419()));
            // Menu starts the slide-out instead, and method_25393 shows the debug menu screen once
            // the panel has moved home.
            this.method_37063(ButtonWidgetBuilder.makeWidget(38, startY + offsetY*12+10, 32, 20, class_2561.method_43470("Menu"), (button) -> {
                closing=true;
                WeatherClassicClient.defaultDebugPage = -1;
            }));
            // No paging buttons are added in auto mode, which keeps the screen on page 5. Next
            // exists only below page 5 and Prev only above page 0, so the bounds on ++page and
            // --page are never met by these presses. The new page is picked up by the change check
            // below.
            if(tornadoSwitchingRef != 2) {
                if (page < 5)
                    this.method_37063(ButtonWidgetBuilder.makeWidget(108, startY + offsetY * 12 + 10, 32, 20, class_2561.method_43470("Next"), (button) -> page = (byte) class_3532.method_15340((++page), 0, 5)));
                if (page > 0)
                    this.method_37063(ButtonWidgetBuilder.makeWidget(73, startY + offsetY * 12 + 10, 32, 20, class_2561.method_43470("Prev"), (button) -> page = (byte) class_3532.method_15340((--page), 0, 5)));
            }
        }

        // A rebuild is triggered by a new page, or by a switch type that differs from the cached
        // one, for example after the switch button's payload sets
        // ClientGlobal.customTornadoSwitchType to 2. The cache is updated, auto forces page 5 and
        // prevPage is synced. Widgets are cleared now and rebuilt next tick. Right after the first
        // build prevPage is still -2, so the first set of widgets is always replaced once.
        if(doneAnimating && (prevPage != page || tornadoSwitchingRef != ClientGlobal.customTornadoSwitchType)) {
            tornadoSwitchingRef = ClientGlobal.customTornadoSwitchType;
            if(tornadoSwitchingRef == 2)
                page = 5;
            prevPage = page; //Widgets are rebuilt only when the page or the selected tornado changes.
            refreshChildren = true;
            this.method_37067();
        }
    }

    /**
     * Empty, so this screen draws nothing behind the panel.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta){}

    @Override
    public boolean method_25421(){ return false; }

    /**
     * A single full-width button at startY + 176 lies over the Current Tornado label, which is
     * drawn at startY + 182 after the slide. Each press cycles the switch type 0, 1, 2, 0 and
     * sends it together with the three spawning values re-read from ClientCustomTornadoConfig,
     * because the spawning payload carries all four. The screen reacts only once
     * ClientGlobal.customTornadoSwitchType changes.
     */
    private void createSwitchScreen(int startY, int offsetY){
        this.method_37063(ButtonWidgetBuilder.makeWidget(3, startY + offsetY*11, 137, 20, class_2561.method_43470(""), (button) -> {
            byte b = (byte)(ClientGlobal.customTornadoSwitchType + 1);
            if(b > 2) b=0;
            WCNetworkClient.sendCustomTornadoSpawningPayload(ClientCustomTornadoConfig.getWeatherEventType(),ClientCustomTornadoConfig.getSpawnPercent(),ClientCustomTornadoConfig.getBiomeLockType(),b);
        }));
    }

    /**
     * Every setter here sends the whole spawning payload (event type, chance, biome lock, switch
     * type) with one value replaced and the rest re-read.
     */
    private void createSpawningScreen(int startY, int offsetY){
        this.method_37063(ButtonWidgetBuilder.makeWidget(3, startY + offsetY*3, 137, 20, class_2561.method_43470(""), (button) -> {
            // Wraps to 0 after 6 when USING_ALT is set, otherwise after 8. So 6 goes to 0 with
            // USING_ALT and to 7 without it.
            byte b = (byte)(ClientCustomTornadoConfig.getWeatherEventType() + 1);
            if(b > (ClientCustomTornadoConfig.USING_ALT ? 6 : 8))
                b=0;
            WCNetworkClient.sendCustomTornadoSpawningPayload(b,ClientCustomTornadoConfig.getSpawnPercent(),ClientCustomTornadoConfig.getBiomeLockType(),ClientGlobal.customTornadoSwitchType);
        }));

        this.createAdditionSubtractionWidget(124, startY + offsetY*5+24, (button) -> {
            // Chance steps by 0.05 in double arithmetic. Results under 0.01 snap to 0, so float
            // rounding around 0.05 - 0.05 cannot leave a tiny nonzero chance.
            float num = (float)(ClientCustomTornadoConfig.getSpawnPercent()-0.05);
            if(num<0.01)
                num=0;
            num = class_3532.method_15363(num,0.0f,1.0f);
            WCNetworkClient.sendCustomTornadoSpawningPayload(ClientCustomTornadoConfig.getWeatherEventType(),num,ClientCustomTornadoConfig.getBiomeLockType(),ClientGlobal.customTornadoSwitchType);
        }, (button) -> {
            // Results above 0.95 snap to 1, so 0.92 + 0.05 = 0.97 sends the full chance.
            float num = (float)(ClientCustomTornadoConfig.getSpawnPercent()+0.05);
            num = class_3532.method_15363(num,0.0f,1.0f);
            if(num>0.95)
                num=1;
            WCNetworkClient.sendCustomTornadoSpawningPayload(ClientCustomTornadoConfig.getWeatherEventType(),num,ClientCustomTornadoConfig.getBiomeLockType(),ClientGlobal.customTornadoSwitchType);
        });

        this.method_37063(ButtonWidgetBuilder.makeWidget(3, startY + offsetY*8+2, 137, 20, class_2561.method_43470(""), (button) -> {
            // Biome lock cycles 0 to 5 and wraps.
            byte b = (byte)(ClientCustomTornadoConfig.getBiomeLockType() + 1);
            if(b > 5) b=0;
            WCNetworkClient.sendCustomTornadoSpawningPayload(ClientCustomTornadoConfig.getWeatherEventType(),ClientCustomTornadoConfig.getSpawnPercent(),b,ClientGlobal.customTornadoSwitchType);
        }));

        // Sends a spawn request with no arguments; it uses the same row as the switch button on
        // page 5.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3, startY + offsetY*11, 137, 20, class_2561.method_43470("§aTEST TORNADO"), (button) -> WCNetworkClient.sendCustomTornadoSpawnPayload()));
    }

    /**
     * Each button re-reads all nine extras values and sends them with one changed, in the same
     * argument order everywhere: interval, distance, clouds, color override, cloud color, colors,
     * surrounding color, sound distance, passive sound.
     */
    private void createExtrasScreen(int startY, int offsetY){
        this.createAdditionSubtractionWidget(129, startY + offsetY*2+12, (button) -> {
            // Interval steps by 5 with bounds 5 and 30.
            short num = (short)(ClientCustomTornadoConfig.getExtraParticleInterval()-5);
            num = (short)class_3532.method_15340(num,5,30);
            WCNetworkClient.sendCustomTornadoExtrasPayload(num,ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }, (button) -> {
            short num = (short)(ClientCustomTornadoConfig.getExtraParticleInterval()+5);
            num = (short)class_3532.method_15340(num,5,30);
            WCNetworkClient.sendCustomTornadoExtrasPayload(num,ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        });

        this.createAdditionSubtractionWidget(117, startY + offsetY*3+16, (button) -> {
            // Distance steps by 1 with bounds 1 and 9.
            byte num = (byte)(ClientCustomTornadoConfig.getExtraParticleDistance()-1);
            num = (byte)class_3532.method_15340(num,1,9);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),num,ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }, (button) -> {
            byte num = (byte)(ClientCustomTornadoConfig.getExtraParticleDistance()+1);
            num = (byte)class_3532.method_15340(num,1,9);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),num,ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        });

        // Small empty-text toggle buttons sit beside the on/off labels drawn by renderPage; each
        // sends the negated current value.
        this.method_37063(ButtonWidgetBuilder.makeWidget(78, startY + offsetY*5+2, 21, 14, class_2561.method_43470(""), (button) -> {
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),!ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }));

        this.method_37063(ButtonWidgetBuilder.makeWidget(82, startY + offsetY*6+6, 21, 14, class_2561.method_43470(""), (button) -> {
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),!ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }));

        // Red channel, with plus above and minus below at x 33 beside the R value. It returns
        // early while color override is off. colors.set writes the new channel into the Vector3f
        // returned by getColors before it is sent. Steps are 0.1 with bounds 0.1 and 1.0, so 0.5
        // minus gives 0.4.
        this.createAdditionSubtractionWidgetVertical(33, startY + offsetY*7+8, (button) -> {
            if(!ClientCustomTornadoConfig.getColorOverride())
                return;
            Vector3f colors = ClientCustomTornadoConfig.getColors();
            float num = (float)(colors.x-0.1);
            num = (float)class_3532.method_15350(num,0.1,1.0);
            colors.set(num,colors.y,colors.z);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),colors,ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }, (button) -> {
            if(!ClientCustomTornadoConfig.getColorOverride())
                return;
            Vector3f colors = ClientCustomTornadoConfig.getColors();
            float num = (float)(colors.x+0.1);
            num = (float)class_3532.method_15350(num,0.1,1.0);
            colors.set(num,colors.y,colors.z);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),colors,ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        });

        // Green channel, same rules, at x 75 beside the G value.
        this.createAdditionSubtractionWidgetVertical(75, startY + offsetY*7+8, (button) -> {
            if(!ClientCustomTornadoConfig.getColorOverride())
                return;
            Vector3f colors = ClientCustomTornadoConfig.getColors();
            float num = (float)(colors.y-0.1);
            num = (float)class_3532.method_15350(num,0.1,1.0);
            colors.set(colors.x,num,colors.z);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),colors,ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }, (button) -> {
            if(!ClientCustomTornadoConfig.getColorOverride())
                return;
            Vector3f colors = ClientCustomTornadoConfig.getColors();
            float num = (float)(colors.y+0.1);
            num = (float)class_3532.method_15350(num,0.1,1.0);
            colors.set(colors.x,num,colors.z);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),colors,ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        });

        // Blue channel, same rules, at x 117 beside the B value.
        this.createAdditionSubtractionWidgetVertical(117, startY + offsetY*7+8, (button) -> {
            if(!ClientCustomTornadoConfig.getColorOverride())
                return;
            Vector3f colors = ClientCustomTornadoConfig.getColors();
            float num = (float)(colors.z-0.1);
            num = (float)class_3532.method_15350(num,0.1,1.0);
            colors.set(colors.x,colors.y,num);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),colors,ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }, (button) -> {
            if(!ClientCustomTornadoConfig.getColorOverride())
                return;
            Vector3f colors = ClientCustomTornadoConfig.getColors();
            float num = (float)(colors.z+0.1);
            num = (float)class_3532.method_15350(num,0.1,1.0);
            colors.set(colors.x,colors.y,num);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),colors,ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        });

        // Cloud color toggles only while color override is on, matching its §0 label in
        // renderPage.
        this.method_37063(ButtonWidgetBuilder.makeWidget(71, startY + offsetY*8+16, 21, 14, class_2561.method_43470(""), (button) -> {
            if(!ClientCustomTornadoConfig.getColorOverride())
                return;
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),!ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }));

        // The environment coloring toggle works whatever color override is set to.
        this.method_37063(ButtonWidgetBuilder.makeWidget(112, startY + offsetY*10+4, 21, 14, class_2561.method_43470(""), (button) -> {
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),!ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),ClientCustomTornadoConfig.getPassiveSoundType());
        }));

        // Sound distance steps by 10 with bounds 0 and 150; the minus button sits at x 77.
        this.createAdditionSubtractionWidget(92, startY + offsetY*11+10, (button) -> {
            int num = ClientCustomTornadoConfig.getSoundDist()-10;
            num = class_3532.method_15340(num,0,150);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),num,ClientCustomTornadoConfig.getPassiveSoundType());
        }, (button) -> {
            int num = ClientCustomTornadoConfig.getSoundDist()+10;
            num = class_3532.method_15340(num,0,150);
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),num,ClientCustomTornadoConfig.getPassiveSoundType());
        });

        // Narrow button beside PSL that cycles the passive sound type 0 to 4 and back to 0.
        this.method_37063(ButtonWidgetBuilder.makeWidget(126, startY + offsetY*11+8, 11, 14, class_2561.method_43470(""), (button) -> {
            byte num = (byte)(ClientCustomTornadoConfig.getPassiveSoundType()+1);
            if(num > 4)
                num=0;
            WCNetworkClient.sendCustomTornadoExtrasPayload(ClientCustomTornadoConfig.getExtraParticleInterval(),ClientCustomTornadoConfig.getExtraParticleDistance(),ClientCustomTornadoConfig.getCreateClouds(),ClientCustomTornadoConfig.getColorOverride(),ClientCustomTornadoConfig.getCloudColorOverride(),ClientCustomTornadoConfig.getColors(),ClientCustomTornadoConfig.getTakeSurroundingColor(),ClientCustomTornadoConfig.getSoundDist(),num);
        }));
    }

    /**
     * Particle count steps by 1 with bounds 1 and 12, and the four size increases step by 0.05
     * with bounds 0 and 0.3. Each press sends the count and all four increases with one replaced.
     */
    private void createParticlesScreen(int startY, int offsetY){
        this.createAdditionSubtractionWidget(117, startY + offsetY*2+17, (button) -> {
            byte num = (byte)(ClientCustomTornadoConfig.getParticleCount()-1);
            num = (byte)class_3532.method_15340(num,1,12);
            WCNetworkClient.sendCustomTornadoParticlesPayload(num,ClientCustomTornadoConfig.getBaseParticleSizeIncrease(),ClientCustomTornadoConfig.getBottomParticleSizeIncrease(),ClientCustomTornadoConfig.getMidParticleSizeIncrease(),ClientCustomTornadoConfig.getTopParticleSizeIncrease());
        }, (button) -> {
            byte num = (byte)(ClientCustomTornadoConfig.getParticleCount()+1);
            num = (byte)class_3532.method_15340(num,1,12);
            WCNetworkClient.sendCustomTornadoParticlesPayload(num,ClientCustomTornadoConfig.getBaseParticleSizeIncrease(),ClientCustomTornadoConfig.getBottomParticleSizeIncrease(),ClientCustomTornadoConfig.getMidParticleSizeIncrease(),ClientCustomTornadoConfig.getTopParticleSizeIncrease());
        });

        this.createAdditionSubtractionWidget(123, startY + offsetY*4+15, (button) -> {
            // The step is done in double arithmetic and cast to float. From 0.3, plus gives 0.35
            // before method_15350 applies the 0.3 bound.
            float num = (float)(ClientCustomTornadoConfig.getBaseParticleSizeIncrease() - 0.05);
            num = (float)class_3532.method_15350(num,0.0,0.3);
            WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(),num,ClientCustomTornadoConfig.getBottomParticleSizeIncrease(),ClientCustomTornadoConfig.getMidParticleSizeIncrease(),ClientCustomTornadoConfig.getTopParticleSizeIncrease());
        }, (button) -> {
            float num = (float)(ClientCustomTornadoConfig.getBaseParticleSizeIncrease() + 0.05);
            num = (float)class_3532.method_15350(num,0.0,0.3);
            WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(),num,ClientCustomTornadoConfig.getBottomParticleSizeIncrease(),ClientCustomTornadoConfig.getMidParticleSizeIncrease(),ClientCustomTornadoConfig.getTopParticleSizeIncrease());
        });

        this.createAdditionSubtractionWidget(117, startY + offsetY*6+13, (button) -> {
            float num = (float)(ClientCustomTornadoConfig.getBottomParticleSizeIncrease() - 0.05);
            num = (float)class_3532.method_15350(num,0.0,0.3);
            WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(),ClientCustomTornadoConfig.getBaseParticleSizeIncrease(),num,ClientCustomTornadoConfig.getMidParticleSizeIncrease(),ClientCustomTornadoConfig.getTopParticleSizeIncrease());
        }, (button) -> {
            float num = (float)(ClientCustomTornadoConfig.getBottomParticleSizeIncrease() + 0.05);
            num = (float)class_3532.method_15350(num,0.0,0.3);
            WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(),ClientCustomTornadoConfig.getBaseParticleSizeIncrease(),num,ClientCustomTornadoConfig.getMidParticleSizeIncrease(),ClientCustomTornadoConfig.getTopParticleSizeIncrease());
        });

        this.createAdditionSubtractionWidget(113, startY + offsetY*8+11, (button) -> {
            float num = (float)(ClientCustomTornadoConfig.getMidParticleSizeIncrease() - 0.05);
            num = (float)class_3532.method_15350(num,0.0,0.3);
            WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(),ClientCustomTornadoConfig.getBaseParticleSizeIncrease(),ClientCustomTornadoConfig.getBottomParticleSizeIncrease(),num,ClientCustomTornadoConfig.getTopParticleSizeIncrease());
        }, (button) -> {
            float num = (float)(ClientCustomTornadoConfig.getMidParticleSizeIncrease() + 0.05);
            num = (float)class_3532.method_15350(num,0.0,0.3);
            WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(),ClientCustomTornadoConfig.getBaseParticleSizeIncrease(),ClientCustomTornadoConfig.getBottomParticleSizeIncrease(),num,ClientCustomTornadoConfig.getTopParticleSizeIncrease());
        });

        this.createAdditionSubtractionWidget(119, startY + offsetY*10+9, (button) -> {
            float num = (float)(ClientCustomTornadoConfig.getTopParticleSizeIncrease() - 0.05);
            num = (float)class_3532.method_15350(num,0.0,0.3);
            WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(),ClientCustomTornadoConfig.getBaseParticleSizeIncrease(),ClientCustomTornadoConfig.getBottomParticleSizeIncrease(),ClientCustomTornadoConfig.getMidParticleSizeIncrease(),num);
        }, (button) -> {
            float num = (float)(ClientCustomTornadoConfig.getTopParticleSizeIncrease() + 0.05);
            num = (float)class_3532.method_15350(num,0.0,0.3);
            WCNetworkClient.sendCustomTornadoParticlesPayload(ClientCustomTornadoConfig.getParticleCount(),ClientCustomTornadoConfig.getBaseParticleSizeIncrease(),ClientCustomTornadoConfig.getBottomParticleSizeIncrease(),ClientCustomTornadoConfig.getMidParticleSizeIncrease(),num);
        });
    }

    /**
     * Radius level 0 to 9, funnel width 0 to 50, pointedness 1 to 4, tightening 0 to 1 and scale
     * 0.5 to 2; each press sends all five shape values with one replaced.
     */
    private void createShapeScreen(int startY, int offsetY){
        this.createAdditionSubtractionWidget(66, startY + offsetY*2+17, (button) -> {
            byte num = (byte)(ClientCustomTornadoConfig.getParticleRadiusLvl()-1);
            num = (byte)class_3532.method_15340(num,0,9);
            WCNetworkClient.sendCustomTornadoShapePayload(num,ClientCustomTornadoConfig.getFunnelWidth(),ClientCustomTornadoConfig.getFunnelPointedness(),ClientCustomTornadoConfig.getFunnelTightening(),ClientCustomTornadoConfig.getScaling());
        }, (button) -> {
            byte num = (byte)(ClientCustomTornadoConfig.getParticleRadiusLvl()+1);
            num = (byte)class_3532.method_15340(num,0,9);
            WCNetworkClient.sendCustomTornadoShapePayload(num,ClientCustomTornadoConfig.getFunnelWidth(),ClientCustomTornadoConfig.getFunnelPointedness(),ClientCustomTornadoConfig.getFunnelTightening(),ClientCustomTornadoConfig.getScaling());
        });

        this.createAdditionSubtractionWidget(101, startY + offsetY*4+15, (button) -> {
            short num = (short)(ClientCustomTornadoConfig.getFunnelWidth()-1);
            num = (short)class_3532.method_15340(num,0,50);
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),num,ClientCustomTornadoConfig.getFunnelPointedness(),ClientCustomTornadoConfig.getFunnelTightening(),ClientCustomTornadoConfig.getScaling());
        }, (button) -> {
            short num = (short)(ClientCustomTornadoConfig.getFunnelWidth()+1);
            num = (short)class_3532.method_15340(num,0,50);
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),num,ClientCustomTornadoConfig.getFunnelPointedness(),ClientCustomTornadoConfig.getFunnelTightening(),ClientCustomTornadoConfig.getScaling());
        });

        // The "< >" button beside the width pair jumps to an end: 25 to 49 go to 50, 1 to 24 go to
        // 0, 50 wraps to 0 and 0 goes to 50. So 30 becomes 50 and 10 becomes 0. Values outside 0
        // to 50 match no branch and are sent unchanged.
        this.method_37063(ButtonWidgetBuilder.makeWidget(116, startY + offsetY*4+15, 20, 10, class_2561.method_43470("< >"), (button) -> {
            short num = ClientCustomTornadoConfig.getFunnelWidth();
            if(num >= 25 && num < 50)
                num = 50;
            else if(num == 50)
                num = 0;
            else if(num < 25 && num > 0)
                num = 0;
            else if(num == 0)
                num = 50;
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),num,ClientCustomTornadoConfig.getFunnelPointedness(),ClientCustomTornadoConfig.getFunnelTightening(),ClientCustomTornadoConfig.getScaling());
        }));

        this.createAdditionSubtractionWidget(82, startY + offsetY*6+13, (button) -> {
            byte num = (byte)(ClientCustomTornadoConfig.getFunnelPointedness()-1);
            num = (byte)class_3532.method_15340(num,1,4);
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),ClientCustomTornadoConfig.getFunnelWidth(),num,ClientCustomTornadoConfig.getFunnelTightening(),ClientCustomTornadoConfig.getScaling());
        }, (button) -> {
            byte num = (byte)(ClientCustomTornadoConfig.getFunnelPointedness()+1);
            num = (byte)class_3532.method_15340(num,1,4);
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),ClientCustomTornadoConfig.getFunnelWidth(),num,ClientCustomTornadoConfig.getFunnelTightening(),ClientCustomTornadoConfig.getScaling());
        });

        this.createAdditionSubtractionWidget(92, startY + offsetY*8+11, (button) -> {
            float num = ClientCustomTornadoConfig.getFunnelTightening()-0.1f;
            num = class_3532.method_15363(num,0.0f,1.0f);
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),ClientCustomTornadoConfig.getFunnelWidth(),ClientCustomTornadoConfig.getFunnelPointedness(),num,ClientCustomTornadoConfig.getScaling());
        }, (button) -> {
            float num = ClientCustomTornadoConfig.getFunnelTightening()+0.1f;
            num = class_3532.method_15363(num,0.0f,1.0f);
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),ClientCustomTornadoConfig.getFunnelWidth(),ClientCustomTornadoConfig.getFunnelPointedness(),num,ClientCustomTornadoConfig.getScaling());
        });

        // The 0.5 lower bound for scale lies below renderPage's 0.55 grey threshold, so the lowest
        // step shows in §8.
        this.createAdditionSubtractionWidget(115, startY + offsetY*10+9, (button) -> {
            float num = ClientCustomTornadoConfig.getScaling()-0.1f;
            num = class_3532.method_15363(num,0.5f,2f);
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),ClientCustomTornadoConfig.getFunnelWidth(),ClientCustomTornadoConfig.getFunnelPointedness(),ClientCustomTornadoConfig.getFunnelTightening(),num);
        }, (button) -> {
            float num = ClientCustomTornadoConfig.getScaling()+0.1f;
            num = class_3532.method_15363(num,0.5f,2f);
            WCNetworkClient.sendCustomTornadoShapePayload(ClientCustomTornadoConfig.getParticleRadiusLvl(),ClientCustomTornadoConfig.getFunnelWidth(),ClientCustomTornadoConfig.getFunnelPointedness(),ClientCustomTornadoConfig.getFunnelTightening(),num);
        });
    }

    /**
     * Every button sends the whole AI payload: speed, rip type, time, pull type, dispeller
     * resistance, destruction level and chase players. Rip and pull always come from bypassRipType
     * and bypassPullType.
     */
    private void createBehaviorScreen(int startY, int offsetY){
        // The minus side uses bounds 0 and 9 but the plus side uses 1 and 9. A plus press from 0
        // sends 1, and speed 0 is reached only through minus.
        this.createAdditionSubtractionWidget(64, startY + offsetY*2+7, (button) -> {
            short num = (short)(ClientCustomTornadoConfig.getSpeed()-1);
            num = (short)class_3532.method_15340(num,0,9);
            WCNetworkClient.sendCustomTornadoAIPayload(num,bypassRipType(),ClientCustomTornadoConfig.getTime(),bypassPullType(),ClientCustomTornadoConfig.getDispellerResistance(),ClientCustomTornadoConfig.getDestructionLvlOverride(),ClientCustomTornadoConfig.getChasePlayers());
        }, (button) -> {
            short num = (short)(ClientCustomTornadoConfig.getSpeed()+1);
            num = (short)class_3532.method_15340(num,1,9);
            WCNetworkClient.sendCustomTornadoAIPayload(num,bypassRipType(),ClientCustomTornadoConfig.getTime(),bypassPullType(),ClientCustomTornadoConfig.getDispellerResistance(),ClientCustomTornadoConfig.getDestructionLvlOverride(),ClientCustomTornadoConfig.getChasePlayers());
        });
        // Warning button beside speed; mainInfo false leaves the bobbing arrow as it is.
        this.createInfoButton("§c!",128,startY + offsetY*2+7,"Setting the speed to 0 is recommended while customizing the tornado. This allows you to edit settings and view the tornado at the same time. The tornado can be spawned via the §lSpawning§f page.",false);

        this.method_37063(ButtonWidgetBuilder.makeWidget(80, startY + offsetY*3+9, 21, 14, class_2561.method_43470(""), (button) -> {
            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(),bypassRipType(),ClientCustomTornadoConfig.getTime(),bypassPullType(),ClientCustomTornadoConfig.getDispellerResistance(),ClientCustomTornadoConfig.getDestructionLvlOverride(),!ClientCustomTornadoConfig.getChasePlayers());
        }));

        this.createAdditionSubtractionWidget(122, startY + offsetY*4+15, (button) -> {
            // Time steps by 100 with bounds 500 and 5000.
            short num = (short)(ClientCustomTornadoConfig.getTime()-100);
            num = (short)class_3532.method_15340(num,500,5000);
            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(),bypassRipType(),num,bypassPullType(),ClientCustomTornadoConfig.getDispellerResistance(),ClientCustomTornadoConfig.getDestructionLvlOverride(),ClientCustomTornadoConfig.getChasePlayers());
        }, (button) -> {
            short num = (short)(ClientCustomTornadoConfig.getTime()+100);
            num = (short)class_3532.method_15340(num,500,5000);
            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(),bypassRipType(),num,bypassPullType(),ClientCustomTornadoConfig.getDispellerResistance(),ClientCustomTornadoConfig.getDestructionLvlOverride(),ClientCustomTornadoConfig.getChasePlayers());
        });

        // Rip type cycles 0 to 7 and wraps, matching the eight labels in renderPage.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3, startY + offsetY*6, 137, 20, class_2561.method_43470(""), (button) -> {
            byte b = (byte)(bypassRipType() + 1);
            if(b > 7) b=0;
            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(),b,ClientCustomTornadoConfig.getTime(),bypassPullType(),ClientCustomTornadoConfig.getDispellerResistance(),ClientCustomTornadoConfig.getDestructionLvlOverride(),ClientCustomTornadoConfig.getChasePlayers());
        }));

        // Pull type cycles 0 to 5 and wraps.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3, startY + offsetY*7+12, 137, 20, class_2561.method_43470(""), (button) -> {
            byte b = (byte)(bypassPullType() + 1);
            if(b > 5) b=0;
            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(),bypassRipType(),ClientCustomTornadoConfig.getTime(),b,ClientCustomTornadoConfig.getDispellerResistance(),ClientCustomTornadoConfig.getDestructionLvlOverride(),ClientCustomTornadoConfig.getChasePlayers());
        }));

        // Destruction level cycles 0, 1, 2, then -1 (shown as §2FILE), then 0 again.
        this.method_37063(ButtonWidgetBuilder.makeWidget(3, startY + offsetY*8+24, 137, 20, class_2561.method_43470(""), (button) -> {
            byte b = (byte)(ClientCustomTornadoConfig.getDestructionLvlOverride() + 1);
            if(b > 2) b=-1;
            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(),bypassRipType(),ClientCustomTornadoConfig.getTime(),bypassPullType(),ClientCustomTornadoConfig.getDispellerResistance(),b,ClientCustomTornadoConfig.getChasePlayers());
        }));

        // Vertical pair at x 129 beside Dispeller Resistance, stepping by 0.1 with bounds 0 and 1.
        this.createAdditionSubtractionWidgetVertical(129, startY + offsetY*10+17, (button) -> {
            float num = ClientCustomTornadoConfig.getDispellerResistance()-0.1f;
            num = class_3532.method_15363(num,0.0f,1.0f);
            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(),bypassRipType(),ClientCustomTornadoConfig.getTime(),bypassPullType(),num,ClientCustomTornadoConfig.getDestructionLvlOverride(),ClientCustomTornadoConfig.getChasePlayers());
        }, (button) -> {
            float num = ClientCustomTornadoConfig.getDispellerResistance()+0.1f;
            num = class_3532.method_15363(num,0.0f,1.0f);
            WCNetworkClient.sendCustomTornadoAIPayload(ClientCustomTornadoConfig.getSpeed(),bypassRipType(),ClientCustomTornadoConfig.getTime(),bypassPullType(),num,ClientCustomTornadoConfig.getDestructionLvlOverride(),ClientCustomTornadoConfig.getChasePlayers());
        });
    }

    /**
     * Both getters are called with true. renderPage and every behavior payload read rip and pull
     * through these two, so they all pass the same argument.
     */
    public byte bypassRipType(){ return ClientCustomTornadoConfig.getRipType(true); }
    public byte bypassPullType(){ return ClientCustomTornadoConfig.getPullType(true); }
}
