// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The items the mod names, and (by id only) those its default config names. */
public class Items {
    public static final Item f_41837_ = register("dirt");
    public static final Item f_41905_ = register("cobblestone");
    public static final Item f_42000_ = register("torch");
    public static final Item f_42010_ = register("diamond_block");
    public static final Item f_42385_ = register("iron_pickaxe");
    public static final Item f_42387_ = register("iron_hoe");
    public static final Item f_42390_ = register("diamond_pickaxe");
    public static final Item f_42398_ = register("stick");
    public static final Item f_42405_ = register("wheat");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42424_ = register("wooden_hoe");
    public static final Item f_42427_ = register("wooden_pickaxe");
    public static final Item f_42429_ = register("stone_hoe");
    public static final Item f_42432_ = register("golden_pickaxe");
    public static final Item f_42434_ = register("golden_hoe");
    public static final Item f_42583_ = register("rotten_flesh");
    public static final Item f_42587_ = register("gold_nugget");
    public static final Item f_42589_ = register("potion");
    public static final Item f_42594_ = register("flint");
    public static final Item f_42619_ = register("carrot");
    public static final Item f_42656_ = register("coal");
    public static final Item f_42675_ = register("potato");
    public static final Item f_42736_ = register("splash_potion");
    public static final Item f_42749_ = register("iron_nugget");
    public static final Item f_42778_ = register("rail");
    public static final Item f_150994_ = register("raw_gold");

    static {
        for (String id : new String[] { "leather_helmet", "chainmail_helmet", "iron_helmet", "leather_chestplate", "chainmail_chestplate",
                "iron_chestplate", "wooden_sword", "stone_sword", "iron_sword", "iron_axe" }) {
            register(id);
        }
    }

    /**
     * Each item here is a plain Item with no food, so carrot, potato and rotten flesh cannot be
     * eaten, as they can in Minecraft; the torch, potions and tools are not their special item
     * classes either.
     */
    private static Item register(String id) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
