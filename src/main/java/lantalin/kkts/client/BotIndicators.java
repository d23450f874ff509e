package lantalin.kkts.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Client-side display toggles. */
@Environment(EnvType.CLIENT)
public final class BotIndicators {
    /**
     * Only static state lives here, so the class is never instantiated.
     */
    private BotIndicators() {}

    /** Show the bot's health beside its nametag. */
    public static volatile boolean healthIndicator;
}
