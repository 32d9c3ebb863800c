// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final int permissionLevel;

    public CommandSourceStack(int permissionLevel) { this.permissionLevel = permissionLevel; }

    public boolean m_6761_(int level) { return permissionLevel >= level; } // hasPermission

    /**
     * Prints the message and ignores toOps, which Minecraft uses to inform operators.
     */
    public void m_288197_(Supplier<Component> message, boolean toOps) { System.out.println(message.get()); } // sendSuccess
}
