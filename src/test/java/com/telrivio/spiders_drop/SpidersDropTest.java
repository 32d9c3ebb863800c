/*
 * Drives the spiders_drop mod through the stub event bus and checks what it does. The mod class is
 * loaded once, and each test then posts command, join or fall events, or ticks a spider's goal
 * selector. The mod, its listeners, the config file and Config's values are shared by all tests,
 * so resetConfig restores and saves the defaults after each one.
 */
package com.telrivio.spiders_drop;

import static net.minecraft.server.Main.hangingSpider;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import com.mojang.brigadier.CommandDispatcher;
import com.nyfaria.awcapi.ClimberSpider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpidersDropTest {
    static final Path FILE = Path.of("config/spiders_drop-common.toml");

    @BeforeAll
    static void loadOnce() throws Exception { // the bus and ModList are static
        // Without the file, loading writes it from the defaults, which the config test reads back.
        Files.deleteIfExists(FILE);
        ModList.get().loaded.add("nyfsspiders");
        FMLJavaModLoadingContext.load(spiders_drop.class);
    }

    @AfterEach
    void resetConfig() {
        Config.ENABLED.set(true);
        Config.FALL_IMMUNITY.set(true);
        Config.DROP_COOLDOWN.set(100);
        // save writes the whole shared config, so the file on disk also returns to the defaults
        // that the other tests read.
        Config.ENABLED.save();
    }

    @Test
    void loadsWithAClimberModAndRefusesWithout() {
        ModList.get().loaded.clear();
        // newInstance wraps whatever the constructor throws in InvocationTargetException, so the
        // mod's IllegalStateException for a missing climber mod arrives as its cause.
        Exception refused = assertThrows(ReflectiveOperationException.class, () -> FMLJavaModLoadingContext.load(spiders_drop.class));
        // Puts a climber mod id back so the static ModList is not left empty for later tests.
        ModList.get().loaded.add("stormiespiders");
        assertInstanceOf(IllegalStateException.class, refused.getCause());
    }

    @Test
    void configIsWrittenWithDefaultsAndInvalidValuesAreCorrected() throws Exception {
        String written = Files.readString(FILE);
        assertTrue(written.contains("#Spiders take no fall damage\nfallImmunity = true"), written);
        assertTrue(written.contains("enabled = true") && written.contains("dropCooldownTicks = 100"), written);
        // "yes" is not a boolean and 201 is outside the cooldown's range, so correction resets
        // both to their defaults while the valid false stays, giving "true false 100".
        Files.writeString(FILE, "enabled = \"yes\"\nfallImmunity = false\ndropCooldownTicks = 201\n");
        Config.SPEC.load(FILE);
        assertEquals("true false 100", Config.ENABLED.get() + " " + Config.FALL_IMMUNITY.get() + " " + Config.DROP_COOLDOWN.get());
    }

    @Test
    void toggleSwitchesAndSavesForOperatorsOnly() throws Exception {
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        assertEquals(0, dispatcher.execute("spidersdrop toggle", new CommandSourceStack(2)));
        assertTrue(Files.readString(FILE).contains("enabled = false"));
        // Level 1 fails the requirement that level 2 met, and the stub dispatcher reports that as
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("spidersdrop toggle", new CommandSourceStack(1)));
    }

    @Test
    void serverSpidersGetOneDropGoal() {
        Spider spider = join(hangingSpider(0, 3));
        // hangingSpider already posted a join, so this is a second one; a size of 1 shows that a
        // repeated join adds no second goal.
        assertEquals(1, spider.f_21345_.m_148105_().size());
        assertInstanceOf(CeilingDropGoal.class, spider.f_21345_.m_148105_().iterator().next().m_26015_());
        assertTrue(join(new Spider(new Level(true))).f_21345_.m_148105_().isEmpty());
    }

    @Test
    void hangingSpiderDropsOntoItsTarget() {
        Spider spider = hangingSpider(0.5, 3);
        spider.m_21573_().moving = true;
        spider.forward = 1;
        assertTrue(dropsOnTick(spider));
        assertEquals("(0.03, -0.5, 0.0) (0.0, 0.0, 0.0)", spider.m_20184_() + " " + spider.attachedSides);
        assertTrue(spider.f_19812_ && !spider.m_21573_().moving && spider.forward == 0);
        Config.ENABLED.set(false);
        assertFalse(dropsOnTick(hangingSpider(0.5, 3)));
    }

    @Test
    void dropNeedsHeightReachAndSight() {
        // Gaps of 2.0 versus 1.9 below and 1.75 versus 1.76 aside pin both limits of the drop.
        assertTrue(dropsOnTick(hangingSpider(0, 2.0)));
        assertFalse(dropsOnTick(hangingSpider(0, 1.9)));
        assertTrue(dropsOnTick(hangingSpider(1.75, 3)));
        assertFalse(dropsOnTick(hangingSpider(1.76, 3)));
        Spider blind = hangingSpider(0, 3);
        // The block fills x 0 to 1 and y 2 to 3, right between the spider at (0.5, 4.1) and its
        // target at y 1.1, so it blocks sight.
        blind.m_9236_().setBlock(0, 2, 0);
        assertFalse(dropsOnTick(blind));
    }

    @Test
    void groundedSpiderIsReleasedAgainInGraceThenLandsAndCoolsDown() {
        Config.DROP_COOLDOWN.set(1);
        Spider spider = hangingSpider(0, 3);
        assertTrue(dropsOnTick(spider));
        // Grounding and stopping the spider just after its drop shows that the goal keeps running
        // and pushes it down again.
        spider.onGround = true;
        spider.m_20334_(0, 0, 0);
        assertTrue(dropsOnTick(spider));
        assertEquals(-0.5, spider.m_20184_().y);
        assertTrue(dropsOnTick(spider));
        assertFalse(dropsOnTick(spider));
        assertTrue(dropsOnTick(spider));
    }

    @Test
    void spidersTakeNoFallDamageWhileEnabled() {
        Spider spider = hangingSpider(0, 3);
        assertTrue(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(spider)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(spider.target)));
        Config.FALL_IMMUNITY.set(false);
        assertFalse(MinecraftForge.EVENT_BUS.post(new LivingFallEvent(spider)));
    }

    @Test
    void climberApiSpiderDetachesThroughItsComponent() {
        Level level = new Level(false);
        level.setBlock(0, 1, 0);
        ClimberSpider spider = join(new ClimberSpider(level));
        spider.onGround = true;
        spider.target = new Spider(level);
        spider.target.setPos(0, -3, 0);
        assertFalse(dropsOnTick(spider));
        spider.ground = Direction.UP;
        assertTrue(dropsOnTick(spider));
        assertTrue(spider.getClimberComponent().detachOnJump);
        // Climber spiders are released through the component and a jump along their ground vector,
        // which leaves motion and attachedSides as they were.
        assertEquals("(0.0, -1.0, 0.0) (0.0, 0.0, 0.0) (0.0, 1.0, 0.0)",
                spider.m_21569_().direction + " " + spider.m_20184_() + " " + spider.attachedSides);
    }

    static <T extends Spider> T join(T spider) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(spider, spider.m_9236_()));
        return spider;
    }

    /**
     * With no goals, next throws NoSuchElementException, so callers must pass a spider that has
     * received its goal.
     */
    static boolean dropsOnTick(Spider spider) {
        spider.f_21345_.tick();
        return spider.f_21345_.m_148105_().iterator().next().isRunning();
    }
}
