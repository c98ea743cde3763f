/*
 * Empty marker interface declaring no methods, constants or default behaviour.
 */
package net.obtatia.entity.categories;

public interface RottedFlyingZombie {
}
