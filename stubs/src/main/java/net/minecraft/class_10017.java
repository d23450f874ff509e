package net.minecraft;

/** Stand-in for Minecraft's EntityRenderState: what the renderer draws of an entity this frame. */
public class class_10017 {
    /** The nametag, or null for none. */
    public class_2561 field_53337;
}
