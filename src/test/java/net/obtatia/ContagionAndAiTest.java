/*
 * Exercises rotted zombie behaviour and the contagion effect in TestWorld levels. The tests cover
 * alert sharing and the search goal, following and melee reach, target goal priorities, sinking
 * and rising in water, contagion on hit, conversion of infected players and villagers when they
 * die, and the goals given to vanilla zombies, villagers and traders. Mobs are stepped by calling
 * m_8119_ by hand. Config switches are set through TestWorld.with, which takes a config entry, a
 * value and the code to run with it. Several tests set hit chances to 1.0 so that their outcome
 * does not depend on chance.
 */
package net.obtatia;

import static net.obtatia.TestWorld.with;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.ai.CustomMeleeAttackGoal;
import net.obtatia.entity.ai.FollowOthersGoal;
import net.obtatia.entity.ai.SearchAreaGoal;
import net.obtatia.entity.categories.RottedZombie;
import net.obtatia.entity.custom.AdventurerEntity;
import net.obtatia.entity.custom.FarmerEntity;
import net.obtatia.registry.EntityRegistry;
import net.obtatia.registry.RottedMobEffects;
import org.junit.jupiter.api.Test;

class ContagionAndAiTest {
    /**
     * The server config holder whose entries the tests override.
     */
    static final RottedConfig.Server C = RottedConfig.SERVER;

    /**
     * The farmer stands in for all rotted zombies in the shared AI checks. It is always spawned at
     * z=0.
     */
    static FarmerEntity farmer(ServerLevel l, double x, double y) { return TestWorld.spawn(l, EntityRegistry.FARMER.get(), x, y, 0); }

    /**
     * Builds a player named "Steve" and places it with m_6034_. This helper does not add the
     * player to the level's entity list.
     */
    static Player player(Level l, double x, double y) { Player p = new Player(l, "Steve"); p.m_6034_(x, y, 0); return p; }

    static boolean infected(LivingEntity e) { return e.m_21023_(RottedMobEffects.CONTAGION.get()); }

    /**
     * Applies a fresh CONTAGION instance lasting 600 ticks at amplifier 0, with a null source
     * entity, and returns the same entity so calls can be chained.
     */
    static <T extends LivingEntity> T infect(T e) {
        e.m_147207_(new MobEffectInstance(RottedMobEffects.CONTAGION.get(), 600, 0), null);
        return e;
    }

    /**
     * Counts only the goals registered at exactly priority prio that also pass p. A matching goal
     * at another priority is not counted.
     */
    static long count(GoalSelector s, int prio, Predicate<Goal> p) {
        return s.m_148105_().stream().filter(w -> w.m_26012_() == prio && p.test(w.m_26015_())).count();
    }

    /**
     * Kills e and then counts every entity of class c in the level. When the level's f_46443_ is
     * set, it calls m_6667_ directly. Otherwise it asserts that m_6469_ with 1000 damage is
     * accepted. Callers read 0 or 1 as no conversion or one conversion.
     */
    static long dead(Level l, LivingEntity e, Class<?> c) {
        if (l.f_46443_) e.m_6667_(l.m_269111_().m_269264_());
        else assertTrue(e.m_6469_(l.m_269111_().m_269264_(), 1000));
        return l.entities.stream().filter(c::isInstance).count();
    }

    /** Alert and search, follow, melee reach, target priorities and joint retaliation. */
    @Test
    void rottedZombieAi() {
        ServerLevel l = TestWorld.level();
        // Two farmers 2 blocks apart share one level, so an alert from one can reach the other.
        FarmerEntity a = farmer(l, 0, 0), b = farmer(l, 2, 0);
        // Giving a a target at x=20 and ticking a once is enough to set b's search position to
        // that player's block, (20,0,0).
        a.m_6710_(player(l, 20, 0));
        a.m_8119_();
        assertEquals(new BlockPos(20, 0, 0), b.getSearchPos());
        // On its own tick, b heads for the search point: the navigation's wanted x is 20.5, the
        // block's x plus half a block.
        b.m_8119_();
        assertEquals(20.5, b.m_21573_().wanted.f_82479_, 1e-9);
        assertNotNull(b.getSearchPos());
        // At x=13, 7 blocks from the search point, one tick clears b's search position, and the
        // SearchAreaGoal's m_8045_ then returns false.
        b.m_6034_(13, 0, 0);
        b.m_8119_();
        assertNull(b.getSearchPos());
        assertFalse(b.f_21345_.m_148105_().stream().map(WrappedGoal::m_26015_).filter(x -> x instanceof SearchAreaGoal).findFirst().orElseThrow().m_8045_());

        ServerLevel l2 = TestWorld.level();
        // A fresh level for following: f has no target and g stands 10 blocks away.
        FarmerEntity f = farmer(l2, 0, 0), g = farmer(l2, 10, 0);
        f.m_8119_();
        // Without a target, f follows g: the wanted x is exactly 10, g's own x with no half-block
        // offset.
        assertEquals(10, f.m_21573_().wanted.f_82479_, 1e-9);
        // Two blocks from g, one tick leaves f with no wanted point at all.
        f.m_6034_(8, 0, 0);
        f.m_8119_();
        assertNull(f.m_21573_().wanted);

        // f is 1 block from near and g is 3 blocks from far. After one tick each, only near's
        // m_21223_ falls below 20, so the melee reach lies between 1 and 3 blocks.
        Player near = player(l2, 9, 0), far = player(l2, 13, 0);
        f.m_6710_(near);
        g.m_6710_(far);
        f.m_8119_();
        g.m_8119_();
        assertTrue(near.m_21223_() < 20);
        assertEquals(20, far.m_21223_());

        // Each target goal is keyed as its priority followed by the simple name in f_26048_, for
        // example "2IronGolem". containsAll lets extra target goals through.
        Set<String> targets = f.f_21346_.m_148105_().stream().filter(w -> w.m_26015_() instanceof NearestAttackableTargetGoal)
                .map(w -> w.m_26012_() + ((NearestAttackableTargetGoal<?>) w.m_26015_()).f_26048_.getSimpleName()).collect(Collectors.toSet());
        assertTrue(targets.containsAll(List.of("1Player", "2IronGolem", "3AbstractVillager", "3WanderingTrader")), targets.toString());
        // At least five priority-1 HurtByTargetGoal entries must have f_26022_ set; this is the
        // joint retaliation.
        assertTrue(count(f.f_21346_, 1, x -> x instanceof HurtByTargetGoal h && h.f_26022_) >= 5);
    }

    /** Sinks in water without a target, rises to one above; contagion on hit by its switch. */
    @Test
    void rottedZombieBody() {
        ServerLevel l = TestWorld.level();
        // A water column 20 blocks deep at x=0, z=0, with the farmer spawned in its middle at
        // y=10.
        for (int y = 0; y < 20; y++) l.water.add(new BlockPos(0, y, 0));
        FarmerEntity f = TestWorld.spawn(l, EntityRegistry.FARMER.get(), 0.5, 10, 0.5);
        // With no target, five ticks must take y below 10.
        for (int i = 0; i < 5; i++) f.m_8119_();
        double y = f.m_20186_();
        assertTrue(y < 10);
        // A target 20 blocks above; after five more ticks y must be above the recorded value.
        f.m_6710_(player(l, 0.5, 30));
        for (int i = 0; i < 5; i++) f.m_8119_();
        assertTrue(f.m_20186_() > y);

        // With the hit chance at 1.0, every m_7327_ hit infects, so the result does not depend on
        // chance.
        with(C.rotted_zombie_contagion_hit_chance, 1.0, () -> {
            Player p = player(l, 0, 0), q = player(l, 0, 0);
            f.m_7327_(p);
            assertTrue(infected(p));
            // The same hit with rotted_zombie_contagion_effect off must leave q uninfected, while
            // p stays infected.
            with(C.rotted_zombie_contagion_effect, false, () -> f.m_7327_(q));
            assertFalse(infected(q));
        });
    }

    /** Infected players rise as adventurers, infected villagers as zombie villagers, by switch, server only. */
    @Test
    void zombification() {
        ServerLevel l = TestWorld.level();
        // An infected player at x=3, given three equipment stacks before taking 100 damage.
        Player p = infect(player(l, 3, 0));
        ItemStack helmet = new ItemStack(Items.f_41837_), chest = new ItemStack(Items.f_41905_), sword = new ItemStack(Items.f_42398_);
        p.m_8061_(EquipmentSlot.HEAD, helmet);
        p.m_8061_(EquipmentSlot.CHEST, chest);
        p.m_8061_(EquipmentSlot.MAINHAND, sword);
        p.m_6469_(l.m_269111_().m_269264_(), 100);
        // The conversion is found by its type. orElseThrow fails the test if no AdventurerEntity
        // was added to the level.
        AdventurerEntity a = (AdventurerEntity) l.entities.stream().filter(e -> e instanceof AdventurerEntity).findFirst().orElseThrow();
        // The adventurer keeps the player's x, the three equipped items and the name "Steve".
        assertEquals(3, a.m_20185_());
        assertSame(helmet.m_41720_(), a.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertSame(chest.m_41720_(), a.m_6844_(EquipmentSlot.CHEST).m_41720_());
        assertSame(sword.m_41720_(), a.m_21205_().m_41720_());
        assertEquals("Steve", a.m_7770_().getString());
        // m_21519_ must return exactly 0 for each copied slot; assertEquals on floats has no
        // tolerance here.
        for (EquipmentSlot s : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.MAINHAND)) assertEquals(0f, a.m_21519_(s));

        // A player that never carried contagion leaves no adventurer.
        assertEquals(0, dead(TestWorld.level(), player(l, 0, 0), AdventurerEntity.class));
        // A Level built with true is the client side here. An infected player dying there must not
        // convert.
        Level client = new Level(true);
        assertEquals(0, dead(client, infect(player(client, 0, 0)), AdventurerEntity.class));
        // With adventurer_assimilation off, there is no conversion even on the server.
        with(C.adventurer_assimilation, false, () -> {
            ServerLevel s = TestWorld.level();
            assertEquals(0, dead(s, infect(player(s, 0, 0)), AdventurerEntity.class));
        });

        // Both values of villager_assimilation are tried: on, an infected f_20492_ mob leaves one
        // ZombieVillager, and off, it leaves none.
        for (boolean on : new boolean[] { true, false }) {
            with(C.villager_assimilation, on, () -> {
                ServerLevel s = TestWorld.level();
                assertEquals(on ? 1 : 0, dead(s, infect(TestWorld.spawn(s, EntityType.f_20492_, 0, 0, 0)), ZombieVillager.class));
            });
        }
        // Without contagion, the same mob type dies without converting, whatever the switch is set
        // to.
        ServerLevel s = TestWorld.level();
        assertEquals(0, dead(s, TestWorld.spawn(s, EntityType.f_20492_, 0, 0, 0), ZombieVillager.class));
    }

    /** A vanilla zombie's hit spreads contagion by its switch. */
    @Test
    void vanillaZombieContagion() {
        ServerLevel l = TestWorld.level();
        // With the vanilla hit chance at 1.0, the zombie's m_7327_ must infect p. With
        // vanilla_zombie__contagion_effect off, it must not infect q.
        Zombie z = TestWorld.spawn(l, EntityType.f_20501_, 0, 0, 0);
        with(C.vanilla_zombie_contagion_hit_chance, 1.0, () -> {
            Player p = player(l, 1, 0), q = player(l, 1, 0);
            z.m_7327_(p);
            assertTrue(infected(p));
            with(C.vanilla_zombie__contagion_effect, false, () -> z.m_7327_(q));
            assertFalse(infected(q));
        });
    }

    /** Villagers and traders flee rotted zombies; vanilla zombies retaliate, follow, leap and get the short reach. */
    @Test
    void aiRevamp() {
        ServerLevel l = TestWorld.level();
        // Matches only an AvoidEntityGoal whose f_25016_ is exactly RottedZombie.class.
        Predicate<Goal> flee = g -> g instanceof AvoidEntityGoal<?> a && a.f_25016_ == RottedZombie.class;
        // Exactly one flee goal: at priority 2 on an f_20492_ mob and at priority 1 on an f_20494_
        // mob.
        assertEquals(1, count(TestWorld.spawn(l, EntityType.f_20492_, 0, 0, 0).f_21345_, 2, flee));
        assertEquals(1, count(TestWorld.spawn(l, EntityType.f_20494_, 0, 0, 0).f_21345_, 1, flee));
        Zombie z = TestWorld.spawn(l, EntityType.f_20501_, 0, 0, 0);
        // Five flagged HurtByTargetGoal entries at priority 1, the same retaliation pattern the
        // rotted zombies use.
        assertEquals(5, count(z.f_21346_, 1, g -> g instanceof HurtByTargetGoal h && h.f_26022_));
        // The priority-10 FollowOthersGoal types must form exactly this set of five. A missing or
        // extra type fails, but two goals with the same type would still pass, because the types
        // are collected into a set.
        assertEquals(Set.of(RottedZombie.class, Zombie.class, ZombieVillager.class, Drowned.class, Husk.class), z.f_21345_.m_148105_().stream()
                .filter(w -> w.m_26012_() == 10 && w.m_26015_() instanceof FollowOthersGoal).map(w -> ((FollowOthersGoal) w.m_26015_()).type).collect(Collectors.toSet()));
        // One leap goal at priority 0 and one CustomMeleeAttackGoal at priority 4.
        assertEquals(1, count(z.f_21345_, 0, g -> g instanceof LeapAtTargetGoal));
        assertEquals(1, count(z.f_21345_, 4, g -> g instanceof CustomMeleeAttackGoal));
        // The shorter reach: a player 1.4 blocks away is untouched after one tick, and at 1.3
        // blocks it takes damage.
        Player p = player(l, 1.4, 0);
        z.m_6710_(p);
        z.m_8119_();
        assertEquals(20, p.m_21223_());
        p.m_6034_(1.3, 0, 0);
        z.m_8119_();
        assertTrue(p.m_21223_() < 20);
        // With both switches off, a zombie spawned afterwards gets neither goal; the zombie
        // spawned earlier keeps its goals.
        with(C.vanilla_zombie_leaps, false, () -> with(C.vanilla_zombie_decreased_attack_range, false, () -> {
            Zombie y = TestWorld.spawn(l, EntityType.f_20501_, 0, 0, 0);
            assertEquals(0, count(y.f_21345_, 0, g -> g instanceof LeapAtTargetGoal));
            assertEquals(0, count(y.f_21345_, 4, g -> g instanceof CustomMeleeAttackGoal));
        }));
    }
}
