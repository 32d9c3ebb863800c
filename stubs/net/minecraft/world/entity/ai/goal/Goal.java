// Stand-in for Minecraft's Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    public void m_7021_(EnumSet<Flag> flags) { } // setFlags
    public abstract boolean m_8036_(); // canUse
    public boolean m_8045_() { return m_8036_(); } // canContinueToUse
    public void m_8056_() { } // start
    public void m_8037_() { } // tick
    public void m_8041_() { } // stop
    public boolean m_183429_() { return false; } // requiresUpdateEveryTick
    protected static int m_186073_(int ticks) { return ticks; } // reducedTickDelay; idle goals are checked every tick here
}
