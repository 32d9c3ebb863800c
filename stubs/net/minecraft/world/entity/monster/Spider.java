// Stand-in for Minecraft's Spider, with the attachedSides field that stormiespiders adds to it.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Spider extends LivingEntity {
    public LivingEntity target;
    /**
     * Starts empty; in a server level Minecraft's Spider registers its own goals, such as leaping
     * at its target.
     */
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    private final PathNavigation navigation = new PathNavigation();
    private final JumpControl jumpControl = new JumpControl();
    public float forward, strafe;
    public Vec3 attachedSides = new Vec3(0, 1, 0);

    public Spider(Level level) { super(level, 1.4, 0.9); }

    public LivingEntity m_5448_() { return target; } // getTarget
    public PathNavigation m_21573_() { return navigation; } // getNavigation
    public JumpControl m_21569_() { return jumpControl; } // getJumpControl
    public void m_21564_(float forward) { this.forward = forward; } // setZza
    public void m_21570_(float strafe) { this.strafe = strafe; } // setXxa
}
