package net.minecraft;

/** Stand-in for Minecraft's EntityAnchorArgumentType; only its EntityAnchor is used. */
public final class class_2183 {
    private class_2183() {
    }

    /** Stand-in for EntityAnchor: the point of an entity that looks at something. */
    public enum class_2184 {
        field_9851;

        public class_243 from(class_1297 entity) {
            return entity.method_33571();
        }
    }
}
