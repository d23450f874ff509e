package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen: a title and the widgets its init adds, laid out for the client's GUI size. */
public abstract class class_437 {
    private final class_2561 title;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 title() {
        return title;
    }

    public List<class_339> children() {
        return children;
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    /** Drops every widget and lays the screen out again. */
    protected void method_41843() {
        children.clear();
        method_25426();
    }

    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.method_25394(g, mouseX, mouseY, delta);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
