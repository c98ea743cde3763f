/*
 * Checks the client wiring of all six mobs. For each registered entity type, ModLoader.RENDERERS
 * must hold a GeckoLib renderer with the expected model class, and the model's geometry, texture
 * and animation files must be readable from the classpath and name the expected clips. A second
 * test drives the first animation controller each mob registers and checks which clip and speed it
 * picks when moving, standing, in water, targeting or grounded.
 */
package net.obtatia;

import static net.obtatia.registry.EntityRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.ModLoader;
import net.obtatia.entity.client.*;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.AnimatableManager.ControllerRegistrar;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ClientTest {
    /** A renderer with its model per mob; every named resource exists and holds the controller's clips. */
    @Test
    void renderersModelsAndResources() throws Exception {
        // Called only so the test setup runs before the registry lookups; the returned level is
        // not used here.
        TestWorld.level();
        // The clip names shared by the five humanoid mobs, separated by pipes so the inner loop
        // can split them. The marine appends two more, and the flusk has its own three.
        String z = "aggression|idle";
        Object[][] want = {{MARINE, MarineModel.class, z + "|swim|water idle"}, {DOCTOR, DoctorModel.class, z},
                {FARMER, FarmerModel.class, z}, {MINER, MinerModel.class, z}, {ADVENTURER, AdventurerModel.class, z},
                {FLUSK, FluskModel.class, "walk|fly|idle"}};
        for (Object[] w : want) {
            // RENDERERS is keyed by the resolved EntityType, so the RegistryObject in w[0] is
            // unwrapped with get().
            var r = ModLoader.RENDERERS.get(((net.minecraftforge.registries.RegistryObject<?>) w[0]).get());
            // If a mob's renderer is not a GeoEntityRenderer, this cast throws and fails the test.
            GeoModel m = ((GeoEntityRenderer<?>) r).getGeoModel();
            // assertSame on Class objects demands the exact model class, not a subclass.
            assertSame(w[1], m.getClass());
            for (ResourceLocation l : List.of(m.getModelResource(null), m.getTextureResource(null)))
                assertNotNull(read(l), l.toString());
            String anim = read(m.getAnimationResource(null));
            assertNotNull(anim, m.getAnimationResource(null).toString());
            // A clip counts as present when the JSON text contains its quoted name followed by a
            // colon, for example "water idle": for the marine. This is a text search, not a parse.
            for (String clip : ((String) w[2]).split("\\|"))
                assertTrue(anim.contains("\"" + clip + "\":"), m + " " + clip);
        }
    }

    /**
     * First asserts that m_135827_ is "rotted". Then it loads "assets/rotted/" plus m_135815_ from
     * the test classpath and returns null when no such resource exists, so callers can assert
     * non-null with the location as the message.
     */
    static String read(ResourceLocation r) throws Exception {
        assertEquals("rotted", r.m_135827_());
        try (InputStream in = ClientTest.class.getClassLoader().getResourceAsStream("assets/rotted/" + r.m_135815_())) {
            return in == null ? null : new String(in.readAllBytes());
        }
    }

    /**
     * A fresh registrar collects the mob's controllers, and only the first is driven with
     * handle(moving). The clip-choosing controller must therefore be registered first. The speed
     * is compared exactly, with no tolerance.
     */
    static void plays(Mob mob, boolean moving, String clip, double speed) {
        var reg = new ControllerRegistrar(new ArrayList<>());
        ((GeoEntity) mob).registerControllers(reg);
        AnimationController<?> c = reg.controllers().get(0);
        c.handle(moving);
        assertEquals(clip, c.getCurrentRawAnimation().toString(), mob + " moving=" + moving);
        assertEquals(speed, c.getAnimationSpeed(), clip);
    }

    /** Clip and speed: moving/standing for each; Marine in and out of water; Flusk walking and flying. */
    @Test
    void controllersPickClips() {
        ServerLevel level = TestWorld.level();
        // The five humanoid mobs share one rule: moving plays "aggression" at speed 1, and
        // standing plays "idle" at 0.5.
        for (var t : List.of(MARINE, DOCTOR, FARMER, MINER, ADVENTURER)) {
            Mob mob = TestWorld.spawn(level, t.get(), 0, 0, 0);
            plays(mob, true, "aggression", 1);
            plays(mob, false, "idle", 0.5);
        }
        // A fresh marine, separate from the one checked in the loop.
        Mob marine = TestWorld.spawn(level, MARINE.get(), 0, 0, 0);
        // After m_21561_(true), even standing out of water plays "aggression" at speed 1 instead
        // of "idle".
        marine.m_21561_(true);
        plays(marine, false, "aggression", 1);
        // Water is filled in at x=0, z=0 from y 0 to 2 around the spawn point, and the standing
        // marine switches to "water idle".
        for (int y = 0; y < 3; y++) level.water.add(new BlockPos(0, y, 0));
        plays(marine, false, "water idle", 1);
        // Once the marine has a target through m_6710_, the same standing, in-water state plays
        // "swim".
        marine.m_6710_(new Player(level, "p"));
        plays(marine, false, "swim", 1);
        // The flusk is spawned at (20,5,0), away from the marine's water column.
        Mob flusk = TestWorld.spawn(level, FLUSK.get(), 20, 5, 0);
        // With m_6853_(true) the flusk walks or idles like the humanoids; after m_6853_(false),
        // moving plays "fly" instead of "walk".
        flusk.m_6853_(true);
        plays(flusk, true, "walk", 1);
        plays(flusk, false, "idle", 0.5);
        flusk.m_6853_(false);
        plays(flusk, true, "fly", 1);
    }
}
