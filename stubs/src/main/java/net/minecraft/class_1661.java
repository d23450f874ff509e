package net.minecraft;

import java.util.Arrays;

/** Stand-in for Minecraft's PlayerInventory: 0-35 main (0-8 hotbar), 36 feet, 37 legs, 38 chest, 39 head, 40 off hand. */
public class class_1661 {
    private final class_1799[] stacks = new class_1799[41];
    private int selectedSlot;

    public class_1661() {
        method_5448();
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public void method_5448() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int selectedSlot() {
        return selectedSlot;
    }

    public void method_61496(int slot) {
        selectedSlot = slot;
    }

    /** Puts the stack in the first empty main slot; false when there is none. */
    public boolean insertStack(class_1799 stack) {
        for (int slot = 0; slot < 36; slot++) {
            if (stacks[slot].method_7960()) {
                stacks[slot] = stack;
                return true;
            }
        }
        return false;
    }
}
