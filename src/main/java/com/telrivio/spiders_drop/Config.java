/*
 * Declares the mod's common settings and builds them into one spec, which the mod class registers
 * at construction; CeilingDropGoal reads ENABLED and DROP_COOLDOWN, and the fall handler reads
 * ENABLED and FALL_IMMUNITY.
 */
package com.telrivio.spiders_drop;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Master switch for the whole mod (also toggled in game with /spidersdrop toggle)")
            .define("enabled", true);

    public static final ForgeConfigSpec.BooleanValue FALL_IMMUNITY = BUILDER
            .comment("Spiders take no fall damage")
            .define("fallImmunity", true);

    public static final ForgeConfigSpec.IntValue DROP_COOLDOWN = BUILDER
            .comment("Ticks a spider waits after a ceiling drop before it can drop again (20 ticks = 1 second)")
            .defineInRange("dropCooldownTicks", 100, 0, 200);

    /**
     * Built after every define call, so all three values belong to this one spec.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();
}
