package net.minecraft;

/** Stand-in for Minecraft's PlayerScreenHandler. */
public class class_1723 {
    /** Sends changed slots to the client; here the client reads the server's inventory itself, so none need sending. */
    public void method_7623() {
    }
}
