package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's NarrationMessageBuilder: what a screen reader says of a widget. */
public class class_6382 {
    public final List<String> parts = new ArrayList<>();

    public void put(class_2561 text) {
        parts.add(text.getString());
    }
}
