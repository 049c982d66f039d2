/*
 * Mod entry point: logs a startup message, then hooks three enchantment handlers into the
 * after-block-break event.
 */
package hoe.enchants;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HoeEnchants implements ModInitializer {
    public static final String MOD_ID = "hoe-enchants";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");
        
        // Register enchantment event handlers
        SowingHandler.register();
        // Harvest replants its extra blocks itself; the centre block's replant comes from Sowing's
        // own listener.
        HarvestHandler.register();
        CarvingBonusHandler.register();
    }
}
