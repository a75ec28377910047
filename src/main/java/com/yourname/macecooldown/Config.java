/*
 * Defines a server config with one "cooldown" section holding the mace cooldown length in seconds
 * and the Wind Burst landing flag; the static block fills every field, so SPEC and both values
 * exist once the class loads.
 */
package com.yourname.macecooldown;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {

    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue MACE_COOLDOWN_SECONDS;
    public static final ModConfigSpec.BooleanValue WIND_BURST_WAIT_FOR_LANDING;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.comment("Mace Cooldown Settings").push("cooldown");

        MACE_COOLDOWN_SECONDS = builder
                .comment("How many seconds the mace attack cooldown lasts (default: 3.0)")
                .defineInRange("maceCooldownSeconds", 3.0, 0.0, 300.0);

        WIND_BURST_WAIT_FOR_LANDING = builder
                .comment("If true and Wind Burst is on the mace, the cooldown only starts after the player lands")
                .define("windBurstWaitForLanding", true);

        // Closes the "cooldown" section so that build sees a balanced push/pop.
        builder.pop();

        SPEC = builder.build();
    }
}
