package net.minecraft;

/** Stand-in for the input event (a click or a key press) handed to a pressed widget; nothing reads it here. */
public record class_11907() {
}
