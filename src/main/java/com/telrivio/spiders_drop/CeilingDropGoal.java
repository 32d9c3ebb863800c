package com.telrivio.spiders_drop;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.phys.Vec3;

/**
 * Makes a spider drop down onto its target when it is hanging from a ceiling right
 * under it.
 */
public class CeilingDropGoal extends Goal {
    /**
     * Compared against the vertical gap; a gap of exactly 2.0 still qualifies, 1.9 does not.
     */
    private static final double MIN_DROP_HEIGHT = 2.0;    // target must be at least 2 blocks below the spider
    private static final double MAX_HORIZONTAL_DIST = 1.75; // how far the target may be from straight under it
    private static final double AIR_STEER = 0.03; // gentle course correction so drops land on the target

    private static final int MAX_FALL_TICKS = 100; // safety cap on how long a drop may last

    /**
     * With 3, the drop cannot end on its first three counted ticks, even while grounded.
     */
    private static final int RELEASE_GRACE_TICKS = 3; // settle checks can't end the drop until detach logic has fired once

    private final Spider spider;
    private int cooldown = 0;
    private int dropTicks = 0;

    public CeilingDropGoal(Spider spider) {
        this.spider = spider;
        // The MOVE and JUMP flags keep other goals that move or jump the spider from running
        // alongside the drop.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (!Config.ENABLED.get()) return false;

        // Counts down only on calls that pass the enabled check, so the cooldown pauses while the
        // mod is disabled.
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        if (spider.m_20160_() || spider.m_20072_()) return false;

        LivingEntity target = spider.m_5448_();
        if (target == null || !target.m_6084_()) return false;

        // Example: spider at 70.0 and target at 67.5 gives 2.5, enough to drop.
        double heightAbove = spider.m_20186_() - target.m_20186_();
        if (heightAbove < MIN_DROP_HEIGHT) return false;

        double dx = target.m_20185_() - spider.m_20185_();
        double dz = target.m_20189_() - spider.m_20189_();
        // Squared distances avoid a square root: 1.75² = 3.0625, so dx 1.5 and dz 1.0 (3.25) is
        // rejected.
        if (dx * dx + dz * dz > MAX_HORIZONTAL_DIST * MAX_HORIZONTAL_DIST) return false;

        // block above the spider, free space below: hanging upside down
        return ClimberCompat.isOnCeiling(spider) && spider.m_142582_(target);
    }

    @Override
    public boolean m_8045_() {
        // The 100-tick cap ends the drop even if the spider never lands.
        if (dropTicks >= MAX_FALL_TICKS || spider.m_20072_()) return false;
        // Past the grace window, stop once settled on solid ground.
        return dropTicks < RELEASE_GRACE_TICKS || !spider.m_20096_();
    }

    @Override
    public void m_8056_() {
        dropTicks = 0;
        // Movement is stopped here and again on every tick, so pathing cannot pull the spider back
        // up.
        stopMoving();
        ClimberCompat.release(spider);
    }

    @Override
    public void m_8037_() {
        // Incremented first, so the first tick sees 1 and the grace checks cover ticks 1 to 3.
        dropTicks++;
        stopMoving();

        ClimberCompat.whileDropping(spider);

        if (spider.m_20096_()) {
            // Still grounded inside the grace window means detaching has not taken yet, so it is
            // retried; after that the tick just waits.
            if (dropTicks <= RELEASE_GRACE_TICKS) ClimberCompat.release(spider);
            return;
        }

        // Steer gently toward the target while airborne.
        LivingEntity target = spider.m_5448_();
        if (target != null) {
            // The vertical part is zero, so steering never changes fall speed directly.
            Vec3 toTarget = new Vec3(
                    target.m_20185_() - spider.m_20185_(),
                    0,
                    target.m_20189_() - spider.m_20189_());
            // A near-zero horizontal offset gives no usable direction, so steering is skipped.
            if (toTarget.m_82556_() > 1.0E-4) {
                Vec3 steer = toTarget.m_82541_().m_82490_(AIR_STEER);
                spider.m_20256_(spider.m_20184_().m_82549_(steer));
            }
        }
    }

    @Override
    public void m_8041_() {
        // The cooldown is applied after every drop, whether it landed or hit the tick cap.
        cooldown = m_186073_(Config.DROP_COOLDOWN.get()); // m_8036_ runs every other tick
        dropTicks = 0;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    private void stopMoving() {
        spider.m_21573_().m_26573_(); // stops path movement
        spider.m_21564_(0);
        spider.m_21570_(0);
    }
}
