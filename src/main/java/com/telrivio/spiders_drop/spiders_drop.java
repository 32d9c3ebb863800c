/*
 * Forge mod entry point: the constructor refuses to load unless a supported climber mod is
 * present, then subscribes this instance to the game event bus and registers Config.SPEC. The
 * handlers cancel fall events for spiders, add a spidersdrop toggle command that flips and saves
 * ENABLED, and attach a CeilingDropGoal to each server-side spider that joins a level.
 */
package com.telrivio.spiders_drop;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.monster.Spider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(spiders_drop.MODID)
public class spiders_drop {
    public static final String MODID = "spiders_drop";

    public spiders_drop() {
        // At least one of the supported climber mods must be present.
        ModList mods = ModList.get();
        // Throwing here aborts mod construction, so nothing below is registered when neither mod
        // id is loaded.
        if (!mods.isLoaded("stormiespiders") && !mods.isLoaded("nyfsspiders")) {
            throw new IllegalStateException("Spiders Drop requires Stormie's Spiders or Nyf's Spiders "
                    + "to be installed (at least one of them).");
        }

        // Registering the instance, not the class, lets the non-static @SubscribeEvent methods
        // below receive events.
        MinecraftForge.EVENT_BUS.register(this);
        FMLJavaModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    @SubscribeEvent
    public void onLivingFall(LivingFallEvent event) {
        // Both switches must be on, and the check matches any Spider subclass; cancelling the
        // event skips the fall entirely, so toggling ENABLED off restores normal falls.
        if (Config.ENABLED.get() && Config.FALL_IMMUNITY.get()
                && event.getEntity() instanceof Spider) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRegisterCommands(final RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("spidersdrop")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("toggle")
                        .executes(context -> {
                            // save() writes the flipped value back so it outlasts a restart, and
                            // the command returns 1 after enabling and 0 after disabling.
                            boolean enabled = !Config.ENABLED.get();
                            Config.ENABLED.set(enabled);
                            Config.ENABLED.save();
                            context.getSource().m_288197_(
                                    () -> Component.m_237113_("Spiders Drop is now " + (enabled ? "enabled" : "disabled")),
                                    true);
                            return enabled ? 1 : 0;
                        })));
    }

    @SubscribeEvent
    public void onEntityJoin(final EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof Spider spider)) return;

        // Add the drop goal once to each server-side spider.
        boolean alreadyAdded = spider.f_21345_.m_148105_().stream()
                .anyMatch(wrapped -> wrapped.m_26015_() instanceof CeilingDropGoal);
        // The scan matches any CeilingDropGoal already in the list, so a spider that joins a level
        // more than once keeps a single drop goal.
        if (!alreadyAdded) {
            spider.f_21345_.m_25352_(0, new CeilingDropGoal(spider));
        }
    }
}
