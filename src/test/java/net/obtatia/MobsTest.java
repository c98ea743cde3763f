/*
 * Tests the marine, doctor, farmer and miner in TestWorld levels: the marine's water navigation
 * and return to water, the doctor's potion throws, buff choices and drinking goals, and the
 * farmer's and miner's tools and loot tiers, which must survive a save and load. Drop checks kill
 * one mob many times, resetting its health between kills, and compare the set of item types seen.
 * A test therefore needs every required drop to appear within that many kills and nothing outside
 * the allowed set. For the tier checks, the level's RandomSource is replaced so that each roll
 * value is forced.
 */
package net.obtatia;

import static net.obtatia.TestWorld.with;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.BreakDoorGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.UseItemGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.custom.*;
import net.obtatia.registry.EntityRegistry;
import net.obtatia.registry.ItemRegistry;
import org.junit.jupiter.api.Test;

/** Marine, Doctor, Farmer and Miner. */
class MobsTest {
    /**
     * Normal difficulty with zero for the other three constructor arguments; FlyersTest reuses it
     * for its m_6518_ calls.
     */
    static final DifficultyInstance DIFF = new DifficultyInstance(Difficulty.NORMAL, 0, 0, 0);
    static final RottedConfig.Server S = RottedConfig.SERVER;

    /** Kills the mob n times (health reset between) and returns the items dropped. */
    static Set<Item> drops(LivingEntity mob, int n) {
        Level l = mob.m_9236_();
        // Item entities already in the level are removed first, so only drops from these kills are
        // counted.
        l.entities.removeIf(e -> e instanceof ItemEntity);
        for (int i = 0; i < n; i++) {
            // Health is reset through m_21153_(m_21233_()) so each 1e6 hit kills the same object
            // afresh. The returned set keeps item types only, not counts.
            mob.m_21153_(mob.m_21233_());
            mob.m_6469_(l.m_269111_().m_269264_(), 1e6F);
        }
        return l.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).collect(Collectors.toSet());
    }

    /**
     * The drops any rotted mob may give: the rotten brain and Items.f_42583_.
     */
    static Set<Item> common() { return Set.of(ItemRegistry.ROTTEN_BRAIN.get(), Items.f_42583_); }

    static Potion potion(String id) { return ForgeRegistries.POTIONS.getValue(new ResourceLocation(id)); }

    /**
     * Returns the potion of the last ThrownPotion in the entity list. If none was thrown, t stays
     * null and m_7846_ throws, which fails the calling test.
     */
    static Potion thrown(Level l) {
        ThrownPotion t = null;
        for (Entity e : l.entities) if (e instanceof ThrownPotion p) t = p;
        return PotionUtils.m_43579_(t.m_7846_());
    }

    /** Water navigation by the eyes, no drowning, back to the nearest water, drops. */
    @Test
    void marine() {
        ServerLevel l = TestWorld.level();
        // Two stacked water blocks at the origin cover the marine's feet and eyes; (13,0,0) is a
        // single block that reaches only the feet.
        l.water.addAll(List.of(new BlockPos(0, 0, 0), new BlockPos(0, 1, 0), new BlockPos(13, 0, 0)));
        MarineEntity m = TestWorld.spawn(l, EntityRegistry.MARINE.get(), 0.5, 0, 0.5);
        // After a tick in deep water, navigation is WaterBoundPathNavigation, m_6040_ is true and
        // the marine cannot drown in water.
        m.m_8119_();
        assertInstanceOf(WaterBoundPathNavigation.class, m.m_21573_());
        assertTrue(m.m_6040_());
        assertFalse(m.canDrownInFluidType(Fluids.f_76193_.getFluidType()));
        m.m_6034_(13.5, 0, 0.5); // feet only in water: ground navigation, no return
        m.m_8119_();
        assertInstanceOf(GroundPathNavigation.class, m.m_21573_());
        assertTrue(m.m_21573_().m_26571_());
        // At x=5.5 on dry land, the marine heads for the origin's water at the block centre
        // (0.5,0,0.5) with speed 1.2. That water is 5 blocks away, against 8 for (13,0,0).
        m.m_6034_(5.5, 0, 0.5);
        m.m_8119_();
        Vec3 w = m.m_21573_().wanted;
        assertEquals(List.of(0.5, 0.0, 0.5, 1.2), List.of(w.f_82479_, w.f_82480_, w.f_82481_, m.m_21573_().speed));
        // 200 kills must give exactly the common drops, no more and no fewer.
        Set<Item> d = drops(m, 200);
        assertEquals(common(), d);
    }

    /** A far throw picks the harming list, lands in the level, and the doctor then holds it. */
    @Test
    void doctorThrowsAndHolds() {
        ServerLevel l = TestWorld.level();
        DoctorEntity d = TestWorld.spawn(l, EntityRegistry.DOCTOR.get(), 0, 0, 0);
        // The player stands 6 blocks away and is added to the level with m_7967_.
        Player p = new Player(l, "p");
        p.m_6034_(6, 0, 0);
        l.m_7967_(p);
        // With poison as the only harming potion, a throw at this distance must use it.
        with(S.harming_potions, List.of("minecraft:poison"), () -> d.m_6504_(p, 1F));
        assertSame(potion("minecraft:poison"), thrown(l));
        // After one tick the doctor holds an Items.f_42736_ stack carrying the same poison.
        d.m_8119_();
        assertSame(Items.f_42736_, d.m_21205_().m_41720_());
        assertSame(potion("minecraft:poison"), PotionUtils.m_43579_(d.m_21205_()));
        // Doctor drops may be any subset of the common drops.
        assertTrue(common().containsAll(drops(d, 200)));
    }

    /** Attack potion by distance and mob type; buff potion by hurt, burning, distance. */
    @Test
    void doctorPotionChoice() {
        ServerLevel l = TestWorld.level();
        DoctorEntity d = TestWorld.spawn(l, EntityRegistry.DOCTOR.get(), 0, 0, 0);
        MarineEntity m = TestWorld.spawn(l, EntityRegistry.MARINE.get(), 2, 0, 0);
        Player p = new Player(l, "p");
        // At 4 blocks the harming list is used. At 3.9 the fixed potion f_43582_ is thrown, so the
        // cutoff lies between the two. Against the marine 2 blocks away, f_43583_ is thrown
        // instead.
        with(S.harming_potions, List.of("minecraft:poison"), () -> {
            p.m_6034_(4, 0, 0);
            d.m_6504_(p, 1F);
            assertSame(potion("minecraft:poison"), thrown(l));
            p.m_6034_(3.9, 0, 0);
            d.m_6504_(p, 1F);
            assertSame(Potions.f_43582_, thrown(l));
            d.m_6504_(m, 1F);
            assertSame(Potions.f_43583_, thrown(l));
        });
        // The cases build on each other, since each step keeps the earlier changes. At 2 blocks
        // the marine, at full health and not burning, gets strength from the list. Moved to 6
        // blocks, it gets f_43623_. Hurt by 1, f_43587_. Burning for 5, f_43610_. Once it also
        // carries MobEffects.f_19607_, the pick is f_43623_ again.
        with(S.buffing_potions, List.of("minecraft:strength"), () -> {
            d.performRangedBuff(m, 1F);
            assertSame(potion("minecraft:strength"), thrown(l));
            m.m_6034_(6, 0, 0);
            d.performRangedBuff(m, 1F);
            assertSame(Potions.f_43623_, thrown(l));
            m.m_21153_(m.m_21233_() - 1);
            d.performRangedBuff(m, 1F);
            assertSame(Potions.f_43587_, thrown(l));
            m.m_20254_(5);
            d.performRangedBuff(m, 1F);
            assertSame(Potions.f_43610_, thrown(l));
            m.m_147207_(new MobEffectInstance(MobEffects.f_19607_, 100), null);
            d.performRangedBuff(m, 1F);
            assertSame(Potions.f_43623_, thrown(l));
        });
    }

    /** The two drinking goals: under half health, burning from fire; never with use_potions off. */
    @Test
    void doctorDrinks() {
        ServerLevel l = TestWorld.level();
        DoctorEntity d = TestWorld.spawn(l, EntityRegistry.DOCTOR.get(), 0, 0, 0);
        // The two UseItemGoal instances are taken in registration order: the first is the healing
        // goal and the second the fire goal.
        List<Goal> g = d.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).filter(x -> x instanceof UseItemGoal).toList();
        assertEquals(2, g.size());
        Goal heal = g.get(0), fire = g.get(1);
        // The healing goal's m_8036_ is false at exactly half health and true at half minus 0.5,
        // so it needs strictly less than half.
        float half = d.m_21233_() / 2;
        assertFalse(heal.m_8036_() || fire.m_8036_());
        d.m_21153_(half);
        assertFalse(heal.m_8036_());
        d.m_21153_(half - 0.5F);
        assertTrue(heal.m_8036_());
        // At full health and burning for 5, a hit from the m_269264_ source does not start the
        // fire goal, but one from m_269387_ does.
        d.m_21153_(d.m_21233_());
        d.m_20254_(5);
        d.m_6469_(l.m_269111_().m_269264_(), 1);
        assertFalse(fire.m_8036_());
        d.m_6469_(l.m_269111_().m_269387_(), 1);
        assertTrue(fire.m_8036_());
        assertFalse(heal.m_8036_());
        // At 1 health with use_potions off, neither goal may start.
        d.m_21153_(1);
        with(S.use_potions, false, () -> assertFalse(heal.m_8036_() || fire.m_8036_()));
    }

    /**
     * For each roll from 0 to 4, spawns the mob in a level whose RandomSource returns that roll
     * from m_188503_ and 0 from m_188500_. It then runs m_6518_, saves with m_7380_, loads the tag
     * into a second mob with m_7378_ and kills that copy 600 times. Rolls 0 to 3 must give
     * tools.get(r) in hand and every item of tier.get(r) among the drops; roll 4 gives an empty
     * hand and no tier. Drops are limited to the common items, the current tier and the fixed set
     * past.
     */
    static void tiers(EntityType<? extends Mob> type, List<Item> tools, List<Set<Item>> tier, Set<Item> past) {
        for (int r = 0; r < 5; r++) {
            int roll = r;
            ServerLevel l = TestWorld.level();
            l.random = new RandomSource() {
                public int m_188503_(int bound) { return roll; }
                public double m_188500_() { return 0; }
            };
            Mob m = TestWorld.spawn(l, type, 0, 0, 0);
            m.m_6518_(l, DIFF, MobSpawnType.NATURAL, null, null);
            CompoundTag saved = new CompoundTag();
            m.m_7380_(saved);
            // Killing the reloaded mob rather than the original is what shows the tier survives
            // saving and loading.
            Mob reloaded = TestWorld.spawn(l, type, 0, 0, 0);
            reloaded.m_7378_(saved);
            Set<Item> t = r < 4 ? tier.get(r) : Set.of(), allowed = new HashSet<>(common()), got = drops(reloaded, 600);
            assertTrue(r < 4 ? m.m_21205_().m_41720_() == tools.get(r) : m.m_21205_().m_41619_(), "roll " + r);
            allowed.addAll(t);
            allowed.addAll(past);
            assertTrue(allowed.containsAll(got) && got.containsAll(t), "roll " + r + ": " + got);
        }
    }

    /** Hoe and loot tier from the roll, tier drops after a save and load; CanBreakDoors saved and loaded. */
    @Test
    void farmer() {
        // Four tools and four tier sets for rolls 0 to 3, then three items allowed at any roll.
        tiers(EntityRegistry.FARMER.get(), List.of(Items.f_42424_, Items.f_42429_, Items.f_42387_, Items.f_42434_),
                List.of(Set.of(Items.f_41837_, Items.f_42398_), Set.of(Items.f_42594_), Set.of(Items.f_42749_, Items.f_42416_),
                        Set.of(Items.f_42587_, Items.f_42417_)),
                Set.of(Items.f_42675_, Items.f_42405_, Items.f_42619_));
        FarmerEntity f = TestWorld.spawn(TestWorld.level(), EntityRegistry.FARMER.get(), 0, 0, 0);
        GroundPathNavigation nav = (GroundPathNavigation) f.m_21573_();
        CompoundTag t = new CompoundTag();
        // Loading CanBreakDoors as true twice must still leave exactly one BreakDoorGoal, and the
        // navigation must open doors.
        t.m_128379_("CanBreakDoors", true);
        f.m_7378_(t);
        f.m_7378_(t);
        assertEquals(1, f.f_21345_.m_148105_().stream().filter(w -> w.m_26015_() instanceof BreakDoorGoal).count());
        assertTrue(nav.canOpenDoors);
        // Saving writes the flag back as true.
        CompoundTag out = new CompoundTag();
        f.m_7380_(out);
        assertTrue(out.m_128471_("CanBreakDoors"));
        // Loading false removes the goal and clears canOpenDoors on the same navigation object
        // fetched earlier.
        t.m_128379_("CanBreakDoors", false);
        f.m_7378_(t);
        assertFalse(f.f_21345_.m_148105_().stream().anyMatch(w -> w.m_26015_() instanceof BreakDoorGoal) || nav.canOpenDoors);
    }

    /** Pickaxe and loot tier from the roll, tier drops after a save and load. */
    @Test
    void miner() {
        // The same tier check as the farmer's, with the miner's four tools, four tier sets and
        // three items allowed at any roll.
        tiers(EntityRegistry.MINER.get(), List.of(Items.f_42427_, Items.f_42385_, Items.f_42432_, Items.f_42390_),
                List.of(Set.of(Items.f_42594_, Items.f_41905_), Set.of(Items.f_42416_, Items.f_42749_), Set.of(Items.f_42587_),
                        Set.of(Items.f_42415_, Items.f_42010_, Items.f_150994_)),
                Set.of(Items.f_42000_, Items.f_42778_, Items.f_42656_));
    }
}
