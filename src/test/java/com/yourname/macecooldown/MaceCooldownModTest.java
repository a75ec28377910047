/*
 * Loads the mod once into a temporary folder, checks the server config file it writes, then runs
 * each table case by writing case.toml, loading it into Config.SPEC and playing the case's lines
 * through ExampleServer.play. Cases share the static event bus, the loaded mod and case.toml,
 * which each case overwrites; each case uses player names that no other case uses.
 */
package com.yourname.macecooldown;

import static org.junit.jupiter.api.Assertions.*;

import com.yourname.macecooldown.example.ExampleServer;
import java.io.*;
import java.nio.file.*;
import java.util.Scanner;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.*;
import org.junit.jupiter.params.provider.*;

class MaceCooldownModTest {
    @TempDir
    static Path modFolder, caseFolder;

    @BeforeAll
    static void loadMod() {
        // Runs once before all tests, so the config test and every case see this one mod.
        new MaceCooldownMod(BusBuilder.builder().build(), new ModContainer(modFolder));
    }

    @Test
    void loadingTheModWritesItsServerConfig() throws IOException {
        // The default of 3.0 seconds is what the cases without a config expect: 3.0 × 20 = 60
        // ticks.
        assertTrue(Files.readString(modFolder.resolve("macecooldown-server.toml")).contains("maceCooldownSeconds = 3.0"));
    }

    // Each case plays its own players through the example host: the config | the lines typed | what is printed,
    // where ; ends a line and BAR is the cooldown shown.
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', textBlock = """
        config read | cooldown.maceCooldownSeconds = 10.0 | c mace;c fall 2;c hit | c: hit landed;c mace cooldown: 200 ticks
        out-of-range config | cooldown.maceCooldownSeconds = 500.0 | o mace;o fall 2;o hit | o: hit landed;o mace cooldown: 60 ticks
        falling hit starts the cooldown | | b mace;b fall 1.5;b hit;b hit;b land;b hit | b: hit landed;b mace cooldown: 60 ticks;b: attack cancelled;bBAR;b: damage blocked;bBAR
        Wind Burst waits for landing | | w mace wind_burst;w fall 4;w hit;w tick;w land;w tick | w: hit landed;wBAR;w mace cooldown: 60 ticks
        Wind Burst, not waiting | cooldown.windBurstWaitForLanding = false | x mace wind_burst;x fall 4;x hit | x: hit landed;x mace cooldown: 60 ticks
        shown while mace is or was just held | | h mace;h fall 2;h hit;h empty;h tick;h mace;h tick;h empty;h tick | h: hit landed;h mace cooldown: 60 ticks;hBAR;hBAR
        logout clears the cooldown | | l mace;l fall 2;l hit;l logout;l mace;l fall 2;l hit | l: hit landed;l mace cooldown: 60 ticks;l: hit landed;l mace cooldown: 60 ticks
        short fall, ground hit, no mace | | s mace;s fall 1.4;s hit;s land;s hit;g mace;g hit;g hit;n fall 2;n hit;n mace;n land;n hit | s: hit landed;s: hit landed;g: hit landed;g: hit landed;n: hit landed;n: hit landed
        0 s cooldown | cooldown.maceCooldownSeconds = 0.0 | z mace;z fall 2;z hit;z hit | z: hit landed;z mace cooldown: 0 ticks;z: hit landed;z mace cooldown: 0 ticks
        players apart | | p mace;p fall 2;p hit;q mace;q fall 2;q hit | p: hit landed;p mace cooldown: 60 ticks;q: hit landed;q mace cooldown: 60 ticks
        """)
    void plays(String name, String config, String lines, String printed) throws Exception {
        // A blank config column gives null and an empty file; loading then fills every key with
        // its default, so values from the previous case do not carry over. For example, 10.0
        // seconds gives 200 ticks, while 500.0 is out of range and falls back to 3.0, so 60 ticks.
        Files.writeString(caseFolder.resolve("case.toml"), config == null ? "" : config);
        new ModContainer(caseFolder).registerConfig(ModConfig.Type.SERVER, Config.SPEC, "case.toml");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Semicolons become line breaks, and the autoflushing stream collects everything play
        // prints.
        ExampleServer.play(new Scanner(lines.replace(';', '\n')), new PrintStream(out, true));
        // 2.9 s if time passed
        assertEquals(printed.replace("BAR", " action bar: Mace is on cooldown for 3.0 seconds").replace(';', '\n') + "\n",
                out.toString().replace("for 2.9 s", "for 3.0 s"));
    }
}
