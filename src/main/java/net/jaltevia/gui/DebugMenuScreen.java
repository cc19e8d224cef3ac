/*
 * Client-side weather debug screen. method_25426 lays out a column of buttons that send numbered
 * debug payloads through WCNetworkClient. For qualifying players it also adds a link to the custom
 * tornado screen. method_25394 draws the panel texture and a title, then a list of storm values
 * that createWeatherInfo reads from ClientGlobal and the client world. method_25393 jitters the
 * intensity line through the two shaking offsets during strong storms and closes the screen when
 * the world check fails.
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
import net.minecraft.class_437;
import net.jaltevia.WeatherClassicClient;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.client.ClientGlobal;
import net.jaltevia.global.client.config.ClientCustomTornadoConfig;
import net.jaltevia.networking.client.WCNetworkClient;

@Environment(EnvType.CLIENT)
public class DebugMenuScreen extends class_437 {
    public static final class_2960 MENU_TEXTURE = class_2960.method_60655("jaltevia","textures/gui/debug_menu.png");
    private int ySize;
    private int xSize;
    /**
     * Horizontal shift of the panel from the centred position, set in method_25426 as width/4
     * (integer division) times 1.92. For width 400 that is (int)(100*1.92) = 192.
     */
    private int xOffset;
    /**
     * Offsets added only to the Storm Intensity line, refreshed by method_25393 while a strong
     * storm lasts.
     */
    private byte shakingOffsetXZ = 0;
    private byte shakingOffsetY = 0;//so the numbers on the debug menu will "shake"

    public DebugMenuScreen() {
        super(class_333.field_18967);
    }

    @Override
    protected void method_25426() {
        // Must match the region drawn from MENU_TEXTURE in method_25394. Both must be set before
        // startX and startY below use them.
        xSize = 176;
        ySize = 200;
        xOffset = (int) (field_22789 / 4 * 1.92);
        method_37067();
        // Buttons start 23 px below the panel top, lifted 16, and are spaced 22 px apart (20 px
        // tall plus a 2 px gap). For height 600, startY = 200+23 = 223, the first button is at 207
        // and Close at 207+132 = 339.
        byte offsetY = -16;
        int startX = (field_22789 - xSize) / 2 + xOffset + 6;
        int startY = (field_22790 - ySize) / 2 + 23;
        int div = 22;
        // BUTTONS
        method_37063(ButtonWidgetBuilder.makeWidget(startX, startY + offsetY, 90, 20, class_2561.method_43470("Increase Wind"), (buttonWidgetX) -> {
            // Each payload is sent only while the world's key equals the checked dimension. Codes
            // 0 to 5 follow the button order from top to bottom.
            if (field_22787.field_1687.method_27983() == class_1937.field_25179) WCNetworkClient.sendDebugMenuPayload((byte) 0, field_22787);
        }));

        method_37063(ButtonWidgetBuilder.makeWidget(startX, startY + div + offsetY, 90, 20, class_2561.method_43470("Toggle Downpour"), (buttonWidgetX) -> {
            if (field_22787.field_1687.method_27983() == class_1937.field_25179) WCNetworkClient.sendDebugMenuPayload((byte) 1, field_22787);
        }));

        method_37063(ButtonWidgetBuilder.makeWidget(startX, startY + div * 2 + offsetY, 90, 20, class_2561.method_43470("Force Tornado"), (buttonWidgetX) -> {
            if (field_22787.field_1687.method_27983() == class_1937.field_25179) WCNetworkClient.sendDebugMenuPayload((byte) 2, field_22787);
        }));

        method_37063(ButtonWidgetBuilder.makeWidget(startX, startY + div * 3 + offsetY, 90, 20, class_2561.method_43470("Prev Stage"), (buttonWidgetX) -> {
            if (field_22787.field_1687.method_27983() == class_1937.field_25179) WCNetworkClient.sendDebugMenuPayload((byte) 3, field_22787);
        }));
        method_37063(ButtonWidgetBuilder.makeWidget(startX, startY + div * 4 + offsetY, 90, 20, class_2561.method_43470("Next Stage"), (buttonWidgetX) -> {
            if (field_22787.field_1687.method_27983() == class_1937.field_25179) WCNetworkClient.sendDebugMenuPayload((byte) 4, field_22787);
        }));
        method_37063(ButtonWidgetBuilder.makeWidget(startX, startY + div * 5 + offsetY, 90, 20, class_2561.method_43470("Kill Tornadoes"), (buttonWidgetX) -> {
            if (field_22787.field_1687.method_27983() == class_1937.field_25179) WCNetworkClient.sendDebugMenuPayload((byte) 5, field_22787);
        }));
        // Close sends no payload and only closes the screen.
        method_37063(ButtonWidgetBuilder.makeWidget(startX, startY + div * 6 + offsetY, 90, 20, class_2561.method_43470("Close"), (buttonWidgetX) -> method_25419()));
        // The same creative-and-config condition guards the link texture in method_25394, so the
        // two checks must change together.
        if (field_22787.field_1724.method_7337() && ModConfig.getEnableCustomTornadoes()) {
            // The formatting prefix highlights the label when the configured spawn percent is
            // above zero.
            method_37063(ButtonWidgetBuilder.makeWidget(2, field_22790 - 23, 90, 20, class_2561.method_43470((ClientCustomTornadoConfig.getSpawnPercent() > 0 ? "§a" : "") + "Custom Tornado"), (buttonWidgetX) -> {
                field_22787.method_1507(WeatherClassicClient.CUSTOM_TORNADO_SCREEN);
                WeatherClassicClient.defaultDebugPage = 0;//set defaultDebugPage back to 0 (applies for next re-opening)
            }));
        }
    }

    public boolean method_25422() {
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Closes rather than drawing without a world, since createWeatherInfo reads the world and
        // player with no null checks.
        if(field_22787.field_1687 == null) {
            method_25419();
            return;
        }
        int imageSize = 256;
        // Top-left of a centred xSize by ySize panel. xOffset is added when drawing, which lines
        // the texture up with the button column.
        int x = (field_22789 - xSize) / 2;
        int y = (field_22790 - ySize) / 2;

        context.method_25290(class_1921::method_62277, MENU_TEXTURE, x + xOffset, y, 0.0F, 0.0F, xSize, ySize, imageSize, imageSize);

        context.method_25300(field_22793, "Weather Menu", (((field_22789 - xSize) / 2) + (xOffset + 50)), y - 10, 0xffffff);//title
        // Text sits at a fixed x of 40 regardless of the panel. createWeatherInfo moves it 12 left
        // and starts its rows 12 below this y.
        this.createWeatherInfo(context, 40, y - 5, delta);//text info
        if (field_22787.field_1724.method_7337() && ModConfig.getEnableCustomTornadoes()) {
            context.method_25290(class_1921::method_62277, TornadoCreationScreen.MENU_TEXTURE, -98, field_22790 - 30, 0.0F, 0.0F, 236, 219, imageSize, imageSize);//button for custom tornado screen
        }
        // Called last so whatever the parent draws lands over the panel texture.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Draws one row every offset (12) px, placed at y + 12 * n. n starts at 2, or at 3 for
     * creative players to leave room for Storm Time. For y = 95 and a non-creative player, Storm
     * Intensity is at 119 and Gale, the ninth step, at 95+108 = 203.
     */
    public void createWeatherInfo(class_332 context, int x, int y, float delta) {
        byte offset = 12;
        byte stageReal = this.getStage();
        float rg = field_22787.field_1687.method_8430(delta);
        float tg = field_22787.field_1687.method_8478(delta);
        short sst =  ClientGlobal.severeStormTransitionTicks;
        // Severe only from 50 ticks. Values strictly between 0 and 50 count as a transition below.
        boolean ss = sst >= 50;
        // Shown stage is 0 until tg reaches 1, then 1 while sst is 0 or less, else stormStage+2.
        // For example stormStage 1 with tg 1 and sst 60 shows 3.
        if (tg < 1.0F) stageReal = 0;
        else if (sst <= 0) stageReal = 1;
        boolean dying = ClientGlobal.stormDying;
        boolean windy = ClientGlobal.windy;
        boolean downpour = ClientGlobal.downpour;
        int rainTime = ClientGlobal.rainTime;
        // Shown as stage "0.5" when no storm stage applies yet but rg is full.
        boolean rain = stageReal <= 0 && rg >= 1.0F;
        boolean thunder = tg >= 1.0F;
        // Appends " < >" while rg, tg or sst sits strictly between its bounds.
        boolean transition = (rg > 0.0F && rg < 1.0F) || (tg > 0.0F && tg < 1.0F) || (sst > 0 && sst < 50);
        boolean creative = field_22787.field_1724.method_7337();
        byte adjustableMult = (byte) (creative ? 3 : 2);
        boolean gale = ClientGlobal.gale;
        // Intensity is forced to 0 when tg is 0, so a leftover ClientGlobal value does not show
        // outside a storm.
        float intensity = tg > 0.0F ? ClientGlobal.stormIntensity : 0.0F;
        boolean stage6 = ClientCustomTornadoConfig.getWeatherEventType() == 8 && intensity > 1.1;
        // The config type 8 check overrides every earlier stage choice.
        if (stage6) stageReal = 6;//if a storm is overridden into a stage 6, set the stage accordingly.
        context.method_25303(field_22793, "Storm Stage: " + (rain ? "0.5" : (stage6 ? "§c" : "") + stageReal) + (transition ? " < >" : ""), x - offset, y + offset, 0xFFFFFF);
        if (creative) {
            context.method_25303(field_22793, colorIndicator(thunder, "§1") + "Storm Time: " + rainTime, x - offset, y +  offset * 2, 0xFFFFFF);
        }
        // Only this row uses the shaking offsets, so only it jitters.
        context.method_25303(field_22793, colorIndicator(thunder, stage6 ? "§c" : "§1") + "Storm Intensity: " + WeatherClassicClient.LONG_FORMAT.format(intensity), (x - offset) + this.shakingOffsetXZ, y + offset * adjustableMult + this.shakingOffsetY, 0xFFFFFF);
        adjustableMult += 1;
        context.method_25303(field_22793, "Active Tornadoes: " + ClientGlobal.activeTornadoSources.size(), x - offset, y + offset * adjustableMult, 0xFFFFFF);
        adjustableMult += 1;
        // "(MAX)" is appended once windStrength reaches 0.039 during a gale, or 0.035 otherwise.
        context.method_25303(field_22793,  colorIndicator(windy, gale ? "§e" : "§6") + "Wind Speed: " +  WeatherClassicClient.LONG_FORMAT.format(ClientGlobal.windStrength) + (ClientGlobal.windStrength >= (ClientGlobal.gale ? 0.039 : 0.035) ? "(MAX)" : ""), x - offset, y + offset * adjustableMult, 0xFFFFFF);
        adjustableMult += 1;
        context.method_25303(field_22793, "Wind Angle: " + Math.round(ClientGlobal.windAngle), x - offset, y + offset * adjustableMult, 0xFFFFFF);
        adjustableMult += 1;
        context.method_25303(field_22793, "Dying: " + dying, x - offset, y + offset * adjustableMult, 0xFFFFFF);
        adjustableMult += 1;
        context.method_25303(field_22793, colorIndicator(downpour,"§3") + "Downpour: " + downpour, x - offset, y + offset * adjustableMult, 0xFFFFFF);
        adjustableMult += 1;
        context.method_25303(field_22793, colorIndicator(ss, "§4") + "Severe: " + ss, x - offset, y + offset * adjustableMult, 0xFFFFFF);
        adjustableMult += 1;
        context.method_25303(field_22793, colorIndicator(gale, "§e") + "Gale: " + gale, x - offset, y + offset * adjustableMult, 0xFFFFFF);
    }

    /**
     * Raw stormStage is shifted up by 2 to give the displayed stage number.
     */
    private byte getStage() {
        return (byte) (ClientGlobal.stormStage + 2);
    }

    /**
     * Returns the prefix only when the flag holds. Otherwise the text keeps the plain 0xFFFFFF
     * color.
     */
    private String colorIndicator(boolean threshold, String color) {
        if (threshold) return color;
        return "";
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // Picks new random offsets with bound 3 while intensity exceeds 1 at stage 3 or above and
        // method_8546 holds.
        if (ClientGlobal.stormIntensity > 1.0F && ClientGlobal.stormStage >= 3 && field_22787.field_1687 != null && field_22787.field_1687.method_8546()){//does the shaking
            this.shakingOffsetXZ = (byte) field_22787.field_1687.method_8409().method_43048(3);
            this.shakingOffsetY = (byte) field_22787.field_1687.method_8409().method_43048(3);
        } else if (this.shakingOffsetXZ > 0 || this.shakingOffsetY > 0) {
            this.shakingOffsetXZ = 0;
            this.shakingOffsetY = 0;
        }
        //closes the debug menu if there is no world or it isn't the overworld
        if (field_22787.field_1687 != null && field_22787.field_1687.method_27983() == class_1937.field_25179) return;
        this.method_25419();
    }

    /**
     * Empty override, so the inherited implementation never runs for this screen.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
