/*
 * Client screen for the turbine container. It shows the handler's slot rows, the player inventory,
 * a mode button with its label and an absorption level strip. method_25426 ray-casts up to 64
 * blocks from the player's eyes to find the turbine, caching the position, block state and block
 * entity that the other methods read. The button sends a mode byte to the server and sets
 * updateDataTicks. method_37432 counts that up, then updateTurbineData rereads the block state so
 * the label follows the server. A reread is also scheduled every 10 world ticks.
 */
package net.jaltevia.gui.handled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_3936;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_465;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.TurbineBlock;
import net.jaltevia.block.entity.TurbineBlockEntity;
import net.jaltevia.block.screenhandler.TurbineScreenHandler;
import net.jaltevia.gui.ButtonWidgetBuilder;
import net.jaltevia.networking.client.WCNetworkClient;
import net.jaltevia.registry.WCBlocks;

@Environment(EnvType.CLIENT)
public class TurbineScreen extends class_465<TurbineScreenHandler> implements class_3936<TurbineScreenHandler> {

    private static final class_2960 TEXTURE = class_2960.method_60655("jaltevia","textures/gui/turbine_screen.png");
    private static final class_2960 INVENTORY = class_2960.method_60656("textures/gui/container/generic_54.png");
    private static final class_2960 ABSORBTION_LVL = class_2960.method_60655("jaltevia","textures/gui/turbine_absorbtion_lvl.png");
    private final int rows;
    private class_2338 turbinePos = null;
    private class_2680 turbine = null;
    private TurbineBlockEntity turbineEnt = null;
    /**
     * 0 means idle. Setting it to 1 starts a count in method_37432, and updateTurbineData resets
     * it to 0.
     */
    private byte updateDataTicks = 0;

    public TurbineScreen(TurbineScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.rows = handler.getRows();
        // Height grows 18 px per slot row. With 3 rows, field_2779 = 168 and field_25270 = 74.
        this.field_2779 = 114 + rows * 18;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_37067();
        super.method_25426();
        int fixedX = this.field_22789 / 2 - 25;
        int fixedY = this.field_22790 / 2 - 48;
        super.method_37063(ButtonWidgetBuilder.makeWidget(fixedX, fixedY, 24, 16, class_2561.method_43470(""), buttonWidgetX -> {
            if (this.turbinePos != null && this.turbine != null) {
                // Sends 0 when inactive, otherwise 1+RANGE, or -1 once RANGE is 2 or more. For
                // example, active with RANGE 1 sends 2. It is computed from the cached state, so
                // the tick counter schedules a reread.
                WCNetworkClient.sendTurbineStatePayload(this.turbinePos, (byte) (this.turbine.method_11654(TurbineBlock.ACTIVE) ? (this.turbine.method_11654(TurbineBlock.RANGE) >= 2 ? -1 : 1 + this.turbine.method_11654(TurbineBlock.RANGE)) : 0));
                this.updateDataTicks = 1;
            }
        }));

        class_746 player = field_22787.field_1724;
        class_638 world = field_22787.field_1687;
        class_243 rotationVector = player.method_5828(1.0F);
        class_243 eyePosition = player.method_5836(1.0F);
        // The ray ends 64 blocks along the look vector from the eye position.
        class_243 targetPosition = eyePosition.method_1019(rotationVector.method_1021(64D));
        class_239 hitResult = world.method_17742(new class_3959(eyePosition, targetPosition, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, player));
        // Only a block hit fills the cache. A miss leaves it null, and method_37432 then closes
        // the screen.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHit = (class_3965)hitResult;
            class_2680 state = world.method_8320(blockHit.method_17777());
            if (state.method_27852(WCBlocks.TURBINE)) {
                   this.turbinePos = blockHit.method_17777();
                   this.turbine = state;
                   class_2586 be = world.method_8321(this.turbinePos);
                   // method_2389 draws nothing while the block entity is still null.
                   if (be instanceof TurbineBlockEntity tbe) this.turbineEnt = tbe;
            } else {
                // A hit on any other block closes the screen immediately.
                this.method_25419();
            }
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Parent drawn first, so the mode label lands on top of it.
        super.method_25394(context, mouseX, mouseY, delta);//super.render
        if (this.turbine == null) return;
        int fixedX = this.field_22789 / 2 - 22;
        int fixedY = this.field_22790 / 2 - 44;
        boolean active = this.turbine.method_11654(TurbineBlock.ACTIVE);
        // 0 when inactive, else 1+RANGE. The label maps 1 to LOW, 2 to MED, 3 to FAR and anything
        // else to OFF.
        byte num = (byte) (active ? (1 + this.turbine.method_11654(TurbineBlock.RANGE)) : 0);
        boolean hasPower = this.turbine.method_11654(TurbineBlock.POWERED);
        // Prefix "§8" when unpowered, "§7" when powered but inactive, none when powered and
        // active.
        context.method_25303(this.field_22793, (hasPower ? active ? "" : "§7" : "§8") + (num == 1 ? "LOW" : num == 2 ? "MED" : (num == 3 ? "FAR" : "OFF")), fixedX, fixedY, 0xFFFFFF);
        super.method_2380(context, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        if (this.turbineEnt == null || this.turbine == null) return;
        // i and j centre the background of field_2792 by field_2779 on screen.
        final int i = (this.field_22789 - this.field_2792) / 2;
        final int j = (this.field_22790 - this.field_2779) / 2;
        int imageSize = 256;
        context.method_25290(class_1921::method_62277, TEXTURE, i, j - 1, 0.0F, 0.0F, this.field_2792, this.rows * 18 + 20, imageSize, imageSize);
        context.method_25290(class_1921::method_62277, INVENTORY, i, j + this.rows * 18 + 17, 0.0F, 126.0F, this.field_2792, 96, imageSize, imageSize);
        // An unpowered turbine always shows level 0.
        byte indicator = this.turbine.method_11654(TurbineBlock.POWERED) ? this.turbineEnt.getAbsorbtionIndicator() : 0;
        byte vOffset = 10;//vertical offset amount
        // A negative indicator counts by its size. With 2 levels, vOffset = 10 + 2 * 8 = 26.
        byte max = (byte) Math.min(Math.abs(indicator), 3);//at most 3 levels are shown
        for (byte b = 0; b < max; b++) vOffset += 8;//each indent row leads to an 8 pixel offset
        // Draws a 7 px strip starting at v = vOffset, which is 10, 18, 26 or 34 for 0 to 3 levels.
        context.method_25290(class_1921::method_62277, ABSORBTION_LVL, i, j + 9, 0.0F, vOffset, this.field_2792, 7, imageSize, imageSize);
    }

    /**
     * Replaces the cached state with the current one at turbinePos and resets updateDataTicks. If
     * that block is no longer a TurbineBlock, the screen closes.
     */
    private void updateTurbineData() {
        class_638 world = this.field_22787.field_1687;
        if (this.turbinePos == null || this.turbine == null || this.turbineEnt == null) this.method_25419();
        if (world.method_8320(this.turbinePos).method_26204() instanceof TurbineBlock) {//if this is a turbine
            this.turbine = world.method_8320(this.turbinePos);
            this.updateDataTicks = 0;
        } else this.method_25419();
    }

    @Override
    protected void method_37432() {//executed every tick to update the screen
        if (this.turbinePos == null || this.turbine == null) this.method_25419();
        // The post-increment tests the old value: 1 and 2 fail, and on the third tick 3 > 2
        // triggers the reread.
        if (this.updateDataTicks > 0 && this.updateDataTicks++ > 2)  this.updateTurbineData();
        // Restarts an idle counter whenever method_8510 is a multiple of 10, so outside changes
        // show up within about 13 ticks.
        if (this.field_22787.field_1687.method_8510() % 10 == 0 && this.updateDataTicks <= 0) this.updateDataTicks = 1;
    }


    /**
     * Binds TURBINE_HANDLER to this constructor so opening that handler on the client builds a
     * TurbineScreen.
     */
    public static void registerAsHandled() {
        class_3929.method_17542(WeatherClassic.TURBINE_HANDLER, TurbineScreen::new);
    }
}
