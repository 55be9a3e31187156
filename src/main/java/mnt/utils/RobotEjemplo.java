/*
 * Drives a robot whose moves come from MovimientoMinimoRiesgo, whose radar stays on the enemy, and
 * whose gun aims with guess-factor waves. Each scan first goes to the movement. Waves that have
 * passed the enemy are then settled into the shared bin array. A new wave is launched from the
 * robot's position, and the gun turns to the bin with the highest score. Until a scan arrives, the
 * radar spins in full turns, restarted by CondicionDeGiroDeRadarCompleto once no radar turn
 * remains.
 */
package mnt.utils;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import robocode.AdvancedRobot;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.CustomEvent;
import robocode.HitByBulletEvent;
import robocode.ScannedRobotEvent;
import robocode.util.Utils;

/**
 *	Class: RobotEjemplo
 *	Robot de ejemplo: movimiento de minimo riesgo, radar con CondicionDeGiroDeRadarCompleto y
 *	un cañon de guess factors con Wave.
 */
public class RobotEjemplo extends AdvancedRobot {
	/**
	 * Bins 0 to 24, with 12 as head-on; the array is static, so every instance and every wave
	 * writes to the same one.
	 */
	private static double[] guessFactors = new double[25];
	private List<Wave> waves = new ArrayList<Wave>();
	private MovimientoMinimoRiesgo movimiento;

	public void run() {
		movimiento = new MovimientoMinimoRiesgo(this);
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);
		addCustomEvent(new CondicionDeGiroDeRadarCompleto(this));
		setTurnRadarRight(360);
		while (true) {
			movimiento.hacerMovimiento();
			execute();
		}
	}

	public void onCustomEvent(CustomEvent e) {
		if (e.getCondition() instanceof CondicionDeGiroDeRadarCompleto)
			setTurnRadarRight(360);
	}

	public void onScannedRobot(ScannedRobotEvent e) {
		Enemigo enemigo = new Enemigo(e, this);
		movimiento.onScannedRobot(e);
		setTurnRadarRight(RoboMath.normalRelativeAngle(enemigo.getAbsBearing() - getRadarHeading()));

		Point2D posEnemigo = new Point2D.Double(enemigo.getX(), enemigo.getY());
		Iterator<Wave> it = waves.iterator();
		while (it.hasNext())
			if (it.next().pasada(posEnemigo))
				it.remove();

		double potencia = Math.min(2.0, getEnergy() / 10.0);
		// The flag is whether the gun is cool on this tick, that is, whether this wave can carry
		// the real bullet fired below.
		Wave w = new Wave(getGunHeat() == 0.0);
		w.centro = new Point2D.Double(getX(), getY());
		w.enemiBearing = enemigo.getAbsBearingRadians();
		w.velocidadBala = RoboMath.velocidadBala(potencia);
		// The sign of the enemy's lateral velocity times a twelfth of the max escape angle gives
		// one bin step in its direction of travel, so bins 0 and 24 sit at the full escape angle
		// on either side.
		w.dirBearing = RoboMath.sign(enemigo.getVelocity() * Math.sin(enemigo.getHeadingRadians() - w.enemiBearing))
				* RoboMath.maxAnguloDeHuida(w.velocidadBala) / 12.0;
		w.waveGuessFactors = guessFactors;
		waves.add(w);

		// Starting at the centre keeps the gun head-on while all bins are equal, since only a
		// strictly larger score replaces it.
		int mejor = 12;
		for (int i = 0; i < guessFactors.length; i++)
			if (guessFactors[i] > guessFactors[mejor])
				mejor = i;
		// For example, mejor 15 aims three bin steps past the enemy's bearing in the direction it
		// is moving.
		setTurnGunRightRadians(Utils.normalRelativeAngle(w.enemiBearing + w.dirBearing * (mejor - 12) - getGunHeadingRadians()));
		setFire(potencia);
	}

	public void onHitByBullet(HitByBulletEvent e) {
		movimiento.onHitByBullet(e);
	}

	public void onBulletHit(BulletHitEvent e) {
		movimiento.onBulletHit(e);
	}

	public void onBulletHitBullet(BulletHitBulletEvent e) {
		movimiento.onBulletHitBullet(e);
	}
}
