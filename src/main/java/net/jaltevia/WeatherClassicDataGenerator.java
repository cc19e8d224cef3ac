package net.jaltevia;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * The fabric-datagen entry point: writes the puzzle chamber loot table and the advancement tree.
 * It sits in WeatherClassic's package because the advancements provider's constructor is
 * protected.
 */
public class WeatherClassicDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(WeatherClassic.WeatherClassicLootTableProvider::new);
        pack.addProvider(WeatherClassic.WeatherClassicAdvancementsProvider::new);
    }
}
