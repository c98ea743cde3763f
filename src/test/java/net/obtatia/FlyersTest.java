/*
 * Tests the adventurer's config-driven starting gear and door navigation, and the flusk's
 * carrying, release, fall handling and flight control. Gear lists come from the DATAGEN config,
 * overridden through TestWorld.with. The flusk is driven by calling its tick, its move control and
 * its damage methods by hand, so each expected number follows from fixed positions.
 */
package net.obtatia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.custom.AdventurerEntity;
import net.obtatia.entity.custom.FluskEntity;
import net.obtatia.registry.EntityRegistry;
import org.junit.jupiter.api.Test;

/** Adventurer gear, Flusk carrying and flight. */
class FlyersTest {
    /**
     * Maps a stack to its item's registry id, and an empty stack to an empty string, so all three
     * slots can be compared in one list.
     */
    static String id(ItemStack s) { return s.m_41619_() ? "" : ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString(); }

    /** Gear from the id|percent lists (0 never, 100 always, last pass wins); doors open. */
    @Test
    void adventurer() {
        var c = RottedConfig.DATAGEN;
        // The overrides nest. Both helmet entries are at 100, so the later leather helmet must
        // win. The only chestplate entry is at 0, which leaves the slot empty. Only the iron sword
        // is at 100 in the main hand.
        TestWorld.with(c.adventurer_helmet, List.of("minecraft:iron_helmet|100", "minecraft:leather_helmet|100"), () ->
        TestWorld.with(c.adventurer_chestplate, List.of("minecraft:iron_chestplate|0"), () ->
        TestWorld.with(c.adventurer_main_hand, List.of("minecraft:stone_sword|0", "minecraft:iron_sword|100", "minecraft:iron_axe|0"), () -> {
            ServerLevel l = TestWorld.level();
            AdventurerEntity a = TestWorld.spawn(l, EntityRegistry.ADVENTURER.get(), 0, 0, 0);
            // Twenty m_6518_ calls on the same mob must give the same gear each time, which shows
            // that 0 and 100 are certain outcomes.
            for (int i = 0; i < 20; i++) {
                a.m_6518_(l, MobsTest.DIFF, MobSpawnType.NATURAL, null, null);
                assertEquals(List.of("minecraft:leather_helmet", "", "minecraft:iron_sword"),
                        List.of(id(a.m_6844_(EquipmentSlot.HEAD)), id(a.m_6844_(EquipmentSlot.CHEST)), id(a.m_21205_())));
            }
            // The navigation must be a GroundPathNavigation, and its canOpenDoors must be set.
            assertTrue(((GroundPathNavigation) a.m_21573_()).canOpenDoors);
        })));
    }

    /** Grabs a target in reach, climbs, drops it on the 201st tick; hits release; no fall damage. */
    @Test
    void fluskCarries() {
        ServerLevel l = TestWorld.level();
        FluskEntity f = TestWorld.spawn(l, EntityRegistry.FLUSK.get(), 0, 5, 0);
        // The victim stands 3 blocks away at the same height; one tick with it targeted is not
        // enough to grab it.
        LivingEntity v = TestWorld.spawn(l, EntityType.f_20492_, 3, 5, 0);
        f.m_6710_(v);
        f.m_8119_();
        assertNull(v.m_20202_());
        // Moved to 1 block from the flusk, v is grabbed on the next tick: its m_20202_ becomes f.
        v.m_6034_(f.m_20185_() + 1, f.m_20186_(), f.m_20189_());
        f.m_8119_();
        assertSame(f, v.m_20202_());
        f.m_6710_(null); // no homing nudges: only the lift moves it
        // ticks starts at 1 to count the grabbing tick. Each loop tick must raise the vertical
        // velocity above the previous one while m_20160_ holds. The loop must end with ticks at
        // 201, and the cap of 300 stops a flusk that never lets go.
        int ticks = 1;
        for (double vy = f.m_20184_().f_82480_; f.m_20160_() && ticks < 300; ticks++, vy = f.m_20184_().f_82480_) {
            f.m_8119_();
            assertTrue(f.m_20184_().f_82480_ > vy);
        }
        assertEquals(201, ticks);
        // v is remounted by hand through m_7998_. Hits of zero damage, tried at most 100 times,
        // must make the flusk let go.
        v.m_7998_(f, true);
        for (int i = 0; i < 100 && f.m_20160_(); i++) f.m_6469_(l.m_269111_().m_269264_(), 0);
        assertFalse(f.m_20160_());
        // A 40-block fall through m_142535_ must return false and leave health unchanged.
        float h = f.m_21223_();
        assertFalse(f.m_142535_(40, 1, l.m_269111_().m_269264_()));
        assertEquals(h, f.m_21223_());
    }

    /** ArialControl turns (at most 90) and moves toward the wanted point, stops there; airborne wandering. */
    @Test
    void fluskFlight() {
        // A flusk at height 10. The first wanted point, (5,12,0), lies along +x and 2 blocks
        // higher.
        FluskEntity f = TestWorld.spawn(TestWorld.level(), EntityRegistry.FLUSK.get(), 0, 10, 0);
        MoveControl mc = f.m_21566_();
        mc.m_6849_(5, 12, 0, 1);
        // One m_8126_ turns the yaw to -90 in wrapped degrees, sets m_6113_ to 0.4 and makes
        // f_20901_ positive while m_20068_ is true.
        mc.m_8126_();
        assertEquals(-90, Mth.m_14177_(f.m_146908_()), 1e-3);
        assertEquals(0.4, f.m_6113_(), 1e-6);
        assertTrue(f.f_20901_ > 0 && f.m_20068_());
        // From yaw 0, the point (-1,8,-5) lies more than 90 degrees away, so the turn stops at 90.
        // It is 2 blocks lower, and f_20901_ turns negative.
        f.m_146922_(0);
        mc.m_6849_(-1, 8, -5, 1);
        mc.m_8126_();
        assertEquals(90, Mth.m_14177_(f.m_146908_()), 1e-3);
        assertTrue(f.f_20901_ < 0);
        // A wanted point equal to the current position brings both f_20901_ and f_20902_ to 0.
        mc.m_6849_(f.m_20185_(), f.m_20186_(), f.m_20189_(), 1);
        mc.m_8126_();
        assertTrue(f.f_20901_ == 0 && f.f_20902_ == 0);
        // Grounded through m_6853_(true), the same move gives m_6113_ 0.2 instead of 0.4.
        f.m_6853_(true);
        mc.m_6849_(5, 12, 0, 1);
        mc.m_8126_();
        assertEquals(0.2, f.m_6113_(), 1e-6);
        f.m_8119_(); // grounded: no air wandering
        assertTrue(f.m_21573_().m_26571_());
        // Airborne again, one tick picks a wander point within 8 blocks horizontally and 3
        // vertically of (0,10,0).
        f.m_6853_(false);
        f.m_8119_();
        Vec3 w = f.m_21573_().wanted;
        assertTrue(Math.abs(w.f_82479_) <= 8 && Math.abs(w.f_82480_ - 10) <= 3 && Math.abs(w.f_82481_) <= 8, "" + w);
    }
}
