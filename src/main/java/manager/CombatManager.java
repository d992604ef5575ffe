/*
 * Holds each player's combat expiry in a concurrent map, as epoch milliseconds keyed by UUID,
 * because the asynchronous countdown task and the event handlers both read and write it.
 */
package manager;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class CombatManager {

    private final Map<UUID, Long> combats = new ConcurrentHashMap<>();

    public boolean hasCombat(Player player) {
        // Only an expiry strictly later than now counts, and an expired entry stays in the map
        // until it is deleted.
        return getCombat(player).map(combat -> combat > System.currentTimeMillis()).orElse(false);
    }

    public Optional<Long> getCombat(Player player) {
        return Optional.ofNullable(combats.get(player.getUniqueId()));
    }

    public void combat(Player player, long time) {
        combats.put(player.getUniqueId(), time);
    }

    public void delete(Player player) {
        combats.remove(player.getUniqueId());
    }
}
