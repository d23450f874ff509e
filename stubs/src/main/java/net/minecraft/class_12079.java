package net.minecraft;

/** Stand-in for Minecraft's AssetInfo. */
public interface class_12079 {
    /** Stand-in for AssetInfo.TextureAssetInfo: a texture's id and the path of its file. */
    record class_10726(class_2960 id, class_2960 texturePath) implements class_12079 {
    }
}
