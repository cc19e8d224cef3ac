// Stand-in for the host: Fabric Loader's ModInitializer, the "main" entrypoint.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
