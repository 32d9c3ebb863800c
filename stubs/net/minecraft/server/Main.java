// Stand-in for the game server's start: the example.
package net.minecraft.server;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Scanner;

import com.mojang.brigadier.CommandDispatcher;
import com.telrivio.spiders_drop.spiders_drop;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    /**
     * Unlike the game's Main, which starts a dedicated server, this loads the mod with the mod ids
     * passed as arguments, runs console lines as level-4 commands until input ends, then prints
     * five ticks of one hanging spider.
     */
    public static void main(String[] args) throws Throwable {
        ModList.get().loaded.addAll(List.of(args));
        try {
            FMLJavaModLoadingContext.load(spiders_drop.class);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            try {
                System.out.println("result " + dispatcher.execute(console.nextLine(), new CommandSourceStack(4)));
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }

        Spider spider = hangingSpider(1, 3.1);
        for (int tick = 1; tick <= 5; tick++) {
            spider.f_21345_.tick();
            System.out.println("tick " + tick + ": motion " + spider.m_20184_() + ", attachedSides " + spider.attachedSides);
        }
        System.out.println("fall event cancelled: " + MinecraftForge.EVENT_BUS.post(new LivingFallEvent(spider)));
    }

    // A spider that joined its level under the block at (0, 5, 0), its target dx aside and dy below.
    public static Spider hangingSpider(double dx, double dy) {
        Level level = new Level(false);
        level.setBlock(0, 5, 0);
        Spider spider = new Spider(level);
        spider.setPos(0.5, 4.1, 0.5);
        spider.target = new LivingEntity(level, 0.6, 1.8);
        spider.target.setPos(0.5 + dx, 4.1 - dy, 0.5);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(spider, level));
        return spider;
    }
}
