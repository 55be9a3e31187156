/*
 * Checks that Enemigo places the enemy from a scan and that its copy constructor carries over
 * every field.
 */
package mnt.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import robocode.ScannedRobotEvent;

public class EnemigoTest {
	@Test
	public void seSituaDesdeElEscaneoYSuCopiaGuardaTodo() {
		RobotDePrueba robot = new RobotDePrueba();
		robot.x = 100;
		robot.y = 100;
		// With heading 0, bearing 90 degrees points due east, so 50 away from (100,100) the enemy
		// is at (150,100); the getters return angles in degrees.
		ScannedRobotEvent e = new ScannedRobotEvent("enemigo", 80, Math.PI / 2, 50, Math.PI / 4, 8, false);
		e.setTime(7);
		Enemigo original = new Enemigo(e, robot);
		assertEquals(150, original.getX(), 1e-9);
		assertEquals(100, original.getY(), 1e-9);
		Enemigo copia = new Enemigo(original);
		assertEquals("enemigo", copia.getName());
		assertEquals(50, copia.getDistance(), 0);
		assertEquals(90, copia.getBearing(), 1e-9);
		assertEquals(90, copia.getAbsBearing(), 1e-9);
		assertEquals(45, copia.getHeading(), 1e-9);
		assertEquals(8, copia.getVelocity(), 0);
		assertEquals(80, copia.getEnergy(), 0);
		assertEquals(original.getX(), copia.getX(), 0);
		assertEquals(original.getY(), copia.getY(), 0);
		assertEquals(7, copia.getTime());
	}
}
