// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    public void m_128379_(String key, boolean value) { tags.put(key, value); }

    public boolean m_128471_(String key) { return Boolean.TRUE.equals(tags.get(key)); }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    /**
     * A boolean stored under the key reads as 0 here; Minecraft gives 1 when it is true.
     */
    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }

    public void m_128359_(String key, String value) { tags.put(key, value); }

    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
}
