package com.telrivio.spiders_drop;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Detaches a climbing spider from its surface so it drops.
 *
 * Strategies, first match wins:
 *   1. Climber API: the climber component's setDetachOnJump(boolean) toggle,
 *      followed by a downward jump through the jump control.
 *   2. Fallback: clear the "attachedSides" field on Spider, if present, and
 *      push the spider downward.
 *
 * Resolution is cached per spider class and probed reflectively, so nothing here
 * links against an optional climber mod at compile time.
 */
final class ClimberCompat {
    private static final Vec3 DOWN = new Vec3(0, -1, 0);
    private static final double FALLBACK_RELEASE_SPEED = -0.5;

    /**
     * Caches one Handle per concrete spider class, so reflective lookups run once per class, not
     * once per call.
     */
    private static final ClassValue<Handle> HANDLES = new ClassValue<>() {
        @Override
        protected Handle computeValue(Class<?> type) {
            return new Handle(type);
        }
    };

    private ClimberCompat() {
    }

    private static final class Handle {
        final Method getGroundDirection;
        final Method getClimberComponent;
        final Field attachedSides;

        /**
         * A member left null means that strategy is unavailable; callers check for null before
         * using it.
         */
        Handle(Class<?> type) {
            getGroundDirection = find(type, "getGroundDirection");
            Method component = find(type, "getClimberComponent");
            // Only accept a component that comes from the Climber API package.
            getClimberComponent = component != null
                    && component.getReturnType().getName().startsWith("com.nyfaria.awcapi.")
                    ? component : null;
            // The fallback field is looked up only when no component was accepted.
            // getDeclaredField searches Spider itself, not its subclasses or superclasses.
            attachedSides = getClimberComponent == null ? findField(Spider.class, "attachedSides") : null;
        }

        private static Method find(Class<?> type, String name) {
            try {
                // getMethod finds only public no-argument methods, including inherited ones.
                return type.getMethod(name);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }

        private static Field findField(Class<?> type, String name) {
            try {
                Field field = type.getDeclaredField(name);
                // setAccessible can throw a RuntimeException, which is caught and yields null.
                field.setAccessible(true);
                return field;
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
    }

    /** True when the spider is pressed against a ceiling with open space below. */
    static boolean isOnCeiling(Spider spider) {
        Handle handle = HANDLES.get(spider.getClass());

        if (handle.getGroundDirection != null) {
            try {
                Object ground = handle.getGroundDirection.invoke(spider);
                // Any other result type falls through to the box check below.
                if (ground instanceof Map.Entry<?, ?> entry) {
                    return entry.getKey() == Direction.UP && spider.m_20096_();
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // fall through to the collision-box heuristic
            }
        }

        AABB box = spider.m_20191_();
        // Ceiling means the box shifted 0.3 up is blocked while the box shifted 0.15 down is free.
        boolean blockedAbove = !spider.m_9236_().m_45756_(spider, box.m_82363_(0, 0.3, 0));
        boolean blockedBelow = !spider.m_9236_().m_45756_(spider, box.m_82363_(0, -0.15, 0));
        return blockedAbove && !blockedBelow;
    }

    /** Detach so the spider drops off its surface. */
    static void release(Spider spider) {
        Handle handle = HANDLES.get(spider.getClass());

        if (handle.getClimberComponent != null) {
            try {
                Object component = handle.getClimberComponent.invoke(spider);
                // Looked up on the runtime class on every call; any failure here drops through to
                // the fallback.
                component.getClass().getMethod("setDetachOnJump", boolean.class).invoke(component, true);
                JumpControl jumpControl = spider.m_21569_();
                jumpControl.getClass().getMethod("setJumping", Vec3.class).invoke(jumpControl, DOWN);
                // Returns only if both reflective calls succeed. If only the first succeeds, the
                // fallback still runs.
                return;
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // fall through to the fallback
            }
        }

        clearAttachedSides(spider, handle);
        // Straight down at 0.5 per tick, replacing any existing motion.
        spider.m_20334_(0, FALLBACK_RELEASE_SPEED, 0);
        spider.f_19812_ = true;
    }

    /** Keep clinging-state fields clear while airborne. Call every tick of a drop. */
    static void whileDropping(Spider spider) {
        clearAttachedSides(spider, HANDLES.get(spider.getClass()));
    }

    private static void clearAttachedSides(Spider spider, Handle handle) {
        if (handle.attachedSides == null) return;
        try {
            // Failures are ignored, so the drop carries on with the motion set on release.
            handle.attachedSides.set(spider, Vec3.f_82478_);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }
}
