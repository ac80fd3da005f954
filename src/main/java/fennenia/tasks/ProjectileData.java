package fennenia.tasks;

import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;

public class ProjectileData {
	Projectile projectile;
	int delay;
	WorldPoint position;

	public Projectile getProjectile() {
		return projectile;
	}

	public WorldPoint getPosition() {
		return position;
	}

	public ProjectileData(Projectile projectile, int delay,WorldPoint position) {
		this.projectile = projectile;
		this.delay = delay;
		this.position = position;
	}

	public int getDelay() {
		return delay;
	}
}
