// Minecraft server API stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {
	/**
	 * Any objects, a Player or a bare name, where Bukkit uses Entity.
	 */
	private final Object damager, entity;

	public EntityDamageByEntityEvent(Object damager, Object entity) {
		super(null);
		this.damager = damager;
		this.entity = entity;
	}

	public Object getDamager() { return damager; }
	public Object getEntity() { return entity; }
}
