/*
 * While its block state is powered, the siren's tick replays a siren sound each time the mod's
 * millisecond clock passes the stored deadline, taking the old or the current sound as the config
 * says. It then schedules the next play from that sound's length. After each play, and only while
 * a tornado is active, every villager found near the block is cast to TornadoFearing and scared.
 */
package net.jaltevia.block.entity;

import java.util.List;

import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.jaltevia.WeatherClassic;
import net.jaltevia.block.SirenBlock;
import net.jaltevia.config.ModConfig;
import net.jaltevia.global.Global;
import net.jaltevia.help.Utils;
import net.jaltevia.misc.TornadoFearing;
import net.jaltevia.registry.WCBlocks;
import net.jaltevia.storm.sound.StormSoundInfo;

public class SirenBlockEntity extends class_2586
{
    /**
     * Deadline on the mod clock; starting at 0 makes the first powered tick play at once.
     */
    private long nextSoundMiliseconds = 0;

    public SirenBlockEntity(class_2338 pos, class_2680 state)
    {
        super(WCBlocks.SIREN_BLOCK_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, SirenBlockEntity block )
    {
        if(!state.method_11654(SirenBlock.POWERED))
        {
            return;
        }

        if(Global.getCurrentMilisecondsInMod() > block.nextSoundMiliseconds)
        {
            StormSoundInfo info = WeatherClassic.STORM_SIREN.getSoundInfos().get(0);

            if(ModConfig.getOldSirenSound())
            {
                info = WeatherClassic.STORM_SIREN_OLD.getSoundInfos().get(0);
            }

            // The next play is due 850 before the reported length ends; for example, a length of
            // 10000 gives a gap of 9150 on the mod clock.
            long length = info.getLength() - 850;

            Utils.playSound(null, world, pos, info.getSoundEvent(), class_3419.field_15245, 7f, 1f);

            // The clock is read again after the sound call, so the gap is measured from after the
            // play.
            block.nextSoundMiliseconds = Global.getCurrentMilisecondsInMod() + length;

            // Only scare nearby villagers while a tornado is active
            if(!Global.tornadoActive()) return;

            // The block's unit box is grown by 64 on every side, so villagers within 64 blocks
            // along each axis hear the siren.
            class_238 box = new class_238(pos).method_1014(64);
            List<class_1646> hearingEntities = world.method_18467(class_1646.class, box);

            for(class_1646 villager : hearingEntities)
            {
                ((TornadoFearing)villager).scare();
            }
        }
    }
}
