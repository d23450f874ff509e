// Stands in for Fabric Loader's ModInitializer: the mod's common entrypoint ("main").
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
