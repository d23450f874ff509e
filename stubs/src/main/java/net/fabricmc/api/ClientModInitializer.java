// Stands in for Fabric Loader's ClientModInitializer: the mod's client entrypoint ("client").
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
