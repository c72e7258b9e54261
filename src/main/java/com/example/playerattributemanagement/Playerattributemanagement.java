/*
 * Declares the mod under its id and logger; building it runs the advancement reward config's
 * loadOrCreate, so the config is ready once construction returns.
 */
package com.example.playerattributemanagement;

import com.example.playerattributemanagement.config.AdvancementRewardConfig;

import net.minecraftforge.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(Playerattributemanagement.MODID)
public class Playerattributemanagement {
    public static final String MODID = "playerattributemanagement";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public Playerattributemanagement() {
        AdvancementRewardConfig.get().loadOrCreate();
    }
}
